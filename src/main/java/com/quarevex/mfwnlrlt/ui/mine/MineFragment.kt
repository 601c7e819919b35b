/*
 * Shows the mine page. On data setup it loads a feed ad into the page's feed container, and it
 * observes the view model's integer result LiveData through MineResultObserver, which receives
 * this fragment. It also moves the top bar below the status bar; the MvvmFragment base invokes
 * these overrides.
 */
package com.quarevex.mfwnlrlt.ui.mine

import android.view.View
import android.widget.RelativeLayout
import app.common.base.util.ToastUtil
import app.ad.sdk.AdListenerWrapper
import app.ad.sdk.AdManager
import app.main.core.ui.mine.MineResultObserver
import com.hhjz.adlib.HHADSDK
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.databinding.FragmentMineBinding
import com.svkj.basemvvm.base.MvvmFragment

class MineFragment : MvvmFragment<FragmentMineBinding, MineViewModel>() {

    companion object {
        const val zero = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_mine

    override fun getBindingVariable(): Int = 6

    override fun initData() {
        // 在页面容器中加载信息流广告
        val adManager = AdManager.getInstance()
        HHADSDK.loadFeed(
            requireContext(), binding.feedContainer, "xxl2", "我的页面展示信息流",
            AdListenerWrapper(adManager, null),
        )
    }

    override fun initObserver() {
        // The fragment is passed as lifecycle owner, so the observer only gets updates while the
        // fragment is active.
        viewModel.resultLiveData.observe(this, MineResultObserver(this))
    }

    override fun adjustTopMargin(contentView: View) {
        // 顶部边距为状态栏高度加 16dp
        val layoutParams = binding.topBar.layoutParams as RelativeLayout.LayoutParams
        val topMargin = ToastUtil.getStatusBarHeight(requireContext()).toInt()
        // getStatusBarHeight is truncated to Int before the 16dp offset, converted to pixels, is
        // added; for a 24px bar at density 2 the margin is 24 + 32 = 56px.
        layoutParams.topMargin = topMargin + ToastUtil.dp2px(requireContext(), 16f)
    }

    override fun createViewModel(): MineViewModel {
        return provideViewModel(MineViewModel::class.java)
    }
}
