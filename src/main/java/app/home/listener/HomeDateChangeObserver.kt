/*
 * Maps integer event codes from the home screen to actions. Code 1 opens a date picker whose
 * choice goes to DatePickedAction and whose cancel goes to NoOpAction. Code 2 switches
 * MainActivity to tab 1 and hands the fragment's dateBean and lastTime to TwoFragmentDateTask 200
 * ms later. Codes 3 to 9 launch FsActivity with a type extra, and null or any other code is
 * ignored.
 */
package app.home.listener

import android.content.Intent
import android.graphics.Color
import androidx.lifecycle.Observer
import app.listeners.TwoFragmentDateTask
import app.ad.sdk.MainHandler
import app.common.base.util.ToastUtil
import com.loper7.date_time_picker.dialog.CardDatePickerDialog
import com.quarevex.mfwnlrlt.ui.MainActivity
import com.quarevex.mfwnlrlt.ui.MainActivityViewModel
import com.quarevex.mfwnlrlt.ui.home.FsActivity
import com.quarevex.mfwnlrlt.ui.home.HomeFragment
import java.util.Calendar

/**
 * 首页事件观察器：按事件类型弹出日期选择、打开二级界面或打开 FsActivity
 */
class HomeDateChangeObserver(val fragment: HomeFragment) : Observer<Int?> {

    override fun onChanged(integer: Int?) {
        if (integer == 1) {
            //点击选择年月
            val cardDatePickerDialog =
                CardDatePickerDialog.builder(fragment.requireContext()).setTitle("选择时间")
                    .showBackNow(false).setBackGroundModel(2).setChooseDateModel(1)
                    .setThemeColor(Color.parseColor("#CF3E3B"))
                    .showDateLabel(true).showFocusDateInfo(true).setTouchHideable(true)
                    .setMaxTime(Calendar.getInstance().apply {
                        // The latest selectable date is December 31 of next year at the current
                        // time of day; in 2024 the limit is 2025-12-31.
                        this.set(Calendar.YEAR, this.get(Calendar.YEAR) + 1)
                        this.set(Calendar.MONTH, Calendar.DECEMBER)
                        this.set(Calendar.DAY_OF_MONTH, 31)
                    }.timeInMillis).setLabelText("年", "月", "日").setWrapSelectorWheel(false)
                    //年、月、日
                    .setDisplayType(0, 1, 2)
                    .setOnChoose("确定", DatePickedAction(fragment))
                    .setOnCancel("关闭", NoOpAction)
                    .build()
            cardDatePickerDialog.show()
        } else if (integer == 2) {
            //打开二级界面
            if (fragment.dateBean == null) {
                fragment.baseActivity?.let {
                    ToastUtil.showToast(it, "获取数据失败，请稍后重试")
                }
            } else {
                val activity = fragment.requireContext() as MainActivity
                val dateBean = fragment.dateBean
                val lastTime = fragment.lastTime
                val viewModel = activity.viewModel as MainActivityViewModel
                // The tab switch is requested right away, while the date handoff waits for the 200
                // ms delay below.
                viewModel.selectedTab.value = 1
                // dateBean and lastTime are read at the time of the event, so the task gets those
                // references rather than whatever the fragment holds after the delay.
                MainHandler.getInstance().postDelayed(
                    TwoFragmentDateTask(activity, dateBean, lastTime)
                    , 200
                )
            }
        } else if (integer != null && integer in 3..8) {
            //打开 FsActivity，type 为 integer - 3
            val context = fragment.requireContext()
            val intent = Intent(context, FsActivity::class.java)
            // Codes 3 to 8 map to types 0 to 5; code 5, for example, gives type 2.
            intent.putExtra("type", integer - 3)
            context.startActivity(intent)
        } else if (integer == 9) {
            //打开 FsActivity，type 为 0
            val context = fragment.requireContext()
            val intent = Intent(context, FsActivity::class.java)
            // Code 9 gives the same type 0 as code 3.
            intent.putExtra("type", 0)
            context.startActivity(intent)
        }
    }
}
