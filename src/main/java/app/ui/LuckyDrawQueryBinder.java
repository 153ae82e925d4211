/*
 * Fills the success layer from the stored isShowSignInSuccessAnyLayer value, which
 * LuckyDrawRewardCallback sets to the amount received. The description embeds that value and the
 * button gets a fixed acknowledgement label.
 */
package app.ui;

import android.annotation.SuppressLint;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;
import com.belnorex.dictionaries.textutils.MyTextViewBold;
import com.belnorex.dictionaries.textutils.MyTextViewRegular;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import m.a.a.g_2;
import m.a.a.v;

public class LuckyDrawQueryBinder implements v.b {
    public final LuckyDrawActivity activity;

    public LuckyDrawQueryBinder(LuckyDrawActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(g_2 layer) {
        ((MyTextViewRegular) layer.c(R.id.tv_desc)).setText("成功领取" + PreferenceUtil.getInt("isShowSignInSuccessAnyLayer", -1) + "次查询");
        ((MyTextViewBold) layer.c(R.id.tv_continue)).setText("我知道了");
        // Resets the key to -1 only after the text is built, so the stored count is displayed
        // once. A second bind would show -1, which is also the default when the key is unset.
        PreferenceUtil.put("isShowSignInSuccessAnyLayer", -1);
    }
}
