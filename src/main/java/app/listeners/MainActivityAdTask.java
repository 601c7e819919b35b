/*
 * Runnable that asks the shared AdManager for a throttled ad at position 9 for the main activity,
 * with MainAdSkipListener handling callbacks.
 */
package app.listeners;

import app.ad.sdk.AdManager;
import com.quarevex.mfwnlrlt.ui.MainActivity;

public final class MainActivityAdTask implements Runnable {
    private final MainActivity activity;

    public MainActivityAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AdManager.getInstance().loadAdThrottled(activity, 9, "首页四个tab每十秒展示个插屏", new MainAdSkipListener(activity));
    }
}
