/*
 * Ad callback for FsActivity that calls its scheduleNextAd when the ad errors or is skipped; show
 * and success do nothing.
 */
package app.home.listener

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.quarevex.mfwnlrlt.ui.home.FsActivity

class FsAdListener(val activity: FsActivity) : ADSDKListener {

    override fun show() {}

    override fun success() {}

    override fun error(errcode: Int, errmsg: String) {
        activity.scheduleNextAd()
    }

    override fun skip() {
        activity.scheduleNextAd()
    }
}
