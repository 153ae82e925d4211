/*
 * Shows the details of a single-character entry from the "KEY_" intent extra, and holds the static
 * entry points that open either this screen or Details2Activity. initView records the entry.
 * Unless z$i.e returns 1, it fetches a fixed search URL with Jsoup on a plain thread and reads
 * radical, stroke count, wubi, pinyin with audio links, and the tab-content blocks; the UI thread
 * then fills the labels, SpellViews and pager. Each SpellView reports clicks to onClick, which
 * plays the given address. openWord and openWordDirect share a one-second click guard, and for
 * users who are not VIP while ads are shown they spend one lookCount or fall back to
 * showVipDialog.
 */
package com.belnorex.dictionaries.activity;

import android.animation.Animator;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.bean.DBUtils;
import com.belnorex.dictionaries.bean.SpellModel;
import com.belnorex.dictionaries.bean.WordBen;
import com.belnorex.dictionaries.http.SearchMethod;
import com.belnorex.dictionaries.uitls.CustomTab;

import lib.common.util.toast.ToastUtil;
import f.q.a.d.z$i;
import app.ui.DetailsRewardCallback;
import app.ui.DetailsPreparedListener;
import f.s.a.c.DetailsPagerAdapter;
import app.dictionary.BaseSwipeBackActivity;
import app.dictionary.core.ad.RewardAdHelper;
import f.s.a.i.SpellView;
import app.dictionary.core.util.EventMessage;
import app.dictionary.core.util.VipManager;
import app.analytics.core.event.EventTracker;

import h.k.b;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import m.a.a.g_2;
import m.a.a.v;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements SpellClickListener so each SpellView added for a pinyin reading calls onClick with
 * its audio address, and OnPageChangeListener so swipes move the tab.
 */
public class DetailsActivity extends BaseSwipeBackActivity implements SpellView.SpellClickListener, ViewPager.OnPageChangeListener{

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_bushou)
    public TextView tvBushou;
    @BindView(R.id.tv_bihua)
    public TextView tvBihua;
    @BindView(R.id.tv_wubi)
    public TextView tvWubi;
    @BindView(R.id.add_view)
    public LinearLayout addView;
    @BindView(R.id.tab)
    public CustomTab tab;
    @BindView(R.id.vp_pager)
    public ViewPager vpPager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_shard)
    public ImageView ivShard;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.tv_shuaxin)
    public TextView shuaxin;
    @BindView(R.id.ll_no_net)
    public LinearLayout noNet;
    @BindView(R.id.ll_show_layout)
    public LinearLayout showLayout;
    /**
     * Gets one SpellModel per tab-content block, holding its text and its HTML.
     */
    public List<SpellModel> explainList = new ArrayList<>();
    /**
     * One SpellModel per pinyin reading with its audio url; the worker thread replaces it with a
     * new list on every fetch.
     */
    public List<SpellModel> pinyinList = new ArrayList<>();
    public DetailsPagerAdapter adapter;
    public String word;
    /**
     * Replaced on each onClick; onDestroy stops, releases and nulls it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage s) {
        // Only type 4 messages whose key equals this screen's entry open the g_2 built from
        // dialog_pay_layout.
        if (s.type == 4 && s.key.equals(getIntent().getStringExtra("KEY_"))) {
            g_2 payDialog = new g_2(DetailsActivity.this);
            payDialog.b(R.layout.dialog_pay_layout);
            payDialog.a(ContextCompat.getColor(this, R.color.b_20));
            payDialog.a(R.id.iv_cloce, (dialog, v) -> dialog.a.a());
            payDialog.b();
        }
    }

    @Override
    public void initView() {
        super.initView();
        word = getIntent().getStringExtra("KEY_");
        // Type 1 is passed for single characters, while Details2Activity passes 2.
        adapter = new DetailsPagerAdapter(getSupportFragmentManager(), 1, word);
        vpPager.setOffscreenPageLimit(3);
        vpPager.setAdapter(adapter);
        setOnClick(ivCollect);
        setOnClick(ivBack);
        setOnClick(ivShard);
        setOnClick(shuaxin);
        tvTitle.setText(word);
        // The icon starts from the stored collect state.
        ivCollect.setSelected(DBUtils.isCollect(word));
        vpPager.addOnPageChangeListener(this);
        tab.setListener(index -> vpPager.setCurrentItem(index));

        new WordBen().add_data(word);

        // When z$i.e returns 1, only the noNet layout shows and no request is made; tv_shuaxin
        // reruns initView.
        if (z$i.e(this) == 1) {
            noNet.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
        } else {
            noNet.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
            final String query = word;
            // The URL is fixed apart from the entry, which appears in both wd and query without
            // URL encoding.
            String url = SearchMethod.baseUrl() + "/zici/s?wd=" + query +
                    "&query=" + query +
                    "&srcid=28232&from=kg0&from=kg0";
            showDialog();
            new Thread(() -> {
                Connection conn;
                try {
                    // pinyinList is replaced before connecting, so the UI step only sees readings
                    // from this fetch.
                    pinyinList = new ArrayList<>();
                    conn = Jsoup.connect(url);
                } catch (Exception e) {
                    // On a connect failure the adapter is cleared and the loading dialog is
                    // dismissed, and the labels are left untouched.
                    if (adapter != null) {
                        adapter.clear();
                    }
                    dismissDialog();
                    return;
                }

                try {
                    Document doc = conn.get();
                    Elements elements = doc.getElementsByClass("tab-content");
                    Element radical = doc.getElementById("radical");
                    Element toneElement = doc.getElementById("tone_py");
                    Element strokeElement = doc.getElementById("stroke_count");
                    Element wubiElement = doc.getElementById("wubi");

                    // Pinyin readings are the b tags, and audio addresses are the url attribute of
                    // the a tags, both under #tone_py. A missing #tone_py throws here and ends in
                    // the outer catch.
                    Elements toneElements = toneElement.getElementsByTag("b");
                    Elements linkElements = toneElement.getElementsByTag("a");

                    // Pairs the b and a tags by index, so two readings use a tags 0 and 1. Fewer a
                    // tags than b tags throws, which clears the adapter.
                    for (int i = 0; i < toneElements.size(); i++) {
                        Element tone = toneElements.get(i);
                        Element link = linkElements.get(i);
                        pinyinList.add(new SpellModel(tone.text(), link.attr("url")));
                    }

                    // Stores each block's text and HTML; the text is also logged per index.
                    for (int i = 0; i < elements.size(); i++) {
                        explainList.add(new SpellModel(elements.get(i).text(), elements.get(i).html()));
                        Log.d("----------------------text:" + i + "---", elements.get(i).text());
                    }
                    runOnUiThread(() -> {
                        // Cleared so a refresh replaces the SpellViews instead of adding to them.
                        addView.removeAllViews();
                        // Each label is written only when childrenSize() exceeds 1, because child(1) is read.
                        // Otherwise the label keeps its previous text.
                        if (radical != null && radical.childrenSize() > 1) {
                            tvBushou.setText("部首：" + radical.child(1).text());
                        }
                        if (strokeElement != null && strokeElement.childrenSize() > 1) {
                            tvBihua.setText("笔画：" + strokeElement.child(1).text());
                        }
                        if (wubiElement != null && wubiElement.childrenSize() > 1) {
                            tvWubi.setText("五笔：" + wubiElement.child(1).text());
                        }

                        // Adds one SpellView per reading, with this activity as its click
                        // listener.
                        for (int i = 0; i < pinyinList.size(); i++) {
                            addView.addView(new SpellView(this, pinyinList.get(i), this));
                        }


                        // The pager needs at least two blocks. With two or more, block 1 goes in
                        // the first slot and block 0 in the second, along with the pinyin list.
                        // With one or none, the adapter is cleared and the tab titles are left as
                        // they are.
                        if (explainList.size() <= 1) {
                            adapter.clear();
                        } else {
                            adapter.setData(explainList.get(1).html, explainList.get(0).html, "", pinyinList);
                            tab.setTitles(adapter.titles);
                        }

                        dismissDialog();
                    });
                } catch (Exception e) {
                    // Any parse failure clears the adapter and dismisses the dialog; the labels
                    // keep their previous text.
                    if (adapter != null) {
                        adapter.clear();
                    }
                    dismissDialog();
                }
            }).start();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details;
    }

    @Override
    public void onClick(String url) {
        // Playback setup is posted through runOnUiThread whatever thread calls this. The old
        // player is stopped, reset and released before a new one is prepared from url.
        runOnUiThread(() -> {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                mediaPlayer.reset();
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(url);
                //设置音频流的类型  
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                //异步准备
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new DetailsPreparedListener(this));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab in step with a swipe.
        tab.setSelectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shard:
                BFYMethod.share(this);
                break;
            case R.id.iv_collect:
                // Called with tag "1". The icon and toast then read isCollect back, so they show
                // the stored state.
                DBUtils.saveCollectSqlQL(word, "1");
                ivCollect.setSelected(DBUtils.isCollect(word));
                ToastUtil.showShort(DBUtils.isCollect(word) ? "已收藏" : "取消收藏");
                // Other subscribers get an EventMessage of type 2 after each collect change.
                EventBus.getDefault().post(new EventMessage(2));
                break;
            case R.id.tv_shuaxin:
                // Refresh reruns initView, which creates a new adapter and starts a new fetch.
                initView();
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases the current player and nulls it before the base class is destroyed.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }


    /**
     * Opens the detail screen for text, or the VIP dialog with type 1 when the reading allowance
     * is used up.
     */
    public static void openWord(BFYBaseActivity mContext, String text) {
        // Calls within 1000 ms of the last accepted one are dropped: a call at 5000 ms is
        // accepted, and one at 5600 ms returns. lastClickTime is updated before the empty check,
        // so an empty text still starts the window.
        if ((System.currentTimeMillis() - lastClickTime) < 1000L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // These two literal labels are never opened as entries.
        if (text.equals("词语") || text.equals("成语")) {
            return;
        }
        // The allowance applies only when the user is not VIP, the review state is off and ads are
        // shown; otherwise the screen opens without spending anything.
        if (!VipManager.getInstance().isVip() && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            // A lookCount of 0 or below shows the VIP dialog and opens nothing. A positive count
            // is decremented first, so 3 becomes 2 and the screen opens.
            if (PreferenceUtil.getInt("lookCount", 0) <= 0) {
                showVipDialog(mContext, text, 1);
                return;
            } else {
                PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) - 1);
            }
        }
        Intent intent;
        // One-character text goes to DetailsActivity and any longer text to Details2Activity, both
        // with the text in the "KEY_" extra.
        if (text.length() == 1) {
            intent = new Intent(mContext, DetailsActivity.class);
        } else {
            intent = new Intent(mContext, Details2Activity.class);
        }
        intent.putExtra("KEY_", text);
        mContext.startActivity(intent);
    }

    /**
     * Uses the same click guard and allowance as openWord, but without the label filter, and
     * passes the caller's type to showVipDialog.
     */
    public static void openWordDirect(BFYBaseActivity mContext, String text, int type) {
        if ((System.currentTimeMillis() - lastClickTime) < 1000L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // VIP, the review state or no ads opens the screen directly without spending any
        // allowance.
        if (VipManager.getInstance().isVip() || BFYMethod.isReviewState() || !BFYMethod.isShowAdState()) {
            Intent intent;
            if (text.length() == 1) {
                intent = new Intent(mContext, DetailsActivity.class);
            } else {
                intent = new Intent(mContext, Details2Activity.class);
            }
            intent.putExtra("KEY_", text);
            mContext.startActivity(intent);
        } else  {
            // With no allowance left the VIP dialog is shown; otherwise one lookCount is spent
            // before opening.
            if (PreferenceUtil.getInt("lookCount", 0) <= 0) {
                showVipDialog(mContext, text, type);
            } else {
                PreferenceUtil.put("lookCount", PreferenceUtil.getInt("lookCount", 0) - 1);
                Intent intent;
                if (text.length() == 1) {
                    intent = new Intent(mContext, DetailsActivity.class);
                } else {
                    intent = new Intent(mContext, Details2Activity.class);
                }
                intent.putExtra("KEY_", text);
                mContext.startActivity(intent);
            }
        }
    }


    /**
     * Builds and shows a g_2 from dialog_vip_layout for key and keeps it in vipDialog. Its buttons
     * track events and start the reward ad, HuiYaunActivity or GetCountForAdActivity, each
     * carrying key. z$i.h(mContext) is called before building and again from the close handler.
     */
    public static void showVipDialog(BFYBaseActivity mContext, String key, int type) {
        try {
            z$i.h(mContext);
            g_2 dialogLayer = new g_2(mContext);
            vipDialog = dialogLayer;
            dialogLayer.b(R.layout.dialog_vip_layout);
            dialogLayer.a(ContextCompat.getColor(mContext, R.color.b_20));
            dialogLayer.b(true);
            dialogLayer.a(false);
            dialogLayer.a(0.05f);
            dialogLayer.a(new v.a() {
                @Override
                public Animator inAnim(View target) {
                    return b.a(target);
                }

                @Override
                public Animator outAnim(View target) {
                    return b.b(target);
                }
            });
            dialogLayer.a(R.id.iv_cloce, (dialog, v) -> {
                z$i.h(mContext);
                dialog.a.a();
            });
            // The callback hides iv_ad_flag in the review, no-ads and VIP cases, which are the
            // same cases in which openWord spends no allowance.
            dialogLayer.a(new v.b() {
                @Override
                public void a(g_2 dialog) {
                    if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState() || VipManager.getInstance().isVip()) {
                        dialog.c(R.id.iv_ad_flag).setVisibility(View.GONE);
                    }
                }
            });
            dialogLayer.b(R.id.ll_look_ad, (dialog, v) -> {
                EventTracker.onEvent(mContext, "006_2.0.0_ad2");
                // DetailsRewardCallback receives key and type, and the dialog itself is passed to
                // RewardAdHelper.
                RewardAdHelper.show(mContext, new DetailsRewardCallback(mContext, key, type), dialog);
            });
            // Both this button and get_count_ll start their screen with is_word_detail set and the
            // entry as word.
            dialogLayer.b(R.id.tv_huiyuan, (dialog, v) -> mContext.startActivity(new Intent(mContext, HuiYaunActivity.class).putExtra("type", "detail").putExtra("is_word_detail", true).putExtra("word", key).putExtra("report", "noCount")));
            dialogLayer.b(R.id.get_count_ll, (dialog, v) -> mContext.startActivity(new Intent(mContext, GetCountForAdActivity.class).putExtra("is_word_detail", true).putExtra("word", key)));
            dialogLayer.b();
            EventTracker.onEvent(mContext, "005_2.0.0_function4");
        } catch (IllegalArgumentException e) {
            Log.d("", "--------- " + e.getMessage());
        }
    }


    /**
     * Shared by openWord and openWordDirect, so a call accepted by either starts the one-second
     * window for both.
     */
    public static long lastClickTime;
    /**
     * Set to each newly built VIP dialog.
     */
    public static g_2 vipDialog;
}
