// Stand-in for the ad service's SDK (not served by any registry): the callbacks of one ad request.
package com.hhjz.adlib.adUtils.interceptors;

public interface ADSDKListener {
    void success();

    void error(int code, String msg);

    void show();

    void skip();
}
