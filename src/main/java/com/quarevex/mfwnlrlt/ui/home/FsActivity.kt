/*
 * Shows a detail screen that hosts one AnalysisFragment and runs an interstitial ad cycle while
 * the screen is visible. The integer type is read from the launching intent in initView and copied
 * into the fragment's arguments in initData, so the fragment gets the intent's value only if
 * initView runs first. On the first resume an ad is requested directly. On later resumes a delayed
 * FsActivityAdTask is queued on the shared MainHandler, and pausing clears that queue.
 */
package com.quarevex.mfwnlrlt.ui.home

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.home.listener.FsActivityAdTask
import app.ad.sdk.AdManager
import app.ad.sdk.AgreementUrls
import app.ad.sdk.MainHandler
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.databinding.ActivityFsBinding
import com.svkj.basemvvm.base.MvvmActivity

/**
 * 风水详情
 */
class FsActivity : MvvmActivity<ActivityFsBinding, FsViewModel?>() {
    /**
     * Stays at defaultType (0) when the intent has no "type" extra.
     */
    private var type = defaultType
    override fun initData() {
        //切换AnalysisFragment
        val fragment: Fragment = AnalysisFragment()
        val args = Bundle()
        args.putInt("type", type)
        fragment.arguments = args
        // The fragment is tagged with its simple class name so it can be found by that tag.
        supportFragmentManager.beginTransaction()
            .add(R.id.frameLayout, fragment, AnalysisFragment::class.java.simpleName)
            .commit()
    }

    override fun initView() {
        AgreementUrls.setFullScreen(this)
        type = intent.getIntExtra("type", defaultType)
    }

    override fun getBindingVariable(): Int {
        return 3
    }

    override fun createViewModel(): FsViewModel {
        return provideViewModel(FsViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fs
    }

    fun scheduleNextAd() {
        // This clears every pending callback on the shared MainHandler, not only ad tasks, so at
        // most one ad task is queued.
        MainHandler.getInstance().removeCallbacksAndMessages(null)
        // The task receives this activity and runs after 10000 ms (10 s).
        MainHandler.getInstance().postDelayed(FsActivityAdTask(this), 10000)
    }

    private var firstResume = true

    override fun onPause() {
        // Clearing queued callbacks here means no pending ad task runs while the screen is not
        // resumed; the next onResume queues a new one.
        MainHandler.getInstance().removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // firstResume is true only for the first onResume, which loads an ad through AdManager
        // instead of queuing the delayed task.
        if (!firstResume) {
            scheduleNextAd()
        } else {
            firstResume = false
            AdManager.getInstance().loadAdThrottled(
                this,
                14,
                "风水详情界面每10s弹出一个插屏",
                object : ADSDKListener {
                    override fun show() {}
                    // The delayed cycle starts only when the ad reports an error or is skipped;
                    // show and success queue nothing.
                    override fun error(code: Int, msg: String) {
                        scheduleNextAd()
                    }

                    override fun skip() {
                        scheduleNextAd()
                    }

                    override fun success() {}
                })
        }
    }

    companion object {
        const val defaultType = 0
    }
}
