/*
 * Passes a loaded almanac bean and its timestamp to the main activity's TwoFragment. The update is
 * applied only while that fragment is attached; otherwise it is dropped.
 */
package app.listeners;

import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.ui.MainActivity;
import com.quarevex.mfwnlrlt.ui.two.TwoFragment;

/**
 * 更新UI就要判断页面是否在显示
 */
public final class TwoFragmentDateTask implements Runnable {
    private final MainActivity activity;
    private final ChineseDateBean chineseDate;
    private final long time;

    public TwoFragmentDateTask(final MainActivity activity, final ChineseDateBean chineseDate, final long time) {
        this.activity = activity;
        this.chineseDate = chineseDate;
        this.time = time;
    }

    @Override
    public final void run() {
        // activity.twoFragment must already be set when this runs, since it is used without a null
        // check.
        TwoFragment fragment = activity.twoFragment;
        // Both checks keep a detached fragment's views and lastTime from being touched.
        if (fragment.isAdded() && fragment.getContext() != null) {
            fragment.lastTime = time;
            fragment.bindAlmanac(chineseDate);
        }
    }
}
