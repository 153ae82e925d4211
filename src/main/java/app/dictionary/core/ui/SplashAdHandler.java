package app.dictionary.core.ui;

import com.bfy.adlibrary.impl.SplashAdCallBack;
import com.belnorex.dictionaries.activity.SplashActivity;

/**
 * Leaves the splash for the home screen when the splash ad fails, is skipped or closes.
 */
public class SplashAdHandler implements SplashAdCallBack {
    public final SplashActivity activity;

    public SplashAdHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void OnClick() {
    }

    @Override
    public void OnError(boolean noFill, String format, int platformId) {
        SplashActivity.callGoToMain(activity);
    }
}
