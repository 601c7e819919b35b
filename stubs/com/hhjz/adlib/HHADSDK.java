// Stand-in for the ad service's SDK (not served by any registry). It shows no ad: every request is
// answered on the main thread through the listener's error, so the app's error and skip paths run.
package com.hhjz.adlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener;

public final class HHADSDK {
    public static final int NO_AD = -1;

    private HHADSDK() {
    }

    /** Interstitial request; answers with an error, as no ad is available. */
    public static void loadInner(Context context, String adTag, String adSlotId, ADSDKListener listener) {
        answer(listener);
    }

    /** Feed ad request; the container stays empty and the listener gets an error. */
    public static void loadFeed(Context context, ViewGroup container, String adTag, String adSlotId,
            ADSDKListener listener) {
        answer(listener);
    }

    private static void answer(ADSDKListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.error(NO_AD, "no ad available"));
    }
}
