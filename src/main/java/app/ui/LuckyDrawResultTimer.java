/*
 * Runs the slow final phase of the lucky-draw highlight. Each tick moves the adapter's selected
 * cell forward. When the timer finishes, it clears itself from the activity and opens the result
 * layer with receive and give-up actions.
 */
package app.ui;

import android.os.CountDownTimer;

import androidx.core.content.ContextCompat;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import m.a.a.g_2;

public class LuckyDrawResultTimer extends CountDownTimer {
    public final LuckyDrawActivity activity;

    public LuckyDrawResultTimer(LuckyDrawActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Cycles through positions 0 to 8 and wraps from 8 back to 0. A starting value of -1 also
        // steps to 0.
        activity.adapter.selectPosition = activity.adapter.selectPosition == 8 ? 0 : activity.adapter.selectPosition + 1;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        // Cancels the timer and clears the activity's reference to it before the dialog opens, so
        // the activity holds no finished timer.
        activity.countDownTimer.cancel();
        activity.countDownTimer = null;
        // Captures prizeAmount once, so the binder and the receive click both use the value read
        // at finish time.
        int amount = activity.prizeAmount;
        g_2 dialog = new g_2(activity);
        dialog.b(R.layout.dialog_lucky_draw_result);
        dialog.a(ContextCompat.getColor(activity, R.color.b_20));
        dialog.b(false);
        dialog.a(new LuckyDrawResultAnimations(activity));
        dialog.a(new LuckyDrawResultBinder(activity, amount));
        // tv_enter passes the captured amount and the layer to onReceiveClick. ll_no goes to
        // onGiveUpClick.
        dialog.a(R.id.tv_enter, (layer, view) -> activity.onReceiveClick(amount, layer, view));
        dialog.b(R.id.ll_no, (layer, view) -> activity.onGiveUpClick(layer, view));
        dialog.b();
    }
}
