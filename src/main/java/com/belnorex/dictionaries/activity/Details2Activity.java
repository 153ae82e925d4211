/*
 * Shows details for a multi-character entry passed in the "KEY_" intent extra: one WordTextView
 * per character, a collect toggle, share, an audio button and a two-tab pager. initView records
 * the entry through WordBen. Then, unless z$i.e returns 1, it builds a search URL from the entry's
 * length and fetches and parses that page with Jsoup on a plain thread. The parsed tab-content
 * HTML, pinyin text and first audio link go to the UI thread, which fills the DetailsPagerAdapter,
 * the tab titles, the pinyin label and voiceUrl, and onLoadFinished then ends the loading dialog.
 * Clicks go through onNoDoubleClick, and an EventBus message of type 4 for the same entry opens a
 * g_2 built from dialog_pay_layout.
 */
package com.belnorex.dictionaries.activity;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.cx.zsf.hzgk.R;
import com.belnorex.dictionaries.bean.DBUtils;
import com.belnorex.dictionaries.bean.WordBen;
import com.belnorex.dictionaries.http.SearchMethod;
import com.belnorex.dictionaries.uitls.CustomTab;

import lib.common.util.toast.ToastUtil;
import f.q.a.d.z$i;
import app.ui.Details2PreparedListener;
import f.s.a.c.DetailsPagerAdapter;
import app.dictionary.BaseSwipeBackActivity;
import f.s.a.i.WordTextView;
import app.dictionary.core.util.EventMessage;

import org.jsoup.Connection;

import java.io.IOException;
import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import m.a.a.g_2;

/**
 * Implements OnPageChangeListener so onPageSelected can move the CustomTab when the pager is
 * swiped, while the tab's own listener moves the pager the other way.
 */
public class Details2Activity extends BaseSwipeBackActivity implements ViewPager.OnPageChangeListener{
    @BindView(R.id.ll_layout)
    public LinearLayout llLayout;
    @BindView(R.id.tv_pinyin)
    public TextView tvPinyin;
    @BindView(R.id.tv_bushou)
    public TextView tvBushou;
    @BindView(R.id.tv_bihua)
    public TextView tvBihua;
    @BindView(R.id.tv_wubi)
    public TextView tvWubi;
    @BindView(R.id.tab)
    public CustomTab tab;
    @BindView(R.id.vp_pager)
    public ViewPager vpPager;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_collect)
    public ImageView ivCollect;
    @BindView(R.id.iv_shard)
    public ImageView ivShard;
    @BindView(R.id.vl_voice)
    public ConstraintLayout vlvoice;
    @BindView(R.id.tv_shuaxin)
    public TextView shuaxin;
    @BindView(R.id.ll_no_net)
    public LinearLayout noNet;
    @BindView(R.id.ll_show_layout)
    public LinearLayout showLayout;
    public String word;
    /**
     * Audio address taken from the url attribute of the first link under #pinyin. When a refreshed
     * page has no link it keeps its old value but the voice layout is hidden, and an empty value
     * makes the voice click do nothing.
     */
    public String voiceUrl;
    public DetailsPagerAdapter adapter;
    /**
     * Replaced by a new instance on every play; onDestroy stops, releases and nulls it.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage s) {
        // Reacts only to type 4 messages whose key equals this screen's own entry, so other open
        // detail screens ignore them. The handler for iv_cloce calls dialog.a.a().
        if (s.type == 4 && s.key.equals(getIntent().getStringExtra("KEY_"))) {
            g_2 payDialog = new g_2(Details2Activity.this);
            payDialog.b(R.layout.dialog_pay_layout);
            payDialog.a(ContextCompat.getColor(this, R.color.b_20));
            payDialog.a(R.id.iv_cloce, (dialog, v) -> dialog.a.a());
            payDialog.b();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // The views registered here are the ones onNoDoubleClick switches on, and tvPinyin and
        // vlvoice share its playback branch.
        setOnClick(ivCollect);
        setOnClick(ivShard);
        setOnClick(tvPinyin);
        setOnClick(ivBack);
        setOnClick(vlvoice);

        setOnClick(shuaxin);
        word = getIntent().getStringExtra("KEY_");
        // An empty or missing entry closes the screen before anything else is set up, so nothing
        // is fetched and no EventBus registration happens.
        if (TextUtils.isEmpty(word)) {
            finish();
            return;
        }
        ivCollect.setSelected(DBUtils.isCollect(word));
        // Cleared first because the refresh button calls initView again; without it the character
        // views would be added a second time.
        llLayout.removeAllViews();
        // Adds one WordTextView per UTF-16 char, so a three-character entry gives three views.
        for (int i = 0; i < word.length(); i++) {
            llLayout.addView(new WordTextView(this,word.substring(i,i+1),true));
        }

        // Type 2 is passed here, while DetailsActivity passes 1 for single characters.
        adapter = new DetailsPagerAdapter(getSupportFragmentManager(), 2, word);
        vpPager.setAdapter(adapter);
        vpPager.setOffscreenPageLimit(3);
        vpPager.addOnPageChangeListener(this);
        tab.setListener(index -> vpPager.setCurrentItem(index));
        new WordBen().add_data(word);


        // When z$i.e returns 1, only the noNet layout shows and no request is made; its tv_shuaxin
        // button reruns initView.
        if (z$i.e(this) == 1) {
            noNet.setVisibility(View.VISIBLE);
            showLayout.setVisibility(View.GONE);
        } else {
            noNet.setVisibility(View.GONE);
            showLayout.setVisibility(View.VISIBLE);
            final String query = word;
            showDialog();
            new Thread(() -> {
                String url;
                // The query suffix depends on length: length 1 adds from=zici, length 3 adds
                // ptype=zici&tn=sug_click, and any other length, such as a two-character entry,
                // adds only ptype=zici. The entry is concatenated without URL encoding.
                if (query.length() == 1) {
                    url = SearchMethod.baseUrl() + "/s?wd=" + query + "&from=zici";
                } else if (query.length() == 3) {
                    url = SearchMethod.baseUrl() + "/s?wd=" + query + "&ptype=zici&tn=sug_click";
                } else {
                    url = SearchMethod.baseUrl() + "/s?wd=" + query + "&ptype=zici";
                }
                Connection conn;
                try {
                    conn = Jsoup.connect(url);
                } catch (Exception e) {
                    // A failure here ends loading with code 2, which clears the adapter.
                    onLoadFinished(2);
                    return;
                }
                try {
                    Document doc = conn.get();
                    Elements elements = doc.getElementsByClass("tab-content");
                    // If the page has no #pinyin element, el is null, the next call throws, and
                    // the outer catch reports code 2.
                    Element el = doc.getElementById("pinyin");
                    Elements pinyinEls = el.getElementsByTag("b");
                    Elements linkEls = el.getElementsByTag("a");
                    // Views and the adapter are touched only inside runOnUiThread; the Elements
                    // parsed on the worker thread are captured by the lambda.
                    runOnUiThread(() -> {
                        int size = elements.size();
                        // At most two tab-content blocks are used. Two or more fill both slots,
                        // one fills only the first slot, and none passes null for both. The pinyin
                        // list handed over is always empty here.
                        if (size > 1) {
                            adapter.setData(elements.get(0).html(), elements.get(1).html(), pinyinEls.text(), new ArrayList<>());
                        } else if (size == 1) {
                            adapter.setData(elements.get(0).html(), null, pinyinEls.text(), new ArrayList<>());
                        } else {
                            adapter.setData(null, null, pinyinEls.text(), new ArrayList<>());
                        }
                        tab.setTitles(adapter.titles);
                        // Brackets are stripped for display, so "[ni hao]" becomes "ni hao".
                        tvPinyin.setText(pinyinEls.text().replace("[", "").replace("]", ""));
                        if (linkEls.size() != 0){
                            voiceUrl = linkEls.get(0).attr("url");
                            vlvoice.setVisibility(View.VISIBLE);
                        }else {
                            vlvoice.setVisibility(View.GONE);
                        }
                        // Code 1 only dismisses the dialog; the adapter keeps the new data.
                        onLoadFinished(1);
                    });
                } catch (Exception e) {
                    onLoadFinished(2);
                }
            }).start();
        }

        // The isRegistered check keeps repeated initView calls from registering a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onNoDoubleClick(View v) {
        super.onNoDoubleClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_shard:
                BFYMethod.share(this);
                break;
            case R.id.iv_collect:
                // Called with tag "2". isCollect is then read back, so the icon and the toast show
                // the stored state after the call.
                DBUtils.saveCollectSqlQL(word, "2");
                v.setSelected(DBUtils.isCollect(word));
                ToastUtil.showShort(DBUtils.isCollect(word)?"已收藏":"取消收藏");
                // Posts an EventMessage of type 2 to other subscribers after each collect change.
                EventBus.getDefault().post(new EventMessage(2));
                break;
            case R.id.vl_voice:
            case R.id.tv_pinyin:
                if (TextUtils.isEmpty(voiceUrl)){
                    return;
                }
                // The previous player is stopped, reset and released before a fresh one is made,
                // so only the newest player is kept.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                    mediaPlayer.reset();
                    mediaPlayer.release();
                }
                mediaPlayer = new MediaPlayer();
                try {
                    mediaPlayer.setDataSource(voiceUrl);
                    //设置音频流的类型  
                    mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    //异步准备
                    mediaPlayer.prepareAsync();
                    // Details2PreparedListener receives this activity and is called when
                    // asynchronous preparation completes.
                    mediaPlayer.setOnPreparedListener(new Details2PreparedListener(Details2Activity.this));
                } catch (IOException e) {
                    // A bad data source is only logged, and voiceUrl stays set for the next tap.
                    e.printStackTrace();
                }
                break;
            case R.id.tv_shuaxin:
                // Refresh reruns the whole setup, including the character views, a new adapter and
                // a new fetch.
                initView();
                break;
        }
    }

    /**
     * Code 2 marks a failure and clears the adapter when it exists; every code dismisses the
     * loading dialog.
     */
    public void onLoadFinished(int code) {
        if (code == 2 && adapter != null) {
            adapter.clear();
        }
        super.dismissDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details2;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Keeps the tab in step when the user swipes between pages.
        tab.setSelectTab(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onDestroy() {
        // Stops and releases the current player before the base class is destroyed, and nulls the
        // field.
        mediaPlayer.stop();
        mediaPlayer.release();
        mediaPlayer = null;
        super.onDestroy();
    }
}
