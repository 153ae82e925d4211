// Stand-in for the ad SDK's splash-ad callback.
package com.bfy.adlibrary.impl;

public interface SplashAdCallBack {
    void OnClick();

    void OnError(boolean noFill, String format, int platformId);
}
