/*
 * Retrofit interface for the dictionary search endpoints. Each method sends a GET relative to the
 * client's base URL, with the map's entries as query parameters, and returns an RxJava Observable
 * of the parsed response bean.
 */
package app.dictionary;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.bean.SearchBen;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public interface DictionaryApi {
    @GET("hanyu/ajax/sugs")
    Observable<SearchBen> fetchSuggestions(@QueryMap Map<String, String> map);

    /**
     * Same query-map style as fetchSuggestions, but the body is parsed into GatherDataMoldel.
     */
    @GET("hanyu/ajax/search_list")
    Observable<GatherDataMoldel> fetchSearchList(@QueryMap Map<String, String> map);
}
