/*
 * Shows one full-screen detail image, whose drawable id arrives in the "resId" extra, and runs
 * interstitial ads on a timer while the page is in front. The first resume requests an ad through
 * AdManager, and the 10-second timer starts only when that request reports an error or a skip.
 * Later resumes start the timer at once. Timers sit on the shared MainHandler, and onPause drops
 * every pending callback there, so nothing fires while the page is hidden.
 */
package com.quarevex.mfwnlrlt.ui.three

import androidx.constraintlayout.widget.ConstraintLayout
import app.common.base.util.ToastUtil
import app.ad.sdk.AgreementUrls
import app.ad.sdk.MainHandler
import app.ad.sdk.AdManager
import app.detail.listener.DetailAdTask
import com.hhjz.adlib.adUtils.interceptors.ADSDKListener
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.databinding.ActivityDetailBinding
import com.svkj.basemvvm.base.MvvmActivity

class DetailActivity : MvvmActivity<ActivityDetailBinding, DetailViewModel>() {

    companion object {
        const val zero = 0
    }

    /**
     * Stays 0 until initView reads the extra, and 0 is also the fallback when no extra was passed.
     */
    var resId = 0

    // 首次前台标识
    var firstResume = true

    override fun getBindingVariable(): Int = 2

    override fun getLayoutId(): Int = R.layout.activity_detail

    override fun initData() {}

    override fun initView() {
        AgreementUrls.setFullScreen(this)
        // 顶部边距为状态栏高度
        val layoutParams = binding.contentLayout.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.topMargin = ToastUtil.getStatusBarHeight(this).toInt()
        // 传递过来的详情图片资源ID
        resId = intent.getIntExtra("resId", zero)
        binding.image.setImageResource(resId)
    }

    override fun createViewModel(): DetailViewModel {
        return provideViewModel(DetailViewModel::class.java)
    }

    // 清除待执行任务，10秒后执行插屏任务
    fun scheduleInterstitial() {
        // A null token removes every pending callback and message on the shared handler, not only
        // this activity's task, so repeated calls never stack timers.
        MainHandler.getInstance().removeCallbacksAndMessages(null)
        MainHandler.getInstance().postDelayed(DetailAdTask(this), 10000L)
    }

    override fun onPause() {
        MainHandler.getInstance().removeCallbacksAndMessages(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 首次进入先请求插屏，之后回到页面时直接开始定时
        if (!firstResume) {
            scheduleInterstitial()
        } else {
            firstResume = false
            AdManager.getInstance().loadAdThrottled(
                this, 13, "节气详情界面每10s弹出一个插屏",
                object : ADSDKListener {
                    override fun error(code: Int, msg: String) {
                        scheduleInterstitial()
                    }

                    override fun skip() {
                        scheduleInterstitial()
                    }

                    // show and success do nothing, so a shown ad starts no timer from this
                    // listener.
                    override fun show() {}
                    override fun success() {}
                },
            )
        }
    }
}
