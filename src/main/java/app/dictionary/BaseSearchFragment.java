/*
 * Search base fragment whose request callbacks do nothing by default. buildSearchTitle turns a
 * query plus a phase code into a title string.
 */
package app.dictionary;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.http.SearchMethod;

public abstract class BaseSearchFragment extends BaseLazyFragment implements SearchMethod.RequestResultListener<GatherDataMoldel> {
    @Override
    public void succeed(GatherDataMoldel result, String query) {
    }

    @Override
    public void error(int code) {
    }

    public String buildSearchTitle(String query, int mCurrentWordPhase) {
        // For example, query "好" with code 400 gives "好反义词有哪些"; a code outside 100–500 falls
        // through and returns an empty string.
        switch (mCurrentWordPhase){
            case 100:
                return query + "组词有哪些";
            case 400:
                return query + "反义词有哪些";
            case 200:
                return query + "成语有哪些";
            case 300:
                return query + "近义词有哪些";
            case 500:
                return query + "的造句";
        }
        return "";
    }

}
