// Stand-in for the maker's SDK requests: the more-app pictures come from BFYConfig.
package com.bafenyi.zh.bafenyilib.request;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;

import java.util.List;

public class BFYRequest {

    public interface MoreAppPicCallback {
        void onResult(int errCode, List<String> pics);
    }

    public static void getMoreAppPic(MoreAppPicCallback callback) {
        callback.onResult(0, BFYConfig.getMoreAppPics());
    }
}
