/*
 * Shows the almanac for one day: a horizontal strip of twelve stem-branch labels, the year and
 * month, and the lunar date, the yi and ji lists and other fields of a ChineseDateBean. initData
 * fills the strip, sets lastTime to now and calls loadAlmanac. loadAlmanac writes the year and
 * month, then queues a DateLoadTask that carries the timestamp, the split date and this fragment
 * on a single-thread executor. bindAlmanac fills the views from a bean, or shows a failure toast
 * when the bean is null. The view model's result LiveData is observed through DayChangeObserver,
 * which also receives this fragment.
 */
package com.quarevex.mfwnlrlt.ui.two

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.base.util.ToastUtil
import app.ui.two.callback.DateLoadTask
import app.ui.two.callback.DayChangeObserver
import app.shared.helper.common.DataHelper
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.adapter.TimeAdapter
import com.quarevex.mfwnlrlt.bean.ChineseDateBean
import com.quarevex.mfwnlrlt.databinding.FragmentTwoBinding
import com.svkj.basemvvm.base.MvvmFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TwoFragment : MvvmFragment<FragmentTwoBinding, TwoViewModel>() {

    // 天干地支集合
    val stemBranchList = ArrayList<String>()

    /**
     * Kept across initData calls so that a repeated call can refresh the existing adapter instead
     * of building another.
     */
    var timeAdapter: TimeAdapter? = null

    // 当前查询的时间戳
    @JvmField var lastTime: Long = 0

    // 加载日历数据的单线程池
    @JvmField var executor: ExecutorService? = null

    companion object {
        const val zero = 0
    }

    override fun getLayoutId(): Int = R.layout.fragment_two

    override fun getBindingVariable(): Int = 8

    override fun initData() {
        // 填充天干地支列表
        stemBranchList.clear()
        stemBranchList.add("甲子—")
        stemBranchList.add("乙丑—")
        stemBranchList.add("丙寅—")
        stemBranchList.add("丁卯—")
        stemBranchList.add("戊辰—")
        stemBranchList.add("己巳—")
        stemBranchList.add("庚午—")
        stemBranchList.add("辛未—")
        stemBranchList.add("壬申—")
        stemBranchList.add("癸酉—")
        stemBranchList.add("甲戌—")
        stemBranchList.add("乙亥—")
        // The adapter and horizontal layout manager are set once per list view. Later calls on the
        // same view just refresh the existing adapter.
        val adapter = timeAdapter
        // The second check covers a new view whose RecyclerView has no adapter yet while
        // timeAdapter survives from an earlier view.
        if (adapter == null || binding.recyclerView.adapter == null) {
            timeAdapter = TimeAdapter(requireContext(), stemBranchList, 2)
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = timeAdapter
        } else {
            adapter.notifyDataSetChanged()
        }
        // Each initData resets the shown day to the current time.
        lastTime = System.currentTimeMillis()
        loadAlmanac()
    }

    override fun initObserver() {
        viewModel.resultLiveData.observe(this, DayChangeObserver(this))
    }

    override fun adjustTopMargin(contentView: View) {
        // 顶部边距为状态栏高度加 16dp
        val layoutParams = binding.topBar.layoutParams as FrameLayout.LayoutParams
        val topMargin = ToastUtil.getStatusBarHeight(requireContext()).toInt()
        layoutParams.topMargin = topMargin + ToastUtil.dp2px(requireContext(), 16f)
    }

    override fun createViewModel(): TwoViewModel {
        return provideViewModel(TwoViewModel::class.java)
    }

    // 销毁时关闭线程池
    override fun onDestroy() {
        // shutdown lets tasks that are already queued finish, but the executor accepts no new
        // ones.
        executor?.shutdown()
        super.onDestroy()
    }

    // 绑定日历数据，数据为空时提示失败
    @SuppressLint("SetTextI18n")
    fun bindAlmanac(bean: ChineseDateBean?) {
        // The assignment that ends the let block yields Unit, which is not null, so only a null
        // bean reaches the run branch.
        bean?.let {
            binding.lunarDate.text = "${bean.nyue}${bean.nri}"
            binding.ganzhiTop.text = "${bean.ganzhinian} ${bean.ganzhiyue} ${bean.ganzhiri}"
            var yi = ""
            // isNullOrEmpty treats a missing string and an empty string alike, and both show 无.
            if (bean.yi.isNullOrEmpty()) {
                yi = "无"
            } else {
                // 按 "|" 拆分后以空格连接
                bean.yi!!.split("|").forEach { yi = DataHelper.joinWith(yi, it, ' ') }
            }
            binding.yi.text = yi
            var ji = ""
            if (bean.ji.isNullOrEmpty()) {
                ji = "无"
            } else {
                bean.ji!!.split("|").forEach { ji = DataHelper.joinWith(ji, it, ' ') }
            }
            binding.ji.text = ji
            binding.ganzhiBottom.text = "${bean.ganzhinian} ${bean.ganzhiyue} ${bean.ganzhiri}"
            // Calling toString on a null field shows the text "null", not a blank.
            binding.dayWuxing.text = bean.riwuxing.toString()
            binding.liuyao.text = bean.liuyao.toString()
            binding.xiangchong.text = bean.xiangchong.toString()
            binding.xingxiu.text = bean.xingxiu.toString()
            binding.yearWuxing.text = bean.nianwuxing.toString()
            binding.monthWuxing.text = bean.yuewuxing.toString()
            // riwuxing is written to two views, dayWuxing and dayWuxingCopy.
            binding.dayWuxingCopy.text = bean.riwuxing.toString()
            binding.taishen.text = bean.taishen.toString()
            binding.pengzu.text = bean.pengzu.toString()
            binding.twelveGod.text = bean.shiershen.toString()
            binding.zodiac.text = bean.shengxiao.toString()
            binding.solarTerm.text = bean.jieqi.toString()
        } ?: run {
            // baseActivity may be null once the fragment is detached, and then no toast is shown.
            baseActivity?.run {
                ToastUtil.showToast(this, "获取数据失败，请稍后重试")
            }
        }
    }

    // 显示当前年月，并在子线程中加载当天的日历数据
    @SuppressLint("SetTextI18n")
    fun loadAlmanac() {
        // A positive lastTime is formatted in the default time zone as yyyy-MM-dd, so the split
        // gives year, month and day in that order; toInt drops the zero padding, so "07" becomes
        // 7.
        val currentDate = if (lastTime <= zero) {
            ""
        } else {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            dateFormat.format(Date(lastTime))
        }
        val split = currentDate.split("-")
        binding.let {
            // The month text keeps its zero padding because it comes from the split string, not
            // from the parsed Int.
            it.yearMonth.text = "${
                split[0]
            }年${split[1]}月"
        }
        val year = split[0].toInt()
        val month = split[1].toInt()
        val day = split[2].toInt()
        val time = lastTime
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }
        // Each call queues a new task and earlier tasks are not cancelled, so tasks run one after
        // another on the single thread.
        executor?.execute(DateLoadTask(time, this, year, month, day))
    }
}
