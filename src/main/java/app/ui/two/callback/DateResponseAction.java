/*
 * Rx success callback for the day request. It parses the response envelope, and on code 100
 * decodes the content into a ChineseDateBean and queues it for caching; on any other code it shows
 * a rate-limit toast. For any non-null response it then binds whatever bean resulted, which may be
 * null.
 */
package app.ui.two.callback;

import com.google.gson.Gson;
import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.bean.SelfBean;
import com.quarevex.mfwnlrlt.ui.two.TwoFragment;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.common.base.util.ToastUtil;

public final class DateResponseAction implements rx.functions.Action1 {
    public final TwoFragment fragment;
    public final long timestamp;

    public DateResponseAction(TwoFragment fragment, long timestamp) {
        this.fragment = fragment;
        this.timestamp = timestamp;
    }

    @Override
    public final void call(Object obj) {
        String response = (String) obj;
        // A null response binds null and skips parsing entirely.
        if (response == null) {
            fragment.bindAlmanac(null);
            return;
        }
        SelfBean selfBean = ToastUtil.fromJson(response, SelfBean.class);
        ChineseDateBean chineseDateBean = null;
        // code 为 100 时解析内容并在后台线程缓存到本地
        if (selfBean.getCode() == 100) {
            chineseDateBean = new Gson().fromJson(selfBean.getContent(), ChineseDateBean.class);
            if (chineseDateBean != null) {
                // The executor is created lazily on the fragment and then reused. Because it has a
                // single thread, queued saves run one at a time in submission order.
                if (fragment.executor == null) {
                    fragment.executor = Executors.newSingleThreadExecutor();
                }
                ExecutorService executorService = fragment.executor;
                if (executorService != null) {
                    // The original timestamp travels with the bean, so the save uses the same date
                    // key that DateLoadTask looks up.
                    executorService.execute(new DateSaveTask(chineseDateBean, timestamp));
                }
            }
        } else if (fragment.baseActivity != null) {
            ToastUtil.showToast(fragment.baseActivity, "调用频次过快，请间隔一分钟再试");
        }
        fragment.bindAlmanac(chineseDateBean);
    }
}
