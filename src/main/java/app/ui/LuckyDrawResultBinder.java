/*
 * Fills the lucky-draw result layer with the prize won. A prize of -1 stands for the VIP reward,
 * and any other value is a number.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.View;

import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.activity.LuckyDrawActivity;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import m.a.a.g_2;
import m.a.a.v;

public class LuckyDrawResultBinder implements v.b {
    public final LuckyDrawActivity activity;
    public final int prize;

    public LuckyDrawResultBinder(LuckyDrawActivity activity, int prize) {
        this.activity = activity;
        this.prize = prize;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void a(g_2 layer) {
        // Prize -1 shows the VIP label and hides tv_num_end, the view that follows the number.
        // Otherwise the number itself is shown, so prize 5 displays "5".
        if (prize == -1) {
            ((MyTextViewBold) layer.c(R.id.tv_num)).setText("VIP会员");
            layer.c(R.id.tv_num_end).setVisibility(View.GONE);
        } else {
            ((MyTextViewBold) layer.c(R.id.tv_num)).setText(prize + "");
        }
    }
}
