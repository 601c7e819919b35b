/*
 * Lazily created singleton Handler bound to the main looper, so anything posted through it runs on
 * the UI thread. The volatile field makes the double-checked creation publish a fully built
 * handler.
 */
package app.ad.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * 主线程 Handler 单例
 */
public class MainHandler extends Handler {
    public static volatile MainHandler instance;

    // 创建主线程Handler
    public MainHandler() {
        super(Looper.getMainLooper());
    }

    // 单例访问
    public static MainHandler getInstance() {
        if (instance == null) {
            synchronized (MainHandler.class) {
                if (instance == null) { // 双重检查锁定
                    instance = new MainHandler();
                }
            }
        }
        return instance;
    }
}
