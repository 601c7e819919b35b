package app.home.listener;

import app.ad.sdk.AdManager;
import com.quarevex.mfwnlrlt.ui.home.FsActivity;

public final class FsActivityAdTask implements Runnable {
    private final FsActivity activity;

    public FsActivityAdTask(FsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Error and skip go to FsAdListener; position and label are fixed for this screen.
        AdManager.getInstance().loadAdThrottled(activity, 14, "风水详情界面每10s弹出一个插屏", new FsAdListener(activity));
    }
}
