package app.ui.two.callback;

import androidx.lifecycle.Observer;

import com.quarevex.mfwnlrlt.ui.two.TwoFragment;

import java.util.GregorianCalendar;

/**
 * Moves the shown day back or forward by one on a ViewModel signal, then reloads.
 */
public final class DayChangeObserver implements Observer {
    public final TwoFragment fragment;

    public DayChangeObserver(TwoFragment twoFragment) {
        this.fragment = twoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        TwoFragment twoFragment = this.fragment;
        Integer num = (Integer) obj;
        GregorianCalendar gregorianCalendar;
        long j;
        // 1：前一天，2：后一天
        if (num == null || num.intValue() != 1) {
            if (num != null && num.intValue() == 2) {
                j = twoFragment.lastTime;
                gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTimeInMillis(j);
                // Field 5 is Calendar.DATE, so adding one day rolls over month and year ends.
                gregorianCalendar.add(5, 1);
                twoFragment.lastTime = gregorianCalendar.getTimeInMillis();
                twoFragment.loadAlmanac();
                return;
            }
            // Any other value, including null, changes nothing.
            return;
        }
        j = twoFragment.lastTime;
        gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(j);
        gregorianCalendar.add(5, -1);
        twoFragment.lastTime = gregorianCalendar.getTimeInMillis();
        twoFragment.loadAlmanac();
    }
}
