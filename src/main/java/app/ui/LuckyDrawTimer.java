/*
 * Drives the fast first phase of the lucky draw. Each tick steps the highlighted cell around nine
 * positions. When the timer finishes, it clears the highlight, picks how many slow steps remain
 * for the prize at luckyIndex, and hands over to a LuckyDrawResultTimer.
 */
package app.ui;

import android.os.CountDownTimer;

import com.belnorex.dictionaries.activity.LuckyDrawActivity;

import java.util.Random;

public class LuckyDrawTimer extends CountDownTimer {
    public final LuckyDrawActivity activity;

    public LuckyDrawTimer(LuckyDrawActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Wraps from 8 back to 0, the same stepping that LuckyDrawResultTimer uses.
        activity.adapter.selectPosition = activity.adapter.selectPosition == 8 ? 0 : activity.adapter.selectPosition + 1;
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFinish() {
        activity.countDownTimer.cancel();
        // Setting -1 clears the highlight. The next tick of the result timer steps from -1 to 0,
        // so the slow phase restarts from the first cell.
        activity.adapter.selectPosition = -1;
        activity.adapter.notifyDataSetChanged();
        Random random = new Random();
        // nextInt(2) yields 0 or 1, which picks one of two step counts for indexes with two
        // options.
        int randomNum = random.nextInt(2);
        // 按中奖项决定减速阶段还要走几格
        int scale = 2;
        // Index 0 gives 2 or 8 steps, index 1 gives 1 or 5, and index 2 always gives 6. Index 3
        // gives 4 or 9, and every other index gives 3 or 7.
        if (activity.luckyIndex == 0) {
            scale = randomNum == 0 ? 2 : 8;
        } else if (activity.luckyIndex == 1) {
            scale = randomNum == 0 ? 1 : 5;
        } else if (activity.luckyIndex == 2) {
            scale = 6;
        } else if (activity.luckyIndex == 3) {
            scale = randomNum == 0 ? 4 : 9;
        } else {
            scale = randomNum == 0 ? 3 : 7;
        }
        // Each step lasts 300 ms, so a scale of 6 makes a 1800 ms timer ticking every 300 ms. It
        // replaces the activity's countDownTimer field.
        activity.countDownTimer = new LuckyDrawResultTimer(activity,300 * scale, 300);
        activity.countDownTimer.start();
    }
}
