/*
 * Ad SDK listener for the main activity: an error or a skip calls closeAd on it, and show and
 * success do nothing.
 */
package app.listeners;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;
import com.quarevex.mfwnlrlt.ui.MainActivity;

public class MainAdSkipListener implements ADSDKListener {
    private final MainActivity activity;

    public MainAdSkipListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The error code and reason are ignored; every error is treated the same as a skip.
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
