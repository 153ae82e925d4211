/*
 * Gson fills data with the suggestion entries, each carrying only a name.
 */
package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * Suggestions of hanyu/ajax/sugs.
 */
public class SearchBen {
    public List<DataBean> data;

    public static class DataBean {
        public String name;
    }
}
