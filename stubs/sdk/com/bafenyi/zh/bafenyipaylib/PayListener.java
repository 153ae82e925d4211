// Stand-in for the maker's billing SDK listener.
package com.bafenyi.zh.bafenyipaylib;

public interface PayListener {
    interface GetPayResult {
        void onSuccess();
    }
}
