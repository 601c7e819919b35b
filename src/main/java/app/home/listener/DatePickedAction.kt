/*
 * Handles a date picked in milliseconds by formatting it as yyyy-MM-dd, then scrolling the home
 * calendar to that day, setting the year-month heading and asking the fragment to load lunar
 * details.
 */
package app.home.listener

import com.quarevex.mfwnlrlt.databinding.FragmentHomeBinding
import com.quarevex.mfwnlrlt.ui.home.HomeFragment
import java.text.SimpleDateFormat
import java.util.Date

class DatePickedAction(val fragment: HomeFragment) : Function1<Long, Unit> {

    override fun invoke(time: Long) {
        // A time of zero or less gives an empty string, which splits into one piece, so nothing
        // below runs.
        val format = if (time <= 0) {
            ""
        } else {
            SimpleDateFormat("yyyy-MM-dd").format(Date(time))
        }
        val split = format.split("-")
        if (split.size == 3) {
            val binding = fragment.binding as FragmentHomeBinding
            binding.calendarView.scrollToDate(
                split[0].toInt(), split[1].toInt(), split[2].toInt(), false, true
            )
            // Parsing with toInt drops leading zeros, so 2024-03-05 shows as 2024年3月.
            binding.todayText.text = "${split[0].toInt()}年${split[1].toInt()}月"
            fragment.loadLunarInfo(split[0].toInt(), split[1].toInt(), split[2].toInt(), time)
        }
    }
}
