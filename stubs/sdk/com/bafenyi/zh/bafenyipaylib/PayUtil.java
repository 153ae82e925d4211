// Stand-in for the maker's billing SDK. It answers unpaid: no payment, restore or pending order
// succeeds unless a test's own call to setNextPaySucceeds(true) lets the next one succeed, once.
package com.bafenyi.zh.bafenyipaylib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {
    private static boolean nextPaySucceeds;

    public static void setNextPaySucceeds(boolean succeeds) {
        nextPaySucceeds = succeeds;
    }

    private static void answer(PayListener.GetPayResult result) {
        if (nextPaySucceeds) {
            nextPaySucceeds = false;
            new Handler(Looper.getMainLooper()).post(result::onSuccess);
        }
    }

    public static void pay(Context context, String money, PayListener.GetPayResult result) {
        answer(result);
    }

    public static void restorePay(Context context, PayListener.GetPayResult result) {
        answer(result);
    }

    public static void checkOrderForHome(Context appContext, Context context, String appId, String appSecret, String goodsCode,
                                         String goodsName, String money, boolean flag, PayListener.GetPayResult result) {
        answer(result);
    }
}
