/*
 * A pager page that either shows the html it was created with or fetches a list from the server
 * and shows it as text. newInstance stores html, word and phase in the arguments, which the system
 * keeps when it recreates the fragment. lazyLoad picks the path by phase, and succeed, the
 * SearchMethod callback, formats the answer. Both paths end in show.
 */
package f.s.a.c;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.http.SearchMethod;
import com.cx.zsf.hzgk.R;

import app.dictionary.BaseSearchFragment;

/**
 * One page of DetailsPagerAdapter: phase 0 shows its html, other phases load their list
 * (buildSearchTitle) when the page is first shown.
 */
public class DetailsPageFragment extends BaseSearchFragment {

    public static DetailsPageFragment newInstance(String html, String word, int phase) {
        DetailsPageFragment fragment = new DetailsPageFragment();
        Bundle args = new Bundle();
        args.putString("html", html);
        args.putString("word", word);
        args.putInt("phase", phase);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_details_page;
    }

    @Override
    public void lazyLoad() {
        int phase = getArguments().getInt("phase");
        if (phase == 0) {
            // The html is never empty here, because DetailsPagerAdapter adds no phase-0 page for
            // empty html.
            show(Html.fromHtml(getArguments().getString("html")));
        } else {
            // Phases 100 to 500 are turned into the query with the word, and this fragment itself
            // receives the answer.
            SearchMethod.getInstance().getSearchList(buildSearchTitle(getArguments().getString("word"), phase), this);
        }
    }

    @Override
    public void succeed(GatherDataMoldel result, String query) {
        StringBuilder text = new StringBuilder();
        for (GatherDataMoldel.DataBean item : result.data) {
            // Each entry becomes "word：desc" followed by a blank line; word A with desc B gives
            // "A：B\n\n", and an empty desc leaves just "A\n\n".
            text.append(item.word).append(TextUtils.isEmpty(item.desc) ? "" : "：" + item.desc).append("\n\n");
        }
        show(text);
    }

    /**
     * An answer may arrive after the page has gone.
     */
    private void show(CharSequence text) {
        if (getView() != null) {
            ((TextView) getView().findViewById(R.id.tv_content)).setText(text);
        }
    }
}
