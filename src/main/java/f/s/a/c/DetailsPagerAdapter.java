package f.s.a.c;

import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.belnorex.dictionaries.bean.SpellModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the character (type 1) and word (type 2) screens: the explanations, then the lists
 * that load when first shown. titles names one tab per page.
 */
public class DetailsPagerAdapter extends FragmentStatePagerAdapter {
    public final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();
    private final int type;
    private final String word;

    public DetailsPagerAdapter(FragmentManager fm, int type, String word) {
        super(fm);
        this.type = type;
        this.word = word;
    }

    /**
     * An empty or null html gives no page.
     */
    public void setData(String basic, String detail, String pinyin, List<SpellModel> spells) {
        add("基本释义", basic, 0);
        add("详细释义", detail, 0);
        if (type == 1) {
            add("组词", null, 100);
            add("成语", null, 200);
        } else {
            add("近义词", null, 300);
            add("反义词", null, 400);
            add("造句", null, 500);
        }
        notifyDataSetChanged();
    }

    private void add(String title, String html, int phase) {
        if (phase == 0 && TextUtils.isEmpty(html)) {
            return;
        }
        titles.add(title);
        pages.add(DetailsPageFragment.newInstance(html, word, phase));
    }

    public void clear() {
        titles.clear();
        pages.clear();
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    /**
     * Pages are rebuilt after every change.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
