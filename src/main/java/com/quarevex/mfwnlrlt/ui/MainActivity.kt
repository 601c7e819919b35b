/*
 * Hosts the four tab fragments in one container and shows only the one whose index selectedTab
 * holds. initView adds all four hidden. Each selectedTab change then shows one fragment, hides the
 * rest, and updates the tab highlight in ActivityMainBinding. The first resume also loads an
 * interstitial through AdManager. Later resumes and closeAd post adTask after 10 seconds, and
 * onPause cancels it.
 */
package com.quarevex.mfwnlrlt.ui

import androidx.fragment.app.Fragment
import app.ad.sdk.AdManager
import app.ad.sdk.AgreementUrls
import app.ad.sdk.MainHandler
import app.listeners.MainActivityAdTask
import app.listeners.MainAdErrorListener
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.databinding.ActivityMainBinding
import com.quarevex.mfwnlrlt.ui.home.HomeFragment
import com.quarevex.mfwnlrlt.ui.mine.MineFragment
import com.quarevex.mfwnlrlt.ui.three.ThreeFragment
import com.quarevex.mfwnlrlt.ui.two.TwoFragment
import com.svkj.basemvvm.base.MvvmActivity

/**
 * 首页：四个 tab，按 selectedTab 显示其中一个
 */
class MainActivity : MvvmActivity<ActivityMainBinding, MainActivityViewModel>() {

    @JvmField
    val twoFragment = TwoFragment()

    /**
     * List order gives the tab indexes 0 to 3 and must match the order of ActivityMainBinding's
     * tab array.
     */
    private val fragments: List<Fragment> = listOf(HomeFragment(), twoFragment, ThreeFragment(), MineFragment())

    private val adTask = MainActivityAdTask(this)

    private var firstResume = true

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun getBindingVariable(): Int = 5

    override fun createViewModel(): MainActivityViewModel = provideViewModel(MainActivityViewModel::class.java)

    override fun initView() {
        AgreementUrls.setFullScreen(this)
        val transaction = supportFragmentManager.beginTransaction()
        // Adding every fragment once, hidden, lets tab switches use only show and hide, so each
        // fragment keeps its views between switches.
        fragments.forEach { transaction.add(R.id.fragmentContainer, it).hide(it) }
        // commitNow applies the adds synchronously, so the later show and hide transactions find
        // the fragments already added.
        transaction.commitNow()
    }

    override fun initObserver() {
        // LiveData delivers its current value on observe, so tab 0 is shown at start. A null index
        // hides every fragment and deselects every tab.
        viewModel.selectedTab.observe(this) { index ->
            val transaction = supportFragmentManager.beginTransaction()
            fragments.forEachIndexed { i, fragment ->
                if (i == index) transaction.show(fragment) else transaction.hide(fragment)
            }
            transaction.commit()
            binding.selectTab(index)
        }
    }

    // 插屏关闭或出错后，10 秒后再请求下一个
    fun closeAd() {
        // Removing first keeps at most one adTask pending, so repeated calls restart the 10-second
        // delay instead of stacking.
        MainHandler.getInstance().removeCallbacks(adTask)
        MainHandler.getInstance().postDelayed(adTask, 10000)
    }

    override fun onPause() {
        // Cancelling here stops adTask from running while the activity is not in front; onResume
        // posts it again.
        MainHandler.getInstance().removeCallbacks(adTask)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // 首次进入先请求插屏，之后回到页面时直接开始定时
        if (!firstResume) {
            closeAd()
        } else {
            firstResume = false
            AdManager.getInstance().loadAdThrottled(this, 9, "首页四个tab每十秒展示个插屏", MainAdErrorListener(this))
        }
    }
}
