/*
 * Singleton that starts SDK ad loads, building the ad tag from the numeric type as "cp" plus the
 * number. loadAd hands the request straight to the SDK. loadAdThrottled first checks the shared
 * lastClickTime and drops requests that arrive too soon after the previous accepted one, then
 * relays SDK callbacks to the caller's listener.
 */
package app.ad.sdk;

import android.content.Context;

import com.hhjz.adlib.HHADSDK;
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public class AdManager {

    // 单例实例
    public static AdManager instance;

    // 记录上次广告触发时间
    public long lastClickTime = 0;

    // 获取单例实例
    public static AdManager getInstance() {
        // Double-checked lazy creation: the outer check skips locking once the instance exists,
        // and the inner check stops two threads that both saw null from each creating a manager.
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    // 默认加载广告方法（无广告监听）
    public void loadAd(Context context, int type, String adSlotId, ADSDKListener listener) {
        // For example, type 13 gives the tag "cp13".
        String adTag = "cp" + type;  // 构建广告标签

        // 回调转发给空监听器，传入的 listener 不会收到回调
        HHADSDK.loadInner(context, adTag, adSlotId, new ADSDKListener() {
            @Override public void success() {
                ADSDKListener target = null;
                if (target != null) target.success();
            }
            @Override public void error(int code, String msg) {
                ADSDKListener target = null;
                if (target != null) target.error(code, msg);
            }
            @Override public void show() {
                ADSDKListener target = null;
                if (target != null) target.show();
            }
            @Override public void skip() {
                ADSDKListener target = null;
                if (target != null) target.skip();
            }
        });
    }

    // 带广告监听器的加载方法
    public void loadAdThrottled(Context context, int type, String adSlotId, ADSDKListener adListener) {
        // The throttle window uses the wall clock and is shared by all callers of the singleton,
        // whatever the type or slot.
        long currentTime = System.currentTimeMillis();

        // 如果距离上次广告触发的时间小于等于500ms，则忽略此次调用
        if (currentTime - lastClickTime <= 500) {
            // A dropped request never reaches the SDK, so its listener gets no callback at all.
            // Example: after a load accepted at 1000 ms, a call at 1500 ms is dropped (500 <= 500)
            // and a call at 1501 ms loads.
            return;
        }

        // 更新最后点击时间
        lastClickTime = currentTime;

        // 广告加载逻辑
        String adTag = "cp" + type;  // 构建广告标签

        HHADSDK.loadInner(context, adTag, adSlotId, new ADSDKListener() {
            @Override
            public void success() {
                if (adListener != null) adListener.success();
            }

            @Override
            public void error(int errorCode, String errorMessage) {
                if (adListener != null) adListener.error(errorCode, errorMessage);
            }

            @Override
            public void show() {
                if (adListener != null) adListener.show();
            }

            @Override
            public void skip() {
                if (adListener != null) adListener.skip();
            }
        });
    }
}
