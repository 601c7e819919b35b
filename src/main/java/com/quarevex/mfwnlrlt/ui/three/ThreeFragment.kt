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

    val timeNeedList = ArrayList<TimeNeedBean>()
    var adapter: ThreeAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_three

    override fun getBindingVariable(): Int = 7

    override fun initData() {
        // Cleared first so a repeated initData rebuilds the list instead of doubling it.
        timeNeedList.clear()
        // 列表图片与对应详情图片的资源ID
        DataHelper.addTimeNeed(2131231192, 2131231216, timeNeedList)
        DataHelper.addTimeNeed(2131231203, 2131231227, timeNeedList)
        DataHelper.addTimeNeed(2131231209, 2131231233, timeNeedList)
        DataHelper.addTimeNeed(2131231210, 2131231234, timeNeedList)
        DataHelper.addTimeNeed(2131231211, 2131231235, timeNeedList)
        DataHelper.addTimeNeed(2131231212, 2131231236, timeNeedList)
        DataHelper.addTimeNeed(2131231213, 2131231237, timeNeedList)
        DataHelper.addTimeNeed(2131231214, 2131231238, timeNeedList)
        DataHelper.addTimeNeed(2131231215, 2131231239, timeNeedList)
        DataHelper.addTimeNeed(2131231193, 2131231217, timeNeedList)
        DataHelper.addTimeNeed(2131231194, 2131231218, timeNeedList)
        DataHelper.addTimeNeed(2131231195, 2131231219, timeNeedList)
        DataHelper.addTimeNeed(2131231196, 2131231220, timeNeedList)
        DataHelper.addTimeNeed(2131231197, 2131231221, timeNeedList)
        DataHelper.addTimeNeed(2131231198, 2131231222, timeNeedList)
        DataHelper.addTimeNeed(2131231199, 2131231223, timeNeedList)
        DataHelper.addTimeNeed(2131231200, 2131231224, timeNeedList)
        DataHelper.addTimeNeed(2131231201, 2131231225, timeNeedList)
        DataHelper.addTimeNeed(2131231202, 2131231226, timeNeedList)
        DataHelper.addTimeNeed(2131231204, 2131231228, timeNeedList)
        DataHelper.addTimeNeed(2131231205, 2131231229, timeNeedList)
        DataHelper.addTimeNeed(2131231206, 2131231230, timeNeedList)
        DataHelper.addTimeNeed(2131231207, 2131231231, timeNeedList)
        // The last pair is added directly, bringing the list to 24 entries. These fill 12 rows of
        // the two-column grid.
        timeNeedList.add(TimeNeedBean(2131231208, 2131231232))
        adapter = ThreeAdapter(requireContext(), timeNeedList)
        // position indexes timeNeedList directly, so the adapter must show items in the same order
        // as the list.
        adapter?.itemClick = { position ->
            // 点击条目跳转到详情页面
            val context = requireContext()
            val detailResId = timeNeedList[position].detailResId
            val intent = Intent(context, DetailActivity::class.java)
            intent.putExtra("resId", detailResId)
            context.startActivity(intent)
        }
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
    }

    override fun adjustTopMargin(contentView: View) {
        // 顶部边距为状态栏高度加 16dp
        val layoutParams = binding.textView.layoutParams as ConstraintLayout.LayoutParams
        val topMargin = ToastUtil.getStatusBarHeight(requireContext()).toInt()
        layoutParams.topMargin = topMargin + ToastUtil.dp2px(requireContext(), 16f)
    }

    override fun createViewModel(): ThreeViewModel {
        return provideViewModel(ThreeViewModel::class.java)
    }
}
