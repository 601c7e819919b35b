/*
 * Loads one day's almanac for the home fragment. It looks first in the Room cache, keyed by the
 * timestamp formatted as yyyy-MM-dd. On a hit it records the timestamp on the fragment and posts
 * the first cached record. On a miss it requests the day from the server, doing the work on the io
 * scheduler and delivering on the main thread. Results go to HomeDateResponseHandler and errors to
 * HomeDateErrorHandler.
 */
package app.home.listener;

import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.net.ServerApi;
import com.quarevex.mfwnlrlt.room.MyRoomDatabase;
import com.quarevex.mfwnlrlt.ui.home.HomeFragment;

import java.text.SimpleDateFormat;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import java.util.Date;
import java.util.List;

public final class HomeDateLoadTask implements Runnable {
    private final long timestamp;
    private final HomeFragment fragment;
    private final int year;
    private final int month;
    private final int day;

    public HomeDateLoadTask(long timestamp, HomeFragment fragment, int year, int month, int day) {
        this.timestamp = timestamp;
        this.fragment = fragment;
        this.year = year;
        this.month = month;
        this.day = day;
    }

    @Override
    public final void run() {
        String dateStr;
        // A zero or negative timestamp queries the cache with an empty date string.
        if (timestamp <= 0L) {
            dateStr = "";
        } else {
            dateStr = new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
        }
        // 先查本地缓存，没有再请求接口
        List<ChineseDateBean> list = MyRoomDatabase.Companion.getDatabase().recordDao().queryByDate(dateStr);
        if (list != null && !list.isEmpty()) {
            // On this path lastTime is set here; on the network path the response handler sets it.
            fragment.setLastTime(timestamp);
            fragment.postDateUpdate(list.get(0));
        } else {
            // The request key has no zero padding: month 3 and day 5 give "-3-5", while the cache
            // key uses "-03-05". year, month and day must name the same day as timestamp.
            ServerApi.getDateInfo(year + "-" + month + "-" + day).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new HomeDateResponseHandler(fragment, timestamp), new HomeDateErrorHandler(fragment));
        }
    }
}
