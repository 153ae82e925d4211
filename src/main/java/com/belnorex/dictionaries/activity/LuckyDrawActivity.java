package com.belnorex.dictionaries.activity;

import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.cx.zsf.hzgk.R;

import app.dictionary.BaseSwipeBackActivity;
import app.dictionary.core.ad.RewardAdHelper;
import app.ui.LuckyDrawDescAnimations;
import app.ui.LuckyDrawQueryAnimations;
import app.ui.LuckyDrawDescBinder;
import app.ui.LuckyDrawQueryBinder;
import app.ui.LuckyDrawRewardCallback;
import app.ui.LuckyDrawTimer;

import java.util.Random;

import m.a.a.g_2;
import m.a.a.v;

/**
 * 幸运抽奖: nine cells of lookup counts and one VIP (-1). LuckyDrawTimer runs the highlight round,
 * then LuckyDrawResultTimer stops it on a cell of prize luckyIndex and shows the result dialog.
 */
public class LuckyDrawActivity extends BaseSwipeBackActivity {
    // PRIZES[luckyIndex] is the prize. LuckyDrawTimer's step counts stop the highlight on cell 1 or
    // 7 for index 0, 0 or 4 for 1, 5 for 2, 3 or 8 for 3 and 2 or 6 for 4; CELLS shows that prize.
    public static final int[] PRIZES = {3, 1, -1, 5, 2};
    public static final int[] CELLS = {1, 3, 2, 5, 1, -1, 2, 3, 5};

    public PrizeAdapter adapter;
    public CountDownTimer countDownTimer;
    public int prizeAmount;
    public int luckyIndex;

    public static class PrizeAdapter extends BaseAdapter {
        public int selectPosition = -1;

        @Override
        public int getCount() {
            return CELLS.length;
        }

        @Override
        public Object getItem(int position) {
            return CELLS[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView == null ? new TextView(parent.getContext()) : (TextView) convertView;
            cell.setHeight((int) (80 * parent.getResources().getDisplayMetrics().density));
            cell.setGravity(Gravity.CENTER);
            cell.setText(CELLS[position] == -1 ? "VIP会员" : CELLS[position] + "次查询");
            cell.setBackgroundResource(position == selectPosition ? R.color.red_cd : R.color.b_20);
            return cell;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_lucky_draw;
    }

    @Override
    public void initView() {
        adapter = new PrizeAdapter();
        ((GridView) findViewById(R.id.gv_prize)).setAdapter(adapter);
    }

    @Override
    public void initAnylayerShow() {
        // A count stored by a receive whose success dialog never showed is announced once.
        if (PreferenceUtil.getInt("isShowSignInSuccessAnyLayer", -1) > 0) {
            showSuccessDialog(new LuckyDrawQueryBinder(this), false);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (v.getId() == R.id.tv_start && countDownTimer == null) {
            luckyIndex = new Random().nextInt(PRIZES.length);
            prizeAmount = PRIZES[luckyIndex];
            countDownTimer = new LuckyDrawTimer(this, 3000, 100);
            countDownTimer.start();
        }
    }

    public void onReceiveClick(int amount, g_2 layer, View view) {
        RewardAdHelper.show(this, new LuckyDrawRewardCallback(this, amount, layer), layer);
    }

    public void onGiveUpClick(g_2 layer, View view) {
        // ll_no dismisses the layer itself; giving up grants nothing.
        adapter.selectPosition = -1;
        adapter.notifyDataSetChanged();
    }

    public static void showReceiveSuccess(LuckyDrawActivity activity, int count) {
        activity.showSuccessDialog(new LuckyDrawDescBinder(activity, count), true);
    }

    // "马上使用" leaves the draw for the home screen; "我知道了" only closes the dialog.
    public void showSuccessDialog(v.b binder, boolean useNow) {
        g_2 dialog = new g_2(this);
        dialog.b(R.layout.dialog_lucky_draw_success);
        dialog.a(ContextCompat.getColor(this, R.color.b_20));
        dialog.a(useNow ? new LuckyDrawDescAnimations(this) : new LuckyDrawQueryAnimations(this));
        dialog.a(binder);
        dialog.b(R.id.tv_continue, (layer, view) -> {
            if (useNow) {
                finish();
            }
        });
        dialog.b();
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
