/*
 * Settings screen that fills a paging banner with the more-app pictures from BFYConfig and sends
 * row clicks to other screens, URLs, sharing and rating. initView either fills the banner at once
 * or fetches the pictures first and fills it on the main thread. It then calls dispatchMoreAppsUI,
 * which reads the isShowMoreApp preference to keep or strip the more-app block. The banner close
 * click strips the block and stores false under that key, so later visits start stripped. onResume
 * refreshes the privacy red point, the more-app row and the member entry each time the screen
 * returns.
 */
package com.belnorex.dictionaries.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.LayoutInflaterCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.request.BFYRequest;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.cx.zsf.hzgk.R;
import com.ms.banner.Banner;
import com.belnorex.dictionaries.base.MyApplication;

import app.analytics.core.event.EventTracker;
import app.dictionary.BaseSwipeBackActivity;
import app.dictionary.core.util.VipManager;
import common.inflater.ViewInflaterFactory;
import f.n.a.d.a;

import java.util.List;

import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeFeedBack;
import static com.bafenyi.zh.bafenyilib.util.Enum.UrlType.UrlTypeMoreApp;

public class SettingActivity extends BaseSwipeBackActivity {

    /**
     * All eight bound fields are set by SettingActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.ll_moreapp)
    public LinearLayout ll_MoreApps;
    @BindView(R.id.tv_gengduo)
    public TextView mMoreAppsInternal;
    @BindView(R.id.banneView)
    public Banner bannerView;
    @BindView(R.id.tv_huiyuan)
    public TextView tvHuiyuan;
    @BindView(R.id.red_point_view)
    public View mRedPointView;
    @BindView(R.id.cl_banner_outer)
    public ConstraintLayout mClBannerOuter;
    @BindView(R.id.iv_banner_close)
    public ImageView mBannerAdClose;
    @BindView(R.id.iv_banner_flag)
    public ImageView mBannerAdFlag;

    /**
     * Empty implementation of f.n.a.c.a<String>; set_more_app hands a new instance to the banner
     * on each fill.
     */
    public class BannerImageLoader implements f.n.a.c.a<String> {
    }

    @Override
    public void onPrepareCreate() {
        // A Factory2 only affects views inflated after it is installed, so this has to run before
        // the layout is inflated.
        LayoutInflaterCompat.setFactory2(getLayoutInflater(), new ViewInflaterFactory());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        super.initView();

        bannerView.M = new a() {
        };
        // Pictures already held by BFYConfig fill the banner straight away; a null or empty list
        // starts a fetch instead.
        if (BFYConfig.getMoreAppPics() == null || BFYConfig.getMoreAppPics().size() <= 0) {
            // The callback's own arguments are not read; BFYConfig is checked again, and the
            // banner is filled and shown only if the list is now non-empty, otherwise set to GONE.
            // The work is posted with runOnUiThread because views may only be changed on the main
            // thread.
            BFYRequest.getMoreAppPic((errCode, pics) -> runOnUiThread(() -> {
                if (BFYConfig.getMoreAppPics() != null && BFYConfig.getMoreAppPics().size() > 0) {
                    set_more_app();
                    bannerView.setVisibility(View.VISIBLE);
                } else {
                    bannerView.setVisibility(View.GONE);
                }
            }));
        } else {
            set_more_app();
        }

        // Runs right after the fetch starts, without waiting for it, so the preference settles the
        // block's layout before any fetched pictures arrive.
        dispatchMoreAppsUI();
    }

    private void dispatchMoreAppsUI() {
        // Reads true when the key was never written; the banner close case in onNoDoubleClick is
        // what stores false.
        boolean showMoreApps = PreferenceUtil.getBoolean("isShowMoreApp", true);
        if (showMoreApps) {
            showMoreAppUI();
        } else {
            hideMoreAppUI();
        }
    }

    private void showMoreAppUI() {
    }

    /**
     * Strips the more-app block: the banner leaves ll_MoreApps, which loses its background and
     * side margins, and the outer banner frame gets a 12dp top margin and loses its close and flag
     * icons. The casts expect ll_MoreApps inside a ConstraintLayout and mClBannerOuter inside a
     * LinearLayout; any other parent type throws ClassCastException.
     */
    private void hideMoreAppUI() {
        //Remove more app ui
        ll_MoreApps.removeView(bannerView);
        ll_MoreApps.setBackgroundColor(Color.TRANSPARENT);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ll_MoreApps.getLayoutParams();
        layoutParams.setMarginStart(0);
        layoutParams.setMarginEnd(0);
        ll_MoreApps.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mClBannerOuter.getLayoutParams();

        int topMarginDp = 12;
        // Converts dp to pixels with the system display density and rounds half up; at density
        // 2.75, 12 * 2.75 + 0.5 = 33.5, which truncates to 33 px.
        params.topMargin = (int) (topMarginDp * Resources.getSystem().getDisplayMetrics().density + 0.5f);

        mClBannerOuter.setLayoutParams(params);
        mClBannerOuter.removeView(mBannerAdClose);
        mClBannerOuter.removeView(mBannerAdFlag);
    }

    // Fills the banner with the more-app pictures, sets up its indicators and pager, then starts it
    private void set_more_app() {
        // Precondition: BFYConfig.getMoreAppPics() is non-null. Both callers check that it is
        // non-empty first, and a null list would throw at addAll.
        BannerImageLoader imageLoader = new BannerImageLoader();
        Banner banner = this.bannerView;
        List<String> moreAppPics = BFYConfig.getMoreAppPics();
        // Clearing first makes a repeated fill replace the earlier pictures instead of appending
        // to them.
        banner.y.clear();
        banner.y.addAll(moreAppPics);
        banner.z = imageLoader;
        banner.s = moreAppPics.size();
        int pageLimit = BFYConfig.getMoreAppPics().size();
        ViewPager pager = banner.C;
        if (pager != null) {
            // ViewPager keeps this many pages alive on each side of the current one, so every
            // picture stays loaded.
            pager.setOffscreenPageLimit(pageLimit);
        }
        // With g set to 0, the switch below takes its default branch and neither the text branch
        // nor the indicator branch runs. Only J's visibility, the start position and the pager
        // setup take effect.
        banner.g = 0;
        int count = banner.s;
        // A positive count also keeps the modulo on s below from dividing by zero; with no
        // pictures, only J is made visible.
        if (count > 0) {
            int indicatorVisibility;
            // A single picture hides the selected indicator view, and two or more show it.
            if (count > 1) {
                indicatorVisibility = View.VISIBLE;
            } else {
                indicatorVisibility = View.GONE;
            }
            LinearLayout indicatorLayout;
            switch (banner.g) {
                case 1:
                case 6:
                    banner.G.setVisibility(indicatorVisibility);
                    break;
                case 2:
                    banner.F.setVisibility(indicatorVisibility);
                    break;
                case 3:
                    banner.E.setVisibility(indicatorVisibility);
                    banner.a();
                    break;
                case 4:
                    indicatorLayout = banner.G;
                    indicatorLayout.setVisibility(indicatorVisibility);
                    banner.a();
                    break;
                case 5:
                    indicatorLayout = banner.H;
                    indicatorLayout.setVisibility(indicatorVisibility);
                    banner.a();
                    break;
                default:
                    break;
            }
            banner.J.setVisibility(View.GONE);
            int style = banner.g;
            if (style != 1 && style != 4 && style != 5 && style != 6) {
                if (style == 3) {
                    banner.E.setText("1/" + banner.s);
                } else if (style == 2) {
                    banner.F.setText("1/" + banner.s);
                }
            } else {
                // Rebuilds one ImageView per picture, with image m for the first and n for the
                // rest, each with margin a_4 on both sides and recorded in A. Styles 1 and 4 add
                // it to G and style 5 adds it to H, both at size c by d; style 6 adds it to G at
                // wrap-content size.
                banner.A.clear();
                banner.G.removeAllViews();
                banner.H.removeAllViews();
                for (int i = 0; i < banner.s; i++) {
                    ImageView indicator = new ImageView(banner.B);
                    indicator.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    LinearLayout.LayoutParams sizedParams = new LinearLayout.LayoutParams(banner.c, banner.d);
                    sizedParams.rightMargin = sizedParams.leftMargin = banner.a_4;
                    LinearLayout.LayoutParams wrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    wrapParams.rightMargin = wrapParams.leftMargin = banner.a_4;
                    indicator.setImageResource(i == 0 ? banner.m : banner.n);
                    banner.A.add(indicator);
                    int indicatorStyle = banner.g;
                    LinearLayout indicatorContainer;
                    if (indicatorStyle != 1 && indicatorStyle != 4) {
                        if (indicatorStyle != 5) {
                            if (indicatorStyle == 6) {
                                banner.G.addView(indicator, wrapParams);
                            }
                            continue;
                        }
                        indicatorContainer = banner.H;
                    } else {
                        indicatorContainer = banner.G;
                    }
                    indicatorContainer.addView(indicator, sizedParams);
                }
                int gravity = banner.v;
                // A value of -1 leaves G's gravity unchanged.
                if (gravity != -1) {
                    banner.G.setGravity(gravity);
                }
            }
            // With l set, t is the largest multiple of s not above 2500, plus 1, plus u when 0 < u
            // < s. For s = 3 and u = 2, 2500 % 3 = 1, so t = 2499 + 1 + 2 = 2502; with u out of
            // range, t = 2500.
            if (banner.l) {
                int startIndex = banner.u;
                int currentItem;
                if (startIndex > 0) {
                    int total = banner.s;
                    if (startIndex < total) {
                        currentItem = 2500 - 2500 % total + 1 + startIndex;
                    } else {
                        currentItem = 2500 - 2500 % banner.s + 1;
                    }
                } else {
                    currentItem = 2500 - 2500 % banner.s + 1;
                }
                banner.t = currentItem;
                banner.w = 1;
            } else {
                // Without l, t is u only when 0 < u < s and is 0 otherwise; for example, s = 3 and
                // u = 5 give 0.
                int startIndex = banner.u;
                if (startIndex > 0 && startIndex < banner.s) {
                    banner.t = startIndex;
                } else {
                    banner.t = 0;
                }
                banner.w = 0;
            }
            // The adapter and listener are created once, so a later fill reuses them and the
            // banner is not registered twice as a page listener.
            if (banner.K == null) {
                banner.K = banner.new b(null);
                banner.C.addOnPageChangeListener(banner);
            }
            // Setting the adapter again makes the pager rebuild its pages from the refreshed list
            // before it jumps to t.
            banner.C.setAdapter(banner.K);
            banner.C.setCurrentItem(banner.t);
            // Swiping is enabled only when k is set and there is more than one picture.
            if (banner.k && banner.s > 1) {
                banner.C.setScrollable(true);
            } else {
                banner.C.setScrollable(false);
            }
            banner.b();
        } else {
            banner.J.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNoDoubleClick(View view) {
        super.onNoDoubleClick(view);
        switch (view.getId()) {
            case R.id.cl_about_us:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            case R.id.tv_huiyuan://会员
                // Logs the member-entry click before opening HuiYaunActivity with type "setting"
                // and is_word_detail false.
                EventTracker.onEvent(this, "011_2.0.0_setting1");
                Intent intent = new Intent(this, HuiYaunActivity.class);
                intent.putExtra("type","setting");
                intent.putExtra("is_word_detail",false);
                startActivity(intent);
                break;
            case R.id.iv_banner_close:
                hideMoreAppUI();
                PreferenceUtil.put("isShowMoreApp", false);
                break;
            case R.id.tv_gengduo:
                BFYMethod.openUrl(this, UrlTypeMoreApp);
                break;
            case R.id.tv_fankui:
                BFYMethod.openUrl(this, UrlTypeFeedBack);
                break;
            case R.id.tv_fenxiang:
                BFYMethod.share(this);
                break;
            case R.id.tv_haoping:
                //跳转到评分页
                BFYMethod.score(this);
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        MyApplication.updatePrivacyVisibility(mRedPointView);

        // Looks the row up by id again instead of using ll_MoreApps; both refer to
        // R.id.ll_moreapp.
        BFYMethod.setShowMoreApp(findViewById(R.id.ll_moreapp));

        // Is Vip
        if (VipManager.getInstance().isVip()) {
            tvHuiyuan.setVisibility(View.GONE);
        } else {//不是会员
            tvHuiyuan.setVisibility(View.VISIBLE);
        }
        // Ad review period
        if (BFYMethod.isReviewState()) {
            tvHuiyuan.setVisibility(View.GONE);
        }

    }
}
