package app.analytics.core.event;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

public class EventTracker {
    public static void onEvent(Context context, String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    // For the calls that carry no id: the screen's class name is the event.
    public static void report(Context context) {
        MobclickAgent.onEvent(context, context.getClass().getSimpleName());
    }
}
