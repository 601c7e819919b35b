/*
 * Ad callback for DetailActivity that calls its scheduleInterstitial when the ad errors or is
 * skipped; show and success do nothing.
 */
package app.detail.listener

import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.quarevex.mfwnlrlt.ui.three.DetailActivity

class DetailAdListener(val activity: DetailActivity) : ADSDKListener {

    override fun show() {}

    override fun success() {}

    override fun error(errcode: Int, errmsg: String) {
        activity.scheduleInterstitial()
    }

    override fun skip() {
        activity.scheduleInterstitial()
    }
}
