/*
 * Forwards each ad callback to a wrapped listener and skips the call when that listener is null,
 * so callers can pass null without guarding every callback.
 */
package app.ad.sdk;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

/**
 * 广告监听器包装器（处理监听器为空的情况）
 */
public class AdListenerWrapper implements ADSDKListener {
    public final ADSDKListener listener;

    /**
     * Only the listener is kept. A null listener is accepted and turns every callback into a
     * no-op.
     */
    public AdListenerWrapper(AdManager adManager, ADSDKListener listener) {
        this.listener = listener;
    }

    // 广告加载成功
    @Override
    public void success() {
        if (listener != null) {
            listener.success();
        }
    }

    // 广告加载失败
    @Override
    public void error(int code, String msg) {
        if (listener != null) {
            listener.error(code, msg);
        }
    }

    // 广告展示
    @Override
    public void show() {
        if (listener != null) {
            listener.show();
        }
    }

    // 广告跳过
    @Override
    public void skip() {
        if (listener != null) {
            listener.skip();
        }
    }
}
