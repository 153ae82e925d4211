/*
 * Wraps a Retrofit client for the dictionary server and delivers each answer to a listener
 * together with the query that produced it. getInstance hands out one shared instance and rebuilds
 * it when the configured base URL changes. Both public calls put the word under "wd" and go
 * through request, which runs the call on the IO scheduler and reports on the Android main thread.
 * Failures become an error code: the HTTP status for an HttpException, and -1 for anything else.
 */
package com.belnorex.dictionaries.http;

import com.belnorex.dictionaries.bean.GatherDataMoldel;
import com.belnorex.dictionaries.bean.SearchBen;

import java.util.Collections;

import app.dictionary.DictionaryApi;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Requests to the dictionary server; answers arrive on the main thread.
 */
public class SearchMethod {

    public interface RequestResultListener<T> {
        void succeed(T result, String query);

        void error(int code);
    }

    private static SearchMethod instance;
    /**
     * base is captured at construction so that getInstance can see a changed property. The "/" is
     * appended because Retrofit requires a base URL to end with a slash.
     */
    private final String base = baseUrl();
    private final DictionaryApi api = new Retrofit.Builder()
            .baseUrl(base + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(DictionaryApi.class);

    /**
     * The dictionary server; the system property "dictionary.base.url" points it elsewhere.
     */
    public static String baseUrl() {
        return System.getProperty("dictionary.base.url", "https://hanyu.baidu.com");
    }

    public static synchronized SearchMethod getInstance() {
        // Setting the property between calls yields a client for the new server on the next call.
        if (instance == null || !instance.base.equals(baseUrl())) {
            instance = new SearchMethod();
        }
        return instance;
    }

    public void getSuggestions(String word, RequestResultListener<SearchBen> listener) {
        request(api.fetchSuggestions(Collections.singletonMap("wd", word)), word, listener);
    }

    public void getSearchList(String title, RequestResultListener<GatherDataMoldel> listener) {
        request(api.fetchSearchList(Collections.singletonMap("wd", title)), title, listener);
    }

    private <T> void request(Observable<T> call, String query, RequestResultListener<T> listener) {
        // The Disposable is not kept, so the listener is still called after its screen has gone;
        // DetailsPageFragment.show checks for that case.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> listener.succeed(result, query),
                        e -> listener.error(e instanceof HttpException ? ((HttpException) e).code() : -1));
    }
}
