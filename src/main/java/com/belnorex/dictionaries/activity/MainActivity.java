/*
 * Runs the dictionary home screen: initData scales the logo to the display, and initView sets up
 * ads, shows the membership entry only to non-members outside review state, and queues the startup
 * popups. Clicks lead to search, browse, collection, membership, lucky draw and camera screens;
 * the camera path first checks camera permission and requests it under code 88. A daily reward
 * offer takes its query count from the remote "ad_config" JSON via parseJson, using a per-day
 * counter kept in preferences, and showAdOverTipsDialog later advances that counter and adds the
 * shared prize_count field to "lookCount". The order check posts EventMessage type 1 through
 * EventBus, which Event handles on the main thread.
 */
package com.belnorex.dictionaries.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.base.MyApplication;

import app.analytics.core.event.EventTracker;
import app.channel.core.util.ChannelUtil;
import lib.common.util.toast.ToastUtil;
import app.dictionary.core.ad.AdCounter;
import app.dictionary.BaseClickActivity;
import app.dictionary.core.ui.RotateAnimListener;
import app.dictionary.core.util.EventMessage;
import app.dictionary.core.util.PenAnimations;
import app.dictionary.core.util.VipManager;
import f.h.a.a;
import h.k.b;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import m.a.a.g_2;
import m.a.a.v;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import static com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType.ShowActiveWindowTypeScore;
import static com.bafenyi.zh.bafenyilib.util.Enum.ShowActiveWindowType.ShowActiveWindowTypeShare;
import static com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeForceUpdate;
import static com.bafenyi.zh.bafenyilib.util.Enum.ShowUpdateType.ShowUpdateTypeNone;
import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack;

public class MainActivity extends BaseClickActivity {

    public final int REQUEST_CAMERA_AND_STORAGE = 546;//摄像头和存储权限

    @BindView(R.id.iv_home_logo)
    public ImageView ivHomeLogo;
    @BindView(R.id.iv_setting)
    public ImageView ivSetting;
    @BindView(R.id.iv_pro)
    public ImageView iv_pro;
    @BindView(R.id.red_point_view)
    public View mRedPointView;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.iv_rote)
    public ImageView iv_rote;
    @BindView(R.id.tv_Rote)
    public TextView tv_Rote;
    @BindView(R.id.cl_rote)
    public ConstraintLayout cl_rote;
    @BindView(R.id.search_transition_view)
    public LinearLayout searchTransitionView;
    @BindView(R.id.iv_pen)
    public ImageView ivPen;
    @BindView(R.id.tv_get_count)
    public TextView tv_getCount;

    /**
     * Created lazily in initView and read there only to decide whether ivPen gets a fresh pen
     * animation.
     */
    public TranslateAnimation translateAnimation;

    /**
     * Built in initView; the delayed smash step in showAdOverTipsDialog skips its work while this
     * is still null.
     */
    public a smasher;
    /**
     * Query count offered today, set by showAdDialog and read later by showAdOverTipsDialog to
     * credit "lookCount", so both methods must see the same value.
     */
    public int prize_count = 0;

    /**
     * 摄像机权限状态
     */
    public int mCameraPermissionStateFlag;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // Registers before any order check runs, so the EventMessage posted from checkOrder's
        // callback reaches Event.
        EventBus.getDefault().register(this);
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        /**屏幕高度（像素）*/
        int height = metrics.heightPixels;
        /**屏幕宽度（像素）*/
        int width = metrics.widthPixels;

        Log.d(" -------------------- dev ----------", "70 ------ ::70");
        // The logo size scales from a 375x667 reference with integer division; on a 1080x1920
        // display the width becomes 1080*70/375 = 201 and the height 1920*70/667 = 201.
        ViewGroup.LayoutParams layoutParams = ivHomeLogo.getLayoutParams();

        // 以 375x667 的屏幕为基准按比例缩放
        layoutParams.height = height * 70 / 667;
        layoutParams.width = width * 70 / 375;
        ivHomeLogo.setLayoutParams(layoutParams);
    }

    @Override
    public void initView() {
        super.initView();
        // Swipe-back is turned off because this is the home screen; leaving goes through the
        // back-key handling below instead.
        getSwipeBackLayout().setEnableGesture(false);//禁用侧滑
        smasher = new a(this);

        // Ads are set up here only when the application has not already done so, using the
        // "adJson" parameter from remote config (empty string by default).
        if (!MyApplication.instance.initialized) {
            String adJson = BFYConfig.getOtherParamsForKey("adJson", "");
            BFYAdMethod.initAd(this, ChannelUtil.getChannel(), false, adJson, false);
        }

        // Members never see the membership entry; the next check also hides it from everyone in
        // review state or when ads are switched off.
        iv_pro.setVisibility(VipManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState()) {
            iv_pro.setVisibility(View.GONE);
        }

        // One pen animation is cached in translateAnimation, but when that cached one has not
        // ended a newly created animation is attached to ivPen.
        if (ivPen != null) {
            if (translateAnimation == null) {
                translateAnimation = PenAnimations.createPenAnimation();
            }
            if (!translateAnimation.hasEnded()) {
                ivPen.setAnimation(PenAnimations.createPenAnimation());
            }
        }
        // Each popup method below checks its own conditions and returns early, so calling all four
        // in a row shows only those that apply.
        showOpenRedPaperDialog();
        showAdDialog();
        showGiveAdCountDialog();
        checkOrder();
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();

        // The server callback picks either the share prompt or the rating prompt, depending on the
        // active window type it reports.
        BFYMethod.showScoreOrShare(this, null, type -> {
            if (type == ShowActiveWindowTypeShare) {
                showShardDialog();
            } else if (type == ShowActiveWindowTypeScore) {
                showEvaluateDialog();
            }
        });


        // Any update type other than none shows a dialog; the force-update type selects the
        // variant with no dismiss button.
        BFYMethod.getUpdateType(true, false, type -> {
            if (type != ShowUpdateTypeNone) {
                showUpdateDialog(type == ShowUpdateTypeForceUpdate);
            }
        });

    }

    /**
     * Sends a forced update to forcedUpDialog and any other update to UpDialog.
     */
    private void showUpdateDialog(boolean force) {
        if (force) {
            forcedUpDialog();
        } else {
            UpDialog();
        }
    }

    @Override
    @RequiresApi(api = 21)
    public void onNoDoubleClick(View v) {
        // Clicks arrive here through BaseClickActivity's double-click filter, so a rapid second
        // tap does not open a screen twice.
        switch (v.getId()) {
            case R.id.iv_setting:
                starActivity(SettingActivity.class);
                break;
            case R.id.iv_collect:
                starActivity(CollectActivity.class);
                break;
            case R.id.tv_pinyin: //拼音
                EventTracker.onEvent(this, "014_2.0.0_function7");
                SearchConditionActivity1.start(this, 123);
                break;
            case R.id.tv_bushou: //部首
                EventTracker.onEvent(this, "015_2.0.0_function8");
                SearchConditionActivity1.start(this, 124);
                break;
            case R.id.tv_bihua: //笔画
                EventTracker.onEvent(this, "016_2.0.0_function9");
                starActivity(StrokesActivity.class);
                break;
            case R.id.ll_edtext:
                EventTracker.onEvent(this, "018_2.0.0_function11");
                Intent intent = new Intent(this, SearchActivity.class);
                // Scene transitions need API 21, hence the RequiresApi on this method; the search
                // bar view is shared with SearchActivity under the name "testImg".
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, Pair.create(searchTransitionView, "testImg"));
                intent.putExtra("DDDD", 1);
                startActivity(intent, options.toBundle());
                break;
            case R.id.iv_pro:
                EventTracker.onEvent(this, "008_2.0.0_function6");
                intent = new Intent(this, HuiYaunActivity.class);
                intent.putExtra("is_word_detail", false);
                intent.putExtra("type", "main");
                startActivity(intent);
                break;
            case R.id.iv_camera:    //摄像头
                showPermissionDialogInternal();
                break;
            case R.id.iv_pen:
                starActivity(LuckyDrawActivity.class);
                break;
        }
    }

    /**
     * Stores the current permission state in mCameraPermissionStateFlag so the explanation
     * dialog's agree button can test it later.
     */
    private void showPermissionDialogInternal() {
        mCameraPermissionStateFlag = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (mCameraPermissionStateFlag != PackageManager.PERMISSION_GRANTED) {
            // The explanation dialog is shown until the user refuses once; after that only a toast
            // points to system settings.
            if (PreferenceUtil.getBoolean("canShowPermissionDialog", true)) {
                showNeedCameraPermissionDialog();
            } else {
                ToastUtil.showShort("如需使用请到系统设置中开启相关权限");
            }
        } else {
            EventTracker.onEvent(this, "017_2.0.0_function10");
            // With permission already granted, the preference is reset to true so a later
            // revocation shows the explanation dialog again.
            initPremission();
            PreferenceUtil.put("canShowPermissionDialog", true);
        }
    }

    /**
     * Checks the permission again and either asks for it under request code 88 or opens
     * SearchActivity in camera mode with level 2.
     */
    public void initPremission() {
        int cameraPermissionStateFlag = ContextCompat.checkSelfPermission(MainActivity.this,
                Manifest.permission.CAMERA);
        if (cameraPermissionStateFlag != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(MainActivity.this,
                    new String[]{Manifest.permission.CAMERA
                    }, 88);
        } else {
            int bfOcrLevel = 2;
            SearchActivity.start(this, bfOcrLevel);

        }
    }

    /**
     * 处理权限回调
     *
     * @param requestCode  请求码
     * @param permissions  权限数组
     * @param grantResults 回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array is ignored. Any other result that is not a granted code-88 request
        // turns off the explanation dialog for the future.
        if (grantResults.length > 0) {
            if (requestCode == 88 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                int bfOcrLevel = 2;
                SearchActivity.start(this, bfOcrLevel);
            } else {
                PreferenceUtil.put("canShowPermissionDialog", false);
                ToastUtil.showShort("如需使用请到系统设置中开启相关权限");
            }
        }
    }

    /**
     * Product name and code passed to the order check in checkOrder; getGoodsCode is static so
     * other classes can read it too.
     */
    private String getGoodsName() {
        return "永久会员";
    }

    public static String getGoodsCode() {
        return "Life-VIP";
    }

    /**
     * Forced update: the callback given at the end sets tv_tucao to GONE, so only the update
     * button stays visible; a tv_tucao click would finish the activity and exit the process.
     */
    private void forcedUpDialog() {
        g_2 anyLayer = new g_2(this);
        anyLayer.b(R.layout.dialog_gengxin_layout);
        anyLayer.a(false);
        anyLayer.a(ContextCompat.getColor(this, R.color.b_20));
        anyLayer.a(R.id.tv_shard, (layer, v) -> BFYMethod.updateApk(this));
        anyLayer.a(R.id.tv_tucao, (layer, v) -> {

            finish();
            System.exit(0);

            layer.a.a();
        });
        anyLayer.a(layer -> layer.c(R.id.tv_tucao).setVisibility(View.GONE));
        anyLayer.b();
    }

    //更新弹框
    private void UpDialog() {
        // Optional update: both buttons stay visible, and the update button calls layer.a.a()
        // after starting the APK update, as the other button does.
        g_2 anyLayer = new g_2(this);
        anyLayer.b(R.layout.dialog_gengxin_layout1);
        anyLayer.a(ContextCompat.getColor(this, R.color.b_30));
        anyLayer.a(R.id.tv_shard, (layer, v) -> {
            BFYMethod.updateApk(this);
            layer.a.a();
        });
        anyLayer.a(R.id.tv_tucao, (layer, v) -> layer.a.a());
        anyLayer.b();
    }

    /**
     * 好评弹框
     */
    private void showEvaluateDialog() {
        // Rating prompt: tv_shard opens the store rating and tv_tucao opens the feedback URL, and
        // each handler then calls layer.a.a().
        g_2 anyLayer = new g_2(this);
        anyLayer.b(R.layout.dialog_haoping_layout);
        anyLayer.a(ContextCompat.getColor(this, R.color.b_30));
        anyLayer.a(R.id.iv_cloce, (layer, v) -> layer.a.a());
        anyLayer.a(R.id.tv_shard, (layer, v) -> {
            BFYMethod.score(this);
            layer.a.a();
        });
        anyLayer.a(R.id.tv_tucao, (layer, v) -> {
            BFYMethod.openUrl(this, UrlTypeFeedBack);
            layer.a.a();
        });
        anyLayer.b();
    }

    //分享弹框
    private void showShardDialog() {
        // Share prompt, shown when showScoreOrShare reports the share type.
        g_2 anyLayer = new g_2(this);
        anyLayer.b(R.layout.dialog_shard_layout);
        anyLayer.a(ContextCompat.getColor(this, R.color.b_30));
        anyLayer.a(R.id.iv_cloce, (layer, v) -> layer.a.a());
        anyLayer.a(R.id.tv_shard, (layer, v) -> {
            BFYMethod.share(this);
            layer.a.a();
        });
        anyLayer.b();
    }

    private void checkOrder() {
        // Checks pending orders for the lifetime product; the price comes from the "money" remote
        // parameter, "6" by default, and a success posts EventMessage type 1 to Event.
        PayUtil.checkOrderForHome(MyApplication.instance, this, BFYConfig.getStaticticalAppid(), BFYConfig.getStatisticalAppSecret(), getGoodsCode(), getGoodsName(), BFYConfig.getOtherParamsForKey("money", "6"), true, () -> {
            EventBus.getDefault().post(new EventMessage(1));
        });
    }

    /**
     * Runs on the main thread because EventBus delivers with ThreadMode.MAIN; messages of any type
     * other than 1 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage msg) {
        if (msg.type == 1) {
            g_2 anyLayer = new g_2(this);
            anyLayer.b(R.layout.dialog_pay_layout);
            anyLayer.a(ContextCompat.getColor(this, R.color.b_20));
            anyLayer.a(R.id.iv_cloce, (layer, v) -> layer.a.a());
            anyLayer.b();

        }
    }

    /**
     * Home pop ads are only requested for non-members outside review state, and only when ads are
     * enabled.
     */
    private void showOpenRedPaperDialog() {
        if (VipManager.getInstance().isVip()) return;

        if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState()) return;


        String pop_ad = BFYConfig.getOtherParamsForKey("PopAd", "off");
        // The "PopAd" parameter defaults to "off", so the ad is requested only when the remote
        // value is exactly "on"; the callbacks are left empty.
        if (pop_ad != null && !pop_ad.equals("") && pop_ad.equals("on")) {
            BFYAdMethod.showHomePopAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), VipManager.getInstance().isVip(), BFYConfig.getOtherParamsForKey("isShowAd", "off"), new HomePopAdCallback() {
                @Override
                public void onCompleteHomePopAd() {
                }

                @Override
                public void onShowHomePopAd() {
                }

                @Override
                public void getPopAdSuccess() {
                }
            });
        }


    }

    /**
     * 显示广告的弹框
     */
    private void showAdDialog() {
        // Non-members outside review state with ads enabled get a daily offer of free queries
        // after watching an ad.
        if (VipManager.getInstance().isVip()) return;

        if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState()) return;


        String ad_config = BFYConfig.getOtherParamsForKey("ad_config", "");
        // With an empty "ad_config" the block is skipped and prize_count keeps whatever value it
        // already had, 0 on first creation.
        if (!ad_config.isEmpty()) {
            long currentTime = new Date().getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy·MM·dd");
            String dataString = sdf.format(new Date(currentTime));

            // "isToday" holds the last date the counter was used; on a new day the stored date no
            // longer matches, so "prize_count" goes back to 0 and the first tier is offered again.
            String isToday = PreferenceUtil.getString("isToday", "");
            if (!dataString.equals(isToday)) {
                PreferenceUtil.put("prize_count", 0);
                PreferenceUtil.put("isToday", new SimpleDateFormat("yyyy·MM·dd").format(new Date()));
            }

            int count = PreferenceUtil.getInt("prize_count", 0);

            // The counter picks the config key: 0 reads first_count, 1 second_count, 2
            // third_count, 3 four_count, and 4 offers nothing. Above 4, prize_count keeps its
            // current value. A missing or non-numeric key offers nothing as well.
            try {
                switch (count) {
                    case 0:
                        prize_count = Integer.parseInt(parseJson("first_count", ad_config));
                        break;
                    case 1:
                        prize_count = Integer.parseInt(parseJson("second_count", ad_config));
                        break;
                    case 2:
                        prize_count = Integer.parseInt(parseJson("third_count", ad_config));
                        break;
                    case 3:
                        prize_count = Integer.parseInt(parseJson("four_count", ad_config));
                        break;
                    case 4:
                        prize_count = 0;
                        break;
                }
            } catch (NumberFormatException e) {
                prize_count = 0;
            }

            tv_getCount.setText("恭喜获得" + prize_count + "次查询次数");
            tv_Rote.setText("广告之后·领取" + prize_count + "次查询");
        }

        // Nothing is offered when the chosen tier yields 0, for example after the fifth offer of
        // the day or when the config value is not a number.
        if (prize_count == 0) {
            return;
        }

        // AdCounter.count is reset to 0 each time the offer dialog is built.
        AdCounter.count = 0;
        g_2 anyLayer = new g_2(this);
        anyLayer.b(R.layout.dialog_gift_count);
        anyLayer.b(false);
        anyLayer.a(ContextCompat.getColor(this, R.color.b_20));
        anyLayer.a(new v.b() {
            @Override
            public void a(g_2 layer) {
                TextView tv_title = (TextView) layer.c(R.id.tv_title);
                tv_title.setText("赠送" + prize_count + "次查询次数");
            }
        });
        // Tapping the offer starts a one-shot rotation on iv_rote that stays at its end frame;
        // RotateAnimListener receives both this activity and the layer.
        anyLayer.b(R.id.get_count_ll, (layer, v) -> {
            EventTracker.onEvent(this, "002_2.0.0_function2");
            Animation operatingAnim = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
            operatingAnim.setFillAfter(true);
            operatingAnim.setRepeatCount(0);
            operatingAnim.setAnimationListener(new RotateAnimListener(this, layer));
            cl_rote.setVisibility(View.VISIBLE);
            iv_rote.startAnimation(operatingAnim);
        });
        // 点击关闭按钮时直接关闭弹框
        anyLayer.a(R.id.iv_gift_close);
        anyLayer.b();

        // The analytics event is sent once the dialog has been built and shown.
        EventTracker.onEvent(this, "001_2.0.0_function1");
    }

    /**
     * Advances today's offer tier and credits the granted queries. For example, stored
     * "prize_count" 1, "lookCount" 5 and field prize_count 3 become 2 and 8.
     */
    public final void showAdOverTipsDialog() {
        PreferenceUtil.put("prize_count", PreferenceUtil.getInt("prize_count", 0) + 1);
        PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) + prize_count);
        Log.d("tester", "count: " + PreferenceUtil.getInt("lookCount", 0));
        //弹框+烟花
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);
        // The tips panel grows from 30% to full size on both axes together over 500 ms.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1f);
        objectAnimatorX.setDuration(500);
        objectAnimatorY.setDuration(500);
        AnimatorSet animatorSet2 = new AnimatorSet();
        animatorSet2.play(objectAnimatorX).with(objectAnimatorY);
        animatorSet2.start();
        // Runs 100 ms later, so it returns early if the tips layout reference is already null by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cl_show_ad_over_tips == null) {
                    return;
                }
                f.p.a.f_2 particleSystem = new f.p.a.f_2(MainActivity.this, 130, R.drawable.circle_white_2, 450L);
                // 粒子初始速度、缩放、加速度与旋转
                float scale = particleSystem.o;
                particleSystem.m.add(new f.p.a.g.e_2(0.2F * scale, 0.35F * scale, 0, 360));
                particleSystem.m.add(new f.p.a.g.d_2(0.8F, 1.3F));
                particleSystem.m.add(new f.p.a.g.a(0.0001F, 0.0001F, 90, 90));
                particleSystem.m.add(new f.p.a.g.c_2(90.0F, 180.0F));
                // 生命周期最后 200 毫秒淡出
                AccelerateInterpolator fadeInterpolator = new AccelerateInterpolator();
                long timeToLive = particleSystem.g;
                particleSystem.l.add(new f.p.a.h.a(255, 0, timeToLive - 200L, timeToLive, fadeInterpolator));

                // 以 iv_tips 的位置计算发射区域
                View emitter = iv_tips;
                LinearInterpolator interpolator = new LinearInterpolator();
                int[] location = new int[2];
                emitter.getLocationInWindow(location);
                // Horizontal emit range: each gravity branch sets q and r from iv_tips' window
                // position minus the offset p[0], as its left edge, right edge, centre, or the
                // span from left to right.
                if (particleSystem.b(Gravity.CENTER, Gravity.LEFT)) {
                    particleSystem.r = particleSystem.q = location[0] - particleSystem.p[0];
                } else {
                    int xMax;
                    if (particleSystem.b(Gravity.CENTER, Gravity.RIGHT)) {
                        xMax = location[0] + emitter.getWidth() - particleSystem.p[0];
                        particleSystem.q = xMax;
                    } else if (!particleSystem.b(Gravity.CENTER, Gravity.CENTER_HORIZONTAL)) {
                        particleSystem.q = location[0] - particleSystem.p[0];
                        xMax = location[0] + emitter.getWidth() - particleSystem.p[0];
                    } else {
                        xMax = location[0] + emitter.getWidth() / 2 - particleSystem.p[0];
                        particleSystem.q = xMax;
                    }
                    particleSystem.r = xMax;
                }
                int yMax;
                // Vertical emit range follows the same pattern with iv_tips' top, bottom or centre
                // minus p[1]; t always receives yMax.
                if (particleSystem.b(Gravity.CENTER, Gravity.TOP)) {
                    yMax = location[1] - particleSystem.p[1];
                    particleSystem.s = yMax;
                } else if (particleSystem.b(Gravity.CENTER, Gravity.BOTTOM)) {
                    yMax = location[1] + emitter.getHeight() - particleSystem.p[1];
                    particleSystem.s = yMax;
                } else if (!particleSystem.b(Gravity.CENTER, Gravity.CENTER_VERTICAL)) {
                    particleSystem.s = location[1] - particleSystem.p[1];
                    yMax = location[1] + emitter.getHeight() - particleSystem.p[1];
                } else {
                    yMax = location[1] + emitter.getHeight() / 2 - particleSystem.p[1];
                    particleSystem.s = yMax;
                }
                particleSystem.t = yMax;
                particleSystem.j = 0;
                particleSystem.k = particleSystem.g;
                // a(0L) is called at most 100 times, and fewer when the b field is smaller.
                for (int i = 0; i < 100 && i < particleSystem.b; i++) {
                    particleSystem.a(0L);
                }
                particleSystem.d = new f.p.a.c_2(particleSystem.a.getContext());
                particleSystem.a.addView(particleSystem.d);
                particleSystem.d.a = particleSystem.f;
                long duration = particleSystem.g;
                particleSystem.n = ValueAnimator.ofInt(0, (int) duration);
                particleSystem.n.setDuration(duration);
                particleSystem.n.addUpdateListener(new f.p.a.d_2(particleSystem));
                particleSystem.n.addListener(new f.p.a.e_2(particleSystem));
                particleSystem.n.setInterpolator(interpolator);
                particleSystem.n.start();
            }
        }, 100);

        // After the scale-up ends, waits another 500 ms and breaks the panel up only if the tips
        // layout is still visible.
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cl_show_ad_over_tips != null) {
                            if (cl_show_ad_over_tips.getVisibility() == View.VISIBLE) {
                                //破碎效果
                                if (smasher != null) {
                                    f.h.a.d_2 smashAnimator = new f.h.a.d_2(smasher, ll_tips);
                                    smasher.a.add(smashAnimator);
                                    // Because a is set to 1 here, the switch below always takes
                                    // its first case in this code path.
                                    smashAnimator.a = 1;
                                    smashAnimator.l = 1.3F;
                                    smashAnimator.m = 6.0F;
                                    smashAnimator.b.setDuration(smashAnimator.j);
                                    smashAnimator.b.setStartDelay(smashAnimator.k);
                                    smashAnimator.b.addListener(new f.h.a.b(smashAnimator));
                                    // 按像素网格把视图截图拆成碎片粒子
                                    Bitmap bitmap = smashAnimator.e;
                                    // The bitmap is sampled on a grid of cells 2n wide. With a
                                    // 300x120 bitmap and n = 5 that is 30 columns by 12 rows, each
                                    // colour read at the cell centre (x = column*10+5); leftover
                                    // edge pixels are dropped.
                                    int columns = bitmap.getWidth() / (smashAnimator.n * 2);
                                    int rows = bitmap.getHeight() / (smashAnimator.n * 2);
                                    Random random = new Random(System.currentTimeMillis());
                                    smashAnimator.h = new f.h.a.f.d_2[rows][columns];
                                    for (int row = 0; row < rows; row++) {
                                        for (int column = 0; column < columns; column++) {
                                            int n = smashAnimator.n;
                                            int x = column * n * 2 + n;
                                            int y = row * n * 2 + n;
                                            int color = bitmap.getPixel(x, y);
                                            Rect bound = smashAnimator.f_4;
                                            Point point = new Point(bound.left + x, bound.top + y);
                                            switch (smashAnimator.a) {
                                                case 1:
                                                    smashAnimator.h[row][column] = new f.h.a.f.b(color, smashAnimator.n, smashAnimator.f_4, smashAnimator.i, random, smashAnimator.l, smashAnimator.m);
                                                    break;
                                                case 2:
                                                    smashAnimator.h[row][column] = new f.h.a.f.a(point, color, smashAnimator.n, smashAnimator.f_4, smashAnimator.i, random, smashAnimator.l, smashAnimator.m);
                                                    break;
                                                case 3:
                                                    smashAnimator.h[row][column] = new f.h.a.f.c_2(1, point, color, smashAnimator.n, smashAnimator.f_4, smashAnimator.i, random, smashAnimator.l, smashAnimator.m);
                                                    break;
                                                case 4:
                                                    smashAnimator.h[row][column] = new f.h.a.f.c_2(2, point, color, smashAnimator.n, smashAnimator.f_4, smashAnimator.i, random, smashAnimator.l, smashAnimator.m);
                                                    break;
                                                case 5:
                                                    smashAnimator.h[row][column] = new f.h.a.f.c_2(3, point, color, smashAnimator.n, smashAnimator.f_4, smashAnimator.i, random, smashAnimator.l, smashAnimator.m);
                                                    break;
                                                case 6:
                                                    smashAnimator.h[row][column] = new f.h.a.f.c_2(4, point, color, smashAnimator.n, smashAnimator.f_4, smashAnimator.i, random, smashAnimator.l, smashAnimator.m);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    }
                                    // The bitmap is recycled once every cell colour has been read,
                                    // and e is cleared so nothing reads the recycled bitmap again.
                                    smashAnimator.e.recycle();
                                    smashAnimator.e = null;
                                    View target = smashAnimator.d;
                                    long startDelay = smashAnimator.k;
                                    ValueAnimator valueAnimator = new ValueAnimator();
                                    // This animator runs 50 ms longer than the start delay, while
                                    // the panel itself shrinks and fades to zero over 260 ms after
                                    // that delay.
                                    valueAnimator.setDuration(50L + startDelay).setFloatValues(0.0F, 1.0F);
                                    valueAnimator.addUpdateListener(new f.h.a.c_2(smashAnimator, target));
                                    valueAnimator.start();
                                    target.animate().setDuration(260L).setStartDelay(startDelay).scaleX(0.0F).scaleY(0.0F).alpha(0.0F).start();
                                    smashAnimator.b.start();
                                    smashAnimator.c.invalidate();
                                }
                            }
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    private void showGiveAdCountDialog() {

        // The first call ever only clears "isShowLuckyDraw" and returns, so this popup is never
        // shown on that first run.
        if (PreferenceUtil.getBoolean("isShowLuckyDraw", true)) {
            PreferenceUtil.put("isShowLuckyDraw", false);
            return;
        }
        if (VipManager.getInstance().isVip()) return;

        if (!BFYMethod.isReviewState()) {
            if (!BFYMethod.isShowAdState()) return;
            // A stored value of -2 shows the pay layout once, then the value is set back to -1 so
            // it does not repeat; outside review state this also needs ads enabled.
            int flag = PreferenceUtil.getInt("isShowSignInSuccessAnyLayer", -1);
            if (flag == -2) {
                g_2 anyLayer = new g_2(this);
                anyLayer.b(R.layout.dialog_pay_layout);
                anyLayer.a(ContextCompat.getColor(this, R.color.b_20));
                anyLayer.a(R.id.iv_cloce, (layer, v) -> layer.a.a());
                anyLayer.b();
                PreferenceUtil.put("isShowSignInSuccessAnyLayer", -1);
            }
        }
    }

    public long lastTime;

    @Override
    public void onBackPressed() {
        // lastTime starts at 0, so the first press only shows the toast. A press at 5000 ms
        // followed by one at 5800 ms is 800 ms apart, under 1000, and goes back.
        if (System.currentTimeMillis() - lastTime < 1000) {
            super.onBackPressed();
        } else {
            lastTime = System.currentTimeMillis();
            ToastUtil.showShort(getString(R.string.toast_exist_app));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every return to the screen, so membership bought elsewhere hides the
        // membership entry; here only review state forces it hidden.
        MyApplication.updatePrivacyVisibility(mRedPointView);

        iv_pro.setVisibility(VipManager.getInstance().isVip() ? View.GONE : View.VISIBLE);
        if (BFYMethod.isReviewState()) {
            iv_pro.setVisibility(View.GONE);
        }


    }

    /**
     * Returns "" for an empty key or JSON string, invalid JSON, a missing key or an empty value.
     * showAdDialog's parseInt then fails on "" and offers 0 queries; for {"first_count":"3"} it
     * returns "3".
     */
    public static String parseJson(String key, String info) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(info)) {
            return "";
        }
        try {
            JSONObject jsonObject = new JSONObject(info);
            // org.json's getString throws JSONException for a missing key, which the catch below
            // turns into "".
            String value = jsonObject.getString(key);
            if (!TextUtils.isEmpty(value)) {
                return value;
            } else {
                return "";
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * 展示无权限弹窗
     */
    private void showNeedCameraPermissionDialog() {

        // Explanation dialog shown before the system prompt; the agree button asks for camera
        // permission with code 88 and the refuse button stops the dialog from returning.
        g_2 anyLayer = new g_2(this);
        anyLayer.b(R.layout.dialog_need_camera_permission);
        anyLayer.b(false);
        anyLayer.a(false);
        anyLayer.a(getResources().getColor(R.color.color_000000_90));
        anyLayer.d(Gravity.CENTER);
        anyLayer.a(200L);
        anyLayer.a(new v.a() {
            @Override
            public Animator inAnim(View target) {
                return b.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return b.b(target);
            }
        });
        anyLayer.b(R.id.rl_agree, (layer, v) -> {
            // Reads the state saved by showPermissionDialogInternal rather than checking again.
            if (mCameraPermissionStateFlag != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 88);
            }
        });
        anyLayer.b(R.id.rl_refuse, (layer, v) -> {
            PreferenceUtil.put("canShowPermissionDialog", false);
            ToastUtil.showShort("如需使用请到系统设置中开启相关权限");
        });
        anyLayer.b();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key starts the two-press exit; the method returns false for every key
        // without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        return false;
    }

    private void exitBy2Click() {
        // The first press arms isExit and shows a toast; a second press before the timer clears it
        // finishes the activity and exits the process.
        if (!isExit) {
            //准备退出
            isExit = true;
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    isExit = false; //取消退出
                }

            };
            // The task runs on the Timer's own thread after 2000 ms and sets isExit back to false.
            tExit.schedule(task, 2000);// 如果2秒钟没有再有按键动作就不退出
        } else {
            finish();
            System.exit(0);
        }

    }

    /**
     * Static, so its state is shared by every instance of this activity and outlives any one of
     * them.
     */
    public static Boolean isExit = false;
}
