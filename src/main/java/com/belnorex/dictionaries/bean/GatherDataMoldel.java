package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * Result of hanyu/ajax/search_list: words, idioms, synonyms, antonyms or sentences.
 */
public class GatherDataMoldel {
    public List<DataBean> data;

    public static class DataBean {
        public String word;
        public String desc;
    }
}
