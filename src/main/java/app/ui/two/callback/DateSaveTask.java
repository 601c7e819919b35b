package app.ui.two.callback;

import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.room.MyRoomDatabase;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stores a fetched bean under its yyyy-MM-dd key. DateResponseAction runs it on the fragment's
 * single-thread executor.
 */
public final class DateSaveTask implements Runnable {
    public final ChineseDateBean bean;
    public final long timestamp;

    public DateSaveTask(ChineseDateBean chineseDateBean, long j) {
        this.bean = chineseDateBean;
        this.timestamp = j;
    }

    @Override
    public final void run() {
        ChineseDateBean chineseDateBean = this.bean;
        long j = this.timestamp;
        String obj = "";
        if (j > 0) {
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(j));
            obj = format;
        }
        // DateLoadTask queries by this string, so both formats must stay identical.
        chineseDateBean.setDateStr(obj);
        MyRoomDatabase.Companion.getDatabase().RecordDao().insert(chineseDateBean);
    }
}
