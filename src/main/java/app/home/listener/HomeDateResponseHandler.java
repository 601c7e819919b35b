/*
 * Handles the server's string reply for one day's almanac. The reply is parsed into a SelfBean
 * envelope, and only code 100 counts as success. On success its content is parsed with Gson into a
 * ChineseDateBean. That bean is saved in the background by DateRecordSaveTask and then posted to
 * the fragment. Any other code shows a rate-limit toast and posts null, and a null reply posts
 * null.
 */
package app.home.listener;

import com.google.gson.Gson;
import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.bean.SelfBean;
import com.quarevex.mfwnlrlt.ui.home.HomeFragment;
import com.svkj.basemvvm.base.BaseActivity;
import app.common.base.util.ToastUtil;

import rx.functions.Action1;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class HomeDateResponseHandler implements Action1 {
    private final HomeFragment fragment;
    private final long timestamp;

    public HomeDateResponseHandler(HomeFragment fragment, long timestamp) {
        this.fragment = fragment;
        this.timestamp = timestamp;
    }

    @Override
    public final void call(Object obj) {
        String response = (String) obj;
        ChineseDateBean dateBean = null;
        if (response != null) {
            SelfBean selfBean = ToastUtil.fromJson(response, SelfBean.class);
            // lastTime is updated for every non-null reply, including ones with a failure code.
            fragment.setLastTime(timestamp);
            if (selfBean.getCode() != 100) {
                BaseActivity activity = fragment.baseActivity;
                if (activity != null) {
                    ToastUtil.showToast(activity, "调用频次过快，请间隔一分钟再试");
                }
            } else {
                dateBean = new Gson().fromJson(selfBean.getContent(), ChineseDateBean.class);
                if (dateBean != null) {
                    // The fragment's single-thread executor is created on first use and reused, so
                    // saves run one at a time in the order they were submitted.
                    if (fragment.executor == null) {
                        fragment.executor = Executors.newSingleThreadExecutor();
                    }
                    ExecutorService executor = fragment.executor;
                    if (executor != null) {
                        executor.execute(new DateRecordSaveTask(dateBean, timestamp));
                    }
                }
            }
            // dateBean is still null here when the code was not 100 or Gson returned null, so the
            // fragment clears its almanac.
            fragment.postDateUpdate(dateBean);
        } else {
            fragment.postDateUpdate(null);
        }
    }
}
