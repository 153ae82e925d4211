/*
 * Runs a three-step reward-video task list that must be done in order; the preference
 * "taskDoneNum" counts the steps finished and is reset to 0 whenever the screen is built. Each
 * finished video adds one to that counter and redraws the rows through refreshTaskViews. Once it
 * reaches 3, claiming by the button or by leaving draws a random bonus, adds it to the "lookCount"
 * preference and shows a result popup. Leaving partway instead offers one more video for a
 * consolation of 2 counts.
 */
package com.belnorex.dictionaries.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.textutils.MyTextViewBold;

import lib.common.util.toast.ToastUtil;
import app.analytics.core.event.EventTracker;
import app.ui.GetCountAnimations;
import app.dictionary.BaseSwipeBackActivity;
import app.dictionary.core.ad.RewardAdHelper;
import app.dictionary.core.ad.RewardCallback;

import h.k.b;

import java.util.Random;

import m.a.a.g_2;
import m.a.a.v;

/**
 * 看广告获取次数
 */
public class GetCountForAdActivity extends BaseSwipeBackActivity {

    @BindView(R.id.iv_close)
    public ImageView iv_close;
    @BindView(R.id.iv_first_icon)
    public ImageView iv_first_icon;
    @BindView(R.id.tv_first_task)
    public MyTextViewBold tv_first_task;
    @BindView(R.id.iv_second_icon)
    public ImageView iv_second_icon;
    @BindView(R.id.tv_second_task)
    public MyTextViewBold tv_second_task;
    @BindView(R.id.iv_third_icon)
    public ImageView iv_third_icon;
    @BindView(R.id.tv_third_task)
    public MyTextViewBold tv_third_task;
    @BindView(R.id.iv_first_progress)
    public ImageView iv_first_progress;
    @BindView(R.id.iv_second_progress)
    public ImageView iv_second_progress;
    @BindView(R.id.tv_sure)
    public MyTextViewBold tv_sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_count_for_ad;
    }

    @Override
    public void initView() {
        // With the swipe gesture off, the ways out handled here are the close icon and the back
        // key, and both go to handleExit.
        getSwipeBackLayout().setEnableGesture(false);
        // Progress always starts from zero here, so tasks finished on an earlier visit do not
        // carry over.
        PreferenceUtil.put("taskDoneNum", 0);
        refreshTaskViews();
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.iv_close:
                handleExit();
                break;
            case R.id.tv_first_task:
                onTaskClicked(1);
                break;
            case R.id.tv_second_task:
                onTaskClicked(2);
                break;
            case R.id.tv_third_task:
                onTaskClicked(3);
                break;
            case R.id.tv_sure:
                // The claim only pays once all three tasks are done; below 3 it only shows a
                // toast.
                if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
                    // result is uniform in 1..1000. 1–298 gives 15–19 counts, 299 gives 88, 300
                    // gives 66, and 301–1000 gives 5–14. For example, result 500 with nextInt(10)
                    // returning 3 gives 8.
                    int result = new Random().nextInt(1000) + 1;
                    int lookNum;
                    if (result <= 298) { // 获取随机数取0-4再加15. 15 - 19次数
                        lookNum = new Random().nextInt(5) + 15;
                    } else if (result == 299) {
                        lookNum = 88;
                    } else if (result == 300) {
                        lookNum = 66;
                    } else { // 5-14次数
                        lookNum = new Random().nextInt(10) + 5;
                    }
                    // The bonus adds to the existing balance. The counter is then reset so the
                    // same three tasks cannot be claimed twice.
                    PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + lookNum);
                    PreferenceUtil.put("taskDoneNum", 0);
                    // true selects the completion title "恭喜完成任务·领取N次" in the popup.
                    showRewardDialog(true, lookNum);
                } else {
                    ToastUtil.showShort("三个任务都做完才能领取哦");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The back key follows the same three-way exit rule as the close icon.
        handleExit();
    }

    /**
     * Chooses by progress: with nothing done it just closes. With all three done it pays the
     * reward instead of losing it. With one or two done it asks for confirmation.
     */
    public final void handleExit() {
        // 还没开始
        if (PreferenceUtil.getInt("taskDoneNum", 0) <= 0) {
            finish();
        } else if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
            // This is the same draw as the claim button, so leaving with all tasks done still
            // credits the bonus.
            int result = new Random().nextInt(1000) + 1;
            int lookNum;
            if (result <= 298) { // 获取随机数取0-4再加15. 15 - 19次数
                lookNum = new Random().nextInt(5) + 15;
            } else if (result == 299) {
                lookNum = 88;
            } else if (result == 300) {
                lookNum = 66;
            } else { // 5-14次数
                lookNum = new Random().nextInt(10) + 5;
            }
            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + lookNum);
            PreferenceUtil.put("taskDoneNum", 0);
            showRewardDialog(true, lookNum);
        } else {
            // Reached with one or two tasks done. A popup built from dialog_ad_back_sure is shown
            // before anything else happens.
            g_2 popupView = new g_2(this);
            popupView.b(R.layout.dialog_ad_back_sure);//加载布局
            popupView.a(ContextCompat.getColor(this, R.color.b_20));// 背景色
            popupView.b(false);// 是否点背景消失
            popupView.a(0.05f);// 设置窗体背景透明度
            popupView.a(new GetCountAnimations(this));// 进入和退出时的动画
            popupView.a(R.id.iv_close); //设置点击哪些view弹窗消失
            // This handler only reports an analytics event; it does not finish the activity
            // itself.
            popupView.b(R.id.tv_enter, (layer, view) -> {
                EventTracker.report(GetCountForAdActivity.this);
            });
            popupView.b(R.id.ll_look_ad, (layer, view) -> {
                EventTracker.report(GetCountForAdActivity.this);
                // The popup closes and a video plays. Two consolation counts are added 800 ms after
                // it is watched, then the thanks popup is shown.
                RewardAdHelper.show(GetCountForAdActivity.this, new RewardCallback() {
                    @Override
                    public void onRewardDone() {
                        new Handler().postDelayed(() -> {
                            // Only lookCount changes; taskDoneNum stays at 1 or 2 until the
                            // popup's continue button resets it. The popup title reads
                            // "谢谢参与·赠送2次".
                            PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + 2);
                            showRewardDialog(false, 2);
                        }, 800);
                    }

                    @Override
                    public void onRewardSuccessShow() {

                    }

                    @Override
                    public void onRewardClosed() {

                    }
                }, null);
            });
            popupView.b();
        }
    }

    /**
     * Enforces order: task n may start only when taskDoneNum equals n−1. For example, with
     * taskDoneNum 1, tapping task 3 shows "请先看15秒小视频", and tapping task 1 shows it is already
     * done. A taskNum outside 1..3 meets no guard.
     */
    public final void onTaskClicked(int taskNum) {
        if (taskNum == 1) {
            if (PreferenceUtil.getInt("taskDoneNum", 0) >= 1) {
                ToastUtil.showShort("已完成\"任务1\"");
                return;
            }
        } else if (taskNum == 2) {
            if (PreferenceUtil.getInt("taskDoneNum", 0) >= 2) {
                ToastUtil.showShort("已完成\"任务2\"");
                return;
            }
            if (PreferenceUtil.getInt("taskDoneNum", 0) == 0) {
                ToastUtil.showShort("请先完成每日任务");
                return;
            }
        } else if (taskNum == 3) {
            if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
                ToastUtil.showShort("已完成\"任务3\"");
                return;
            }
            if (PreferenceUtil.getInt("taskDoneNum", 0) == 0) {
                ToastUtil.showShort("请先完成每日任务");
                return;
            }
            if (PreferenceUtil.getInt("taskDoneNum", 0) == 1) {
                ToastUtil.showShort("请先看15秒小视频");
                return;
            }
        }
        // The video's completion raises the counter by one whichever task was tapped. Because of
        // the guards above, that moves progress to the next step.
        RewardAdHelper.show(GetCountForAdActivity.this, new RewardCallback() {
            @Override
            public void onRewardDone() {
                if (taskNum == 1 || taskNum == 2 || taskNum == 3) {
                    EventTracker.report(GetCountForAdActivity.this);
                }
                PreferenceUtil.put("taskDoneNum", PreferenceUtil.getInt("taskDoneNum", 0) + 1);
                refreshTasks(GetCountForAdActivity.this);
            }

            @Override
            public void onRewardSuccessShow() {

            }

            @Override
            public void onRewardClosed() {

            }


        }, null);
    }

    /**
     * A static wrapper, so the reward callback can redraw the rows of the activity it was given.
     */
    public static void refreshTasks(GetCountForAdActivity activity) {
        activity.refreshTaskViews();
    }

    /**
     * All buttons are made VISIBLE first, because the cases below hide finished rows with GONE.
     * The counter can also drop back to 0 through the continue button, and without this reset
     * those rows would stay hidden. A counter outside 0..3 matches no case and leaves icons and
     * texts as they were.
     */
    public final void refreshTaskViews() {
        iv_close.setVisibility(View.VISIBLE);
        tv_first_task.setVisibility(View.VISIBLE);
        tv_second_task.setVisibility(View.VISIBLE);
        tv_third_task.setVisibility(View.VISIBLE);
        switch (PreferenceUtil.getInt("taskDoneNum", 0)) {
            case 0:
                // At zero the close icon is hidden, but the back key still reaches handleExit,
                // which just finishes.
                iv_close.setVisibility(View.INVISIBLE);
                iv_first_icon.setImageResource(R.mipmap.icon_ad_not_done);
                iv_second_icon.setImageResource(R.mipmap.icon_ad_not_done);
                iv_third_icon.setImageResource(R.mipmap.icon_ad_not_done);
                tv_first_task.setText("去完成");
                tv_first_task.setTextColor(getResources().getColor(R.color.white));
                tv_first_task.setBackgroundResource(R.color.red_cd);
                tv_second_task.setText("去完成");
                tv_second_task.setTextColor(getResources().getColor(R.color.color_999999_100));
                tv_second_task.setBackgroundResource(R.drawable.shape_gry_tucao);
                tv_third_task.setText("去完成");
                tv_third_task.setTextColor(getResources().getColor(R.color.color_999999_100));
                tv_third_task.setBackgroundResource(R.drawable.shape_gry_tucao);
                iv_first_progress.setImageResource(R.mipmap.icon_ad_progress_not_done);
                iv_second_progress.setImageResource(R.mipmap.icon_ad_progress_not_done);
                break;
            // The pattern for each count: finished rows lose their button, the next row gets white
            // text on red, and later rows stay grey.
            case 1:
                iv_first_icon.setImageResource(R.mipmap.icon_ad_done);
                iv_second_icon.setImageResource(R.mipmap.icon_ad_not_done);
                iv_third_icon.setImageResource(R.mipmap.icon_ad_not_done);
                tv_first_task.setVisibility(View.GONE);
                tv_second_task.setText("去完成");
                tv_second_task.setTextColor(getResources().getColor(R.color.white));
                tv_second_task.setBackgroundResource(R.color.red_cd);
                tv_third_task.setText("去完成");
                tv_third_task.setTextColor(getResources().getColor(R.color.color_999999_100));
                tv_third_task.setBackgroundResource(R.drawable.shape_gry_tucao);
                iv_first_progress.setImageResource(R.mipmap.icon_ad_progress_done);
                iv_second_progress.setImageResource(R.mipmap.icon_ad_progress_not_done);
                break;
            case 2:
                iv_first_icon.setImageResource(R.mipmap.icon_ad_done);
                iv_second_icon.setImageResource(R.mipmap.icon_ad_done);
                iv_third_icon.setImageResource(R.mipmap.icon_ad_not_done);
                tv_first_task.setVisibility(View.GONE);
                tv_second_task.setVisibility(View.GONE);
                tv_third_task.setText("去完成");
                tv_third_task.setTextColor(getResources().getColor(R.color.white));
                tv_third_task.setBackgroundResource(R.color.red_cd);
                iv_first_progress.setImageResource(R.mipmap.icon_ad_progress_done);
                iv_second_progress.setImageResource(R.mipmap.icon_ad_progress_done);
                break;
            case 3:
                iv_first_icon.setImageResource(R.mipmap.icon_ad_done);
                iv_second_icon.setImageResource(R.mipmap.icon_ad_done);
                iv_third_icon.setImageResource(R.mipmap.icon_ad_done);
                tv_first_task.setVisibility(View.GONE);
                tv_second_task.setVisibility(View.GONE);
                tv_third_task.setVisibility(View.GONE);
                iv_first_progress.setImageResource(R.mipmap.icon_ad_progress_done);
                iv_second_progress.setImageResource(R.mipmap.icon_ad_progress_done);
                break;
        }
        tv_sure.setText("立即领取");
        // The claim button turns red only when all three tasks are done, which matches the check
        // in onNoDoubleClick.
        if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
            tv_sure.setBackgroundResource(R.color.red_cd);
        } else {
            tv_sure.setBackgroundResource(R.mipmap.bg_ad_sure_not);
        }
    }

    /**
     * isEmpty true means a completed-task reward, and false means the consolation from the exit
     * popup. The rows are redrawn first, so the counter reset done by the callers shows behind the
     * popup.
     */
    @SuppressLint("SetTextI18n")
    public final void showRewardDialog(boolean isEmpty, int num) {
        EventTracker.report(GetCountForAdActivity.this);
        refreshTaskViews();
        g_2 popupView = new g_2(this);
        popupView.b(R.layout.dialog_ad_give_done);//加载布局
        popupView.a(ContextCompat.getColor(this, R.color.b_20));// 背景色
        popupView.b(true);// 是否点背景消失
        popupView.a(false);// 是否点返回键消失
        popupView.a(0.05f);// 设置窗体背景透明度
        popupView.a(new v.a() {
            @Override
            public Animator inAnim(View view) {
                return b.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return b.b(view);
            }
        });// 进入和退出时的动画
        popupView.a(layer -> {
            MyTextViewBold tv_title = (MyTextViewBold) layer.c(R.id.tv_title);// 改变标题
            // For example, isEmpty false and num 2 give "谢谢参与·赠送2次"; isEmpty true and num 17 give
            // "恭喜完成任务·领取17次".
            tv_title.setText((isEmpty ? "恭喜完成任务·领取" : "谢谢参与·赠送") + num + "次");
        });
        // When the screen was opened with is_word_detail set, the word from the "word" extra is
        // reopened in DetailsActivity before this activity finishes.
        popupView.a(R.id.tv_enter, (layer, view) -> {
            if (getIntent().getBooleanExtra("is_word_detail", false)) {
                DetailsActivity.openWord(GetCountForAdActivity.this, getIntent().getStringExtra("word"));
            }
            finish();
        });
        // Restarts the task list. On the consolation path the counter is still 1 or 2 at this
        // point, and this is where it returns to 0.
        popupView.a(R.id.tv_continue, (layer, view) -> {
            PreferenceUtil.put("taskDoneNum", 0);
            refreshTaskViews();
        });
        popupView.b();
    }

    @Override
    public boolean geiInitTabBg() {
        return false;
    }


    @Override
    public boolean fitsSystemWindows() {
        return false;
    }

    @Override
    public boolean isStatusBarColor() {
        return false;
    }


}
