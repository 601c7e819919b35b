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

/**
 * Loads one day's almanac, reading the local cache first and calling the server only on a miss.
 */
public final class DateLoadTask implements Runnable {
    public final TwoFragment fragment;
    public final int month;
    public final long date;
    public final int day;
    public final int year;

    public DateLoadTask(long j, TwoFragment twoFragment, int i, int i2, int i3) {
        this.date = j;
        this.fragment = twoFragment;
        this.year = i;
        this.month = i2;
        this.day = i3;
    }

    @Override
    public final void run() {
        long j = this.date;
        TwoFragment twoFragment = this.fragment;
        int i = this.year;
        int i2 = this.month;
        int i3 = this.day;
        String obj = "";
        // This key must match the yyyy-MM-dd string DateSaveTask stores, or cached rows are never
        // found. A non-positive date leaves it empty.
        if (j > 0) {
            String format = new SimpleDateFormat("yyyy-MM-dd").format(new Date(j));
            obj = format;
        }
        // 先查本地缓存，没有时再请求接口
        List<ChineseDateBean> dateList = MyRoomDatabase.Companion.getDatabase().RecordDao().queryByDate(obj);
        if (!(dateList == null || dateList.isEmpty())) {
            MainHandler.getInstance().post(() -> twoFragment.bindAlmanac(dateList.get(0)));
            return;
        }
        // The request joins year, month and day with '-' and no zero padding. The response handler
        // gets the same timestamp, so the saved row carries this key.
        ServerApi.getDateInfo(i + "-" + i2 + "-" + i3).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DateResponseAction(twoFragment, j), new LoadErrorAction(twoFragment));
    }
}
