package app.dictionary;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.bean.SearchBen;

import java.util.Map;

import o.l0.r;

/**
 * Both endpoint paths have no leading slash, and each call takes all of its request parameters as
 * a single map.
 */
public interface DictionaryApi {
    @o.l0.e_2("hanyu/ajax/sugs")
    g.a.f_2<SearchBen> fetchSuggestions(@r Map<String, String> map);

    @o.l0.e_2("hanyu/ajax/search_list")
    g.a.f_2<GatherDataMoldel> fetchSearchList(@r Map<String, String> map);
}
