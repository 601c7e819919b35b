/*
 * Runnable that asks the ad manager to load an ad for the detail screen with type 13 (tag "cp13"),
 * using the activity as the context and for its listener.
 */
package app.detail.listener;

import com.quarevex.mfwnlrlt.ui.three.DetailActivity;

import app.ad.sdk.AdManager;

public final class DetailAdTask implements Runnable {
    public final DetailActivity activity;

    public DetailAdTask(DetailActivity detailActivity) {
        this.activity = detailActivity;
    }

    @Override
    public final void run() {
        // This goes through the throttled path, so a run within 500 ms of the last accepted load
        // does nothing.
        AdManager.getInstance().loadAdThrottled(activity, 13, "节气详情界面每10s弹出一个插屏", new DetailAdListener(activity));
    }
}
