// Stand-in for the maker's SDK configuration: remote params and more-app pictures are empty until
// a run or test puts some, so every caller's default applies.
package com.bafenyi.zh.bafenyilib.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BFYConfig {
    private static final Map<String, String> otherParams = new HashMap<>();
    private static List<String> moreAppPics = new ArrayList<>();

    public static String getOtherParamsForKey(String key, String defValue) {
        String value = otherParams.get(key);
        return value != null ? value : defValue;
    }

    public static void putOtherParam(String key, String value) {
        otherParams.put(key, value);
    }

    public static List<String> getMoreAppPics() {
        return moreAppPics;
    }

    public static void setMoreAppPics(List<String> pics) {
        moreAppPics = pics;
    }

    // No ad server or statistics account is configured in this build.
    public static String getAdServer() {
        return "";
    }

    public static String getStaticticalAppid() {
        return "";
    }

    public static String getStatisticalAppSecret() {
        return "";
    }
}
