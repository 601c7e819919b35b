/*
 * Runnable that asks the shared AdManager for a throttled ad using the position and label given at
 * construction. Callbacks go to WebViewAdSkipListener, which closes the ad on an error or a skip.
 */
package app.listeners;

import app.ad.sdk.AdManager;
import com.quarevex.mfwnlrlt.ui.WebViewActivity;

public final class WebViewAdTask implements Runnable {
    private final WebViewActivity activity;
    private final int adPosition;
    private final String adText;

    public WebViewAdTask(WebViewActivity activity, int adPosition, String adText) {
        this.activity = activity;
        this.adPosition = adPosition;
        this.adText = adText;
    }

    @Override
    public final void run() {
        AdManager.getInstance().loadAdThrottled(activity, adPosition, adText, new WebViewAdSkipListener(activity));
    }
}
