/*
 * LiveData observer that moves the fragment's current day. Value 1 shifts lastTime back one day
 * and 2 shifts it forward one day, and both then reload the almanac; null and any other value are
 * ignored.
 */
package app.ui.two.callback;

import androidx.lifecycle.Observer;

import com.quarevex.mfwnlrlt.ui.two.TwoFragment;

import java.util.Calendar;
import java.util.GregorianCalendar;

public final class DayChangeObserver implements Observer {
    public final TwoFragment fragment;

    public DayChangeObserver(TwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        Integer num = (Integer) obj;
        GregorianCalendar gregorianCalendar;
        // 1：前一天，2：后一天
        if (num == null || num.intValue() != 1) {
            if (num != null && num.intValue() == 2) {
                gregorianCalendar = new GregorianCalendar();
                gregorianCalendar.setTimeInMillis(fragment.lastTime);
                // Adding one day rolls over month and year ends.
                gregorianCalendar.add(Calendar.DATE, 1);
                fragment.lastTime = gregorianCalendar.getTimeInMillis();
                fragment.loadAlmanac();
                return;
            }
            return;
        }
        gregorianCalendar = new GregorianCalendar();
        gregorianCalendar.setTimeInMillis(fragment.lastTime);
        // add on DATE keeps the time of day and rolls back across month and year starts. Going
        // back from the first of a month lands on the last day of the previous month.
        gregorianCalendar.add(Calendar.DATE, -1);
        fragment.lastTime = gregorianCalendar.getTimeInMillis();
        fragment.loadAlmanac();
    }
}
