/*
 * Stamps a ChineseDateBean with its day as yyyy-MM-dd text in the device time zone, then inserts
 * it through the Room record DAO. HomeDateResponseHandler runs it on the fragment's executor.
 */
package app.home.listener;

import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.room.MyRoomDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateRecordSaveTask implements Runnable {
    private final ChineseDateBean dateBean;
    private final long timestamp;

    public DateRecordSaveTask(ChineseDateBean dateBean, long timestamp) {
        this.dateBean = dateBean;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String dateStr;
        // A zero or negative timestamp stores an empty date string instead of formatting the
        // epoch.
        if (timestamp <= 0L) {
            dateStr = "";
        } else {
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
        }
        dateBean.setDateStr(dateStr);
        MyRoomDatabase.Companion.getDatabase().recordDao().insert(dateBean);
    }
}
