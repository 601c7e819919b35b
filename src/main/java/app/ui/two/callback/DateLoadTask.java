/*
 * Loads almanac data for one day. It first looks up cached rows by the formatted date and binds
 * the first hit on the main thread. Otherwise it requests the day from the server and hands the
 * response to DateResponseAction and failures to LoadErrorAction.
 */
package app.ui.two.callback;

import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.net.ServerApi;
import com.quarevex.mfwnlrlt.room.MyRoomDatabase;
import com.quarevex.mfwnlrlt.ui.two.TwoFragment;

import java.text.SimpleDateFormat;
import app.ad.sdk.MainHandler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import java.util.Date;
import java.util.List;

public final class DateLoadTask implements Runnable {
    public final TwoFragment fragment;
    public final int month;
    public final long date;
    public final int day;
    public final int year;

    public DateLoadTask(long date, TwoFragment fragment, int year, int month, int day) {
        this.date = date;
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void run() {
        String dateStr = "";
        // The cache key is yyyy-MM-dd in the default time zone, the same form DateSaveTask writes.
        // A non-positive timestamp leaves the key empty.
        if (date > 0) {
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(date));
        }
        // 先查本地缓存，没有时再请求接口
        List<ChineseDateBean> dateList = MyRoomDatabase.Companion.getDatabase().recordDao().queryByDate(dateStr);
        if (!(dateList == null || dateList.isEmpty())) {
            // bindAlmanac is posted to the main looper, so the view update happens on the UI
            // thread whatever thread runs this task.
            MainHandler.getInstance().post(() -> fragment.bindAlmanac(dateList.get(0)));
            return;
        }
        // The request date joins year, month and day without zero padding. subscribeOn moves the
        // call to the io scheduler, and observeOn delivers both callbacks on the main thread.
        ServerApi.getDateInfo(year + "-" + month + "-" + day).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DateResponseAction(fragment, date), new LoadErrorAction(fragment));
    }
}
