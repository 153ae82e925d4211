/*
 * Runs after a membership payment succeeds. It logs an analytics event chosen by the intent's type
 * extra, then marks the user as VIP. It then routes back to either the word's detail page or the
 * main screen, and finishes the payment activity in both cases.
 */
package app.ui;

import android.content.Intent;
import android.os.Handler;

import com.bafenyi.zh.bafenyipaylib.PayListener;
import com.belnorex.dictionaries.activity.DetailsActivity;
import com.belnorex.dictionaries.activity.HuiYaunActivity;
import com.belnorex.dictionaries.activity.MainActivity;

import app.analytics.core.event.EventTracker;
import app.dictionary.core.util.EventMessage;
import app.dictionary.core.util.VipManager;

import org.greenrobot.eventbus.EventBus;

public class HuiYaunPayCallback implements PayListener.GetPayResult {
    public final HuiYaunActivity activity;

    public HuiYaunPayCallback(HuiYaunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Requires the type extra to be present, because switching on a null String throws
        // NullPointerException. The values detail and unknown types log nothing.
        switch (activity.getIntent().getStringExtra("type")) {
            case "detail":
                break;
            case "main":
                EventTracker.onEvent(activity, "010_2.0.0_paid2");
                break;
            case "setting":
                EventTracker.onEvent(activity, "013_2.0.0_paid4");
                break;
            default:
                break;
        }
        VipManager.getInstance().setVip(true);
        // The word branch needs both is_word_detail and a word extra.
        if (activity.getIntent().getBooleanExtra("is_word_detail", false)) {
            DetailsActivity.openWord(activity, activity.getIntent().getStringExtra("word"));
            // The Handler binds to the current thread's looper. EventMessage(4, word) is posted
            // 500 ms after the detail page is opened, not at the same moment.
            new Handler().postDelayed(() -> EventBus.getDefault().post(new EventMessage(4, activity.getIntent().getStringExtra("word"))), 500);
        } else {
            // Posts EventMessage(1) on the default EventBus before starting MainActivity.
            EventBus.getDefault().post(new EventMessage(1));
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        // Finishes after either branch, so the payment screen is removed from the back stack.
        activity.finish();
    }
}
