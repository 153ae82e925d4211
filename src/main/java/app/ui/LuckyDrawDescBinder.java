/*
 * Fills the text of the layer shown after a lucky-draw prize is received. The description embeds
 * the count received, and the continue button gets a fixed label.
 */
package app.ui;

import android.annotation.SuppressLint;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;
import com.belnorex.dictionaries.textutils.MyTextViewBold;
import com.belnorex.dictionaries.textutils.MyTextViewRegular;

import m.a.a.g_2;
import m.a.a.v;

public class LuckyDrawDescBinder implements v.b {
    public final LuckyDrawActivity activity;
    public final int count;

    public LuckyDrawDescBinder(LuckyDrawActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    /**
     * The count is concatenated straight into the text, so count 3 yields a description containing
     * 3.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void a(g_2 layer) {
        ((MyTextViewRegular) layer.c(R.id.tv_desc)).setText("成功领取" + count + "次查询");
        ((MyTextViewBold) layer.c(R.id.tv_continue)).setText("马上使用");
    }
}
