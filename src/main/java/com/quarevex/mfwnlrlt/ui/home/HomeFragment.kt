/*
 * Drives the home calendar screen. It marks dates from a bundled JSON asset on a CalendarView,
 * keeps the month title in step with paging, and loads details for the shown or selected date.
 * Each load is submitted as a HomeDateLoadTask to a single-thread executor that is created on the
 * first load and shut down in onDestroy. postDateUpdate posts a HomeDateUpdateTask carrying a
 * ChineseDateBean to the shared MainHandler. Changes to HomeViewModel.clickEvent are handled by a
 * HomeDateChangeObserver.
 */
package com.quarevex.mfwnlrlt.ui.home

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.listener.HomeDateChangeObserver
import app.home.listener.HomeDateLoadTask
import app.home.listener.HomeDateUpdateTask
import app.ad.sdk.MainHandler
import app.common.base.util.ToastUtil
import com.google.gson.Gson
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.quarevex.mfwnlrlt.MyApplication
import com.quarevex.mfwnlrlt.R
import com.quarevex.mfwnlrlt.adapter.TimeAdapter
import com.quarevex.mfwnlrlt.bean.ChineseDateBean
import com.quarevex.mfwnlrlt.bean.ChineseDayBean
import com.quarevex.mfwnlrlt.databinding.FragmentHomeBinding
import com.svkj.basemvvm.base.MvvmFragment
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 首页
 */
@SuppressLint("SetTextI18n")
class HomeFragment : MvvmFragment<FragmentHomeBinding, HomeViewModel>(),
    CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener {

    /**
     * Created by the first adjustTopMargin call that finds recyclerView without an adapter; null
     * until then.
     */
    private var timeAdapter: TimeAdapter? = null

    var dateBean: ChineseDateBean? = null
    var lastTime: Long = 0
    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun getBindingVariable(): Int {
        return 4
    }


    /**
     * Reads chinese-days.json, turns each key of holidays and workdays into a marked Calendar,
     * gives the whole map to the calendar view, and then loads the details for the view's current
     * date.
     */
    override fun initData() {
        //假期
        var json = ""
        try {
            val inputStream = MyApplication.getInstance().assets.open("chinese-days.json")
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            json = String(buffer, StandardCharsets.UTF_8)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val days = Gson().fromJson(json, ChineseDayBean::class.java)
        // A put with an existing key replaces the earlier value, so for equal keys the workdays
        // entry, added second, wins over the holidays entry.
        val map: MutableMap<String, Calendar> = HashMap()
        if (days != null) {
            if (days.holidays != null) {
                for (s in days.holidays!!.keys) {
                    // The first three dash-separated parts are year, month and day, and any
                    // further parts are ignored. Keys with fewer than three parts are skipped, and
                    // a non-numeric part makes toInt throw NumberFormatException.
                    val split = s.split("-")
                    if (split.size >= 3) {
                        map[getSchemeCalendar(
                            split[0].toInt(),
                            split[1].toInt(),
                            split[2].toInt(),
                            -1,
                            "休"
                        ).toString()] =
                            getSchemeCalendar(
                                split[0].toInt(),
                                split[1].toInt(),
                                split[2].toInt(),
                                -1,
                                "休"
                            )
                    }
                }
            }
            if (days.workdays != null) {
                for (s in days.workdays!!.keys) {
                    val split = s.split("-")
                    if (split.size >= 3) {
                        map[getSchemeCalendar(
                            split[0].toInt(),
                            split[1].toInt(),
                            split[2].toInt(),
                            -1,
                            "班"
                        ).toString()] =
                            getSchemeCalendar(
                                split[0].toInt(),
                                split[1].toInt(),
                                split[2].toInt(),
                                -1,
                                "班"
                            )
                    }
                }
            }
        }
        binding.calendarView.setSchemeDate(map)
        // The current system time is passed as the timestamp for the initial load.
        loadLunarInfo(
            binding.calendarView.curYear,
            binding.calendarView.curMonth,
            binding.calendarView.curDay,
            System.currentTimeMillis()
        )
    }

    /**
     * The fragment is the lifecycle owner, so the observer receives values only while the fragment
     * is active.
     */
    override fun initObserver() {
        viewModel.clickEvent.observe(
            this,
            HomeDateChangeObserver(this)
        )
    }


    /**
     * Sets the month title's top margin to the status bar height plus 16 dp. It also registers
     * both calendar listeners, writes the title, and fills the horizontal list.
     */
    override fun adjustTopMargin(view: View?) {
        val topMargin = ToastUtil.getStatusBarHeight(requireContext()).toInt()
        val lp: FrameLayout.LayoutParams =
            binding.todayText.layoutParams as FrameLayout.LayoutParams
        lp.topMargin = topMargin + ToastUtil.dp2px(requireContext(), 16f)

        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnCalendarSelectListener(this)

        binding.todayText.text =
            binding.calendarView.curYear.toString() + "年" + binding.calendarView.curMonth.toString() + "月"

        // Clearing first means repeated calls keep exactly twelve entries instead of appending
        // more.
        cycleNames.clear()
        cycleNames.add("甲子—")
        cycleNames.add("乙丑—")
        cycleNames.add("丙寅—")
        cycleNames.add("丁卯—")
        cycleNames.add("戊辰—")
        cycleNames.add("己巳—")
        cycleNames.add("庚午—")
        cycleNames.add("辛未—")
        cycleNames.add("壬申—")
        cycleNames.add("癸酉—")
        cycleNames.add("甲戌—")
        cycleNames.add("乙亥—")
        // The adapter is set once per list view. Later calls on the same view only refresh it.
        if (binding.recyclerView.adapter == null) {
            timeAdapter = TimeAdapter(requireContext(), cycleNames, 1)
            binding.recyclerView.layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = timeAdapter
        } else timeAdapter!!.notifyDataSetChanged()

    }

    override fun createViewModel(): HomeViewModel {
        return provideViewModel(HomeViewModel::class.java)
    }

    /**
     * Taps outside the calendar's range are ignored.
     */
    override fun onCalendarOutOfRange(calendar: Calendar?) {
    }

    /**
     * Paging to another month only changes the title; details load again only when a date is
     * selected.
     */
    override fun onMonthChange(year: Int, month: Int) {
        binding.todayText.text = "${year}年${month}月"
    }

    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
        // A null calendar is ignored.
        if (calendar != null) {
            loadLunarInfo(
                calendar.year,
                calendar.month,
                calendar.day,
                calendar.timeInMillis
            )
        }
    }

    /**
     * Null until the first loadLunarInfo call. Because it has one thread, loads run one at a time
     * in the order they were submitted.
     */
    @JvmField var executor: ExecutorService? = null
    private val cycleNames = ArrayList<String>()


    override fun onDestroy() {
        // shutdown lets queued loads finish but stops the executor from accepting new ones.
        if (executor != null) {
            executor!!.shutdown()
        }
        super.onDestroy()
    }

    fun loadLunarInfo(year: Int, month: Int, day: Int, timeStamp: Long) {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor()
        }
        // Each call queues a new task, so quickly selecting several dates runs one load for each
        // date, in order.
        executor?.execute(HomeDateLoadTask(timeStamp, this, year, month, day))
    }

    /**
     * Builds a new Calendar for the given date with the color and text as its scheme. It appends
     * three schemes: a default Scheme, then two with the same color and the texts "假" and "节". The
     * null checks only matter before the first add.
     */
    private fun getSchemeCalendar(
        year: Int,
        month: Int,
        day: Int,
        color: Int,
        text: String
    ): Calendar {
        val calendar = Calendar()
        calendar.year = year
        calendar.month = month
        calendar.day = day
        calendar.schemeColor = color
        calendar.schemeText = text
        if (calendar.schemes == null) calendar.schemes = java.util.ArrayList()
        calendar.schemes.add(Calendar.Scheme())
        if (calendar.schemes == null) calendar.schemes = java.util.ArrayList()
        calendar.schemes.add(Calendar.Scheme(-0xFF7800, "假"))
        if (calendar.schemes == null) calendar.schemes = java.util.ArrayList()
        calendar.schemes.add(Calendar.Scheme(-0xFF7800, "节"))
        return calendar
    }

    @SuppressLint("SetTextI18n")
    fun postDateUpdate(dateBean: ChineseDateBean?) {
        // The update task gets this fragment and the bean, which may be null.
        MainHandler.getInstance().post(HomeDateUpdateTask(this, dateBean))
    }

    companion object {
        private const val defaultCode = 0
    }
}
