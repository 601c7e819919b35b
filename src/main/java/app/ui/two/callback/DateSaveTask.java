/*
 * Writes a fetched almanac bean to the local database after stamping it with the yyyy-MM-dd key of
 * its timestamp, matching the key DateLoadTask queries.
 */
package app.ui.two.callback;

import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.room.MyRoomDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateSaveTask implements Runnable {
    public final ChineseDateBean bean;
    public final long timestamp;

    public DateSaveTask(ChineseDateBean bean, long timestamp) {
        this.bean = bean;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        String dateStr = "";
        if (timestamp > 0) {
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
        }
        // A non-positive timestamp stores the row under an empty key.
        bean.setDateStr(dateStr);
        MyRoomDatabase.Companion.getDatabase().recordDao().insert(bean);
    }
}
