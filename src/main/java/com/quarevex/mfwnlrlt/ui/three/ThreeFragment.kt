/*
 * Builds a two-column grid of 24 solar-term cards, each pairing a list drawable with a detail
 * drawable, and opens DetailActivity with the detail drawable when a card is tapped. initData
 * rebuilds the list, creates a new ThreeAdapter over it and attaches that adapter to the
 * RecyclerView. The click lambda reads the same list by position, so the list order decides which
 * detail image each card opens. adjustTopMargin moves the title text below the status bar.
 */
package com.quarevex.mfwnlrlt.ui.three

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.common.base.util.ToastUtil
import app.shared.helper.common.DataHelper
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.adapter.ThreeAdapter
import com.quarevex.mfwnlrlt.bean.TimeNeedBean
import com.quarevex.mfwnlrlt.databinding.FragmentThreeBinding
import com.svkj.basemvvm.base.MvvmFragment

class ThreeFragment : MvvmFragment<FragmentThreeBinding, ThreeViewModel>() {

    /**
     * The click handler indexes this list by the position it receives, so its order must match the
     * order the adapter shows.
     */
    val timeNeedList = ArrayList<TimeNeedBean>()
    var adapter: ThreeAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_three

    override fun getBindingVariable(): Int = 7

    override fun initData() {
        // Cleared first so that a repeated call to initData does not keep the previous entries.
        timeNeedList.clear()
        // 列表图片与对应详情图片的资源ID
        DataHelper.addTimeNeed(R.drawable.solar_term_1, R.drawable.solar_term_detail_1, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_2, R.drawable.solar_term_detail_2, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_3, R.drawable.solar_term_detail_3, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_4, R.drawable.solar_term_detail_4, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_5, R.drawable.solar_term_detail_5, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_6, R.drawable.solar_term_detail_6, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_7, R.drawable.solar_term_detail_7, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_8, R.drawable.solar_term_detail_8, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_9, R.drawable.solar_term_detail_9, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_10, R.drawable.solar_term_detail_10, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_11, R.drawable.solar_term_detail_11, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_12, R.drawable.solar_term_detail_12, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_13, R.drawable.solar_term_detail_13, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_14, R.drawable.solar_term_detail_14, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_15, R.drawable.solar_term_detail_15, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_16, R.drawable.solar_term_detail_16, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_17, R.drawable.solar_term_detail_17, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_18, R.drawable.solar_term_detail_18, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_19, R.drawable.solar_term_detail_19, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_20, R.drawable.solar_term_detail_20, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_21, R.drawable.solar_term_detail_21, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_22, R.drawable.solar_term_detail_22, timeNeedList)
        DataHelper.addTimeNeed(R.drawable.solar_term_23, R.drawable.solar_term_detail_23, timeNeedList)
        // The last pair is added directly as a TimeNeedBean, with the list id first and the detail
        // id second, the same order as the helper calls above.
        timeNeedList.add(TimeNeedBean(R.drawable.solar_term_24, R.drawable.solar_term_detail_24))
        adapter = ThreeAdapter(requireContext(), timeNeedList)
        // The position is used straight as an index; for example, tapping the third card (position
        // 2) sends solar_term_detail_3 as "resId".
        adapter?.itemClick = { position ->
            // 点击条目跳转到详情页面
            val context = requireContext()
            val detailResId = timeNeedList[position].detailResId
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("resId", detailResId)
            context.startActivity(intent)
        }
        // With two spans the cards fill row by row: positions 0 and 1 share the first row, and 2
        // and 3 the second.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
    }

    override fun adjustTopMargin(contentView: View) {
        // 顶部边距为状态栏高度加 16dp
        val layoutParams = binding.textView.layoutParams as ConstraintLayout.LayoutParams
        val topMargin = ToastUtil.getStatusBarHeight(requireContext()).toInt()
        // The 16dp gap is converted to pixels for the current screen before it is added to the
        // status-bar height.
        layoutParams.topMargin = topMargin + ToastUtil.dp2px(requireContext(), 16f)
    }

    override fun createViewModel(): ThreeViewModel {
        return provideViewModel(ThreeViewModel::class.java)
    }
}
