/*
 * Ad SDK listener for the web view screen: an error or a skip calls closeAd on the activity, and
 * show and success do nothing.
 */
package app.listeners;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.quarevex.mfwnlrlt.ui.WebViewActivity;

public class WebViewAdErrorListener implements ADSDKListener {
    private final WebViewActivity activity;

    public WebViewAdErrorListener(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * The error code and reason are ignored; every error closes the ad just like a skip.
     */
    @Override
    public void error(int code, String reason) {
        activity.closeAd();
    }

    @Override
    public void skip() {
        activity.closeAd();
    }

    @Override
    public void show() {

    }

    @Override
    public void success() {

    }
}
