/*
 * Drives the home tab of a freshly built MainActivity under Robolectric, on top of the per-test
 * server and database that AppTest sets up. The tests cover the calendar's month title and holiday
 * marks, the day block loaded from the server or from cache, failures, the date picker dialog, the
 * jump to the almanac tab and the feng shui entries. Expected lunar text comes from the lunar
 * library rather than from the app. waitForDay polls until the block shows a given day, and tapDay
 * clicks a calendar cell found by its date tag.
 */
package com.quarevex.mfwnlrlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.quarevex.mfwnlrlt.databinding.FragmentHomeBinding;
import com.quarevex.mfwnlrlt.ui.MainActivity;
import com.quarevex.mfwnlrlt.ui.home.FsActivity;
import com.quarevex.mfwnlrlt.ui.home.HomeFragment;
import com.quarevex.mfwnlrlt.net.ServerApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;

public class HomeFragmentTest extends AppTest {
    private MainActivity activity;
    private HomeFragment home;
    private FragmentHomeBinding binding;

    @Before
    public void open() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is the first of the activity's fragments; its binding is read straight
        // from its field.
        home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        binding = home.binding;
    }

    /**
     * Builds the expected lunar month and day text on its own, as the lunar month name, "月", then
     * the day name.
     */
    private static String lunarDate(int year, int month, int day) {
        Lunar lunar = Solar.fromYmd(year, month, day).getLunar();
        return lunar.getMonthInChinese() + "月" + lunar.getDayInChinese();
    }

    private void waitForDay(int year, int month, int day) throws Exception {
        String expected = lunarDate(year, month, day);
        // waitFor gives up after 300 rounds of 20 ms, about six seconds, idling the main looper
        // each round so responses can land.
        waitFor(() -> binding.tvLunarDate.getText().toString().equals(expected));
        // The block must also be visible, since a failed load hides it.
        assertEquals(View.VISIBLE, binding.layoutAlmanac.getVisibility());
    }

    private void tapDay(int year, int month, int day) {
        // Cells are tagged with the date as a number: 2026, 3, 2 gives 20260000 + 300 + 2 =
        // 20260302.
        binding.calendarView.findViewWithTag(String.valueOf(year * 10000 + month * 100 + day)).performClick();
    }

    @Test
    public void calendarShowsHolidayMarksAndMonthTitle() {
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月", binding.todayText.getText().toString());
        assertEquals(12, binding.recyclerView.getAdapter().getItemCount());
        // A new view (detached and attached again) gets the same twelve entries.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // Detaching and attaching builds a new view and binding, so the old reference would point
        // at the discarded views.
        binding = home.binding;
        assertEquals(12, binding.recyclerView.getAdapter().getItemCount());
        binding.calendarView.scrollToDate(2026, 10, 1, false, false);
        assertEquals("2026年10月", binding.todayText.getText().toString());
        TextView holiday = binding.calendarView.findViewWithTag("20261001");
        TextView workday = binding.calendarView.findViewWithTag("20261010");
        TextView ordinary = binding.calendarView.findViewWithTag("20261012");
        // 2026-10-01 carries the holiday mark 休 and 2026-10-10 the workday mark 班, while
        // 2026-10-12 shows only its day number.
        assertTrue(holiday.getText().toString().contains("休"));
        assertTrue(workday.getText().toString().contains("班"));
        assertEquals("12", ordinary.getText().toString());
    }

    @Test
    public void dayInfoShowsTodayThenTheSelectedDayFromServerOrCache() throws Exception {
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR), month = today.get(Calendar.MONTH) + 1;
        waitForDay(year, month, today.get(Calendar.DAY_OF_MONTH));
        assertTrue(binding.tvGanzhi.getText().toString().startsWith(Solar.fromYmd(year, month, today.get(Calendar.DAY_OF_MONTH)).getLunar().getYearInGanZhi()));
        assertTrue(binding.tvYi.getText().length() > 0);
        assertTrue(binding.tvJi.getText().length() > 0);
        // Picks the 1st, or the 2nd when today is the 1st, so the second day always differs from
        // today within the same month.
        int other = today.get(Calendar.DAY_OF_MONTH) == 1 ? 2 : 1;
        tapDay(year, month, other);
        waitForDay(year, month, other);
        // Both days are cached now: with the server down they still show.
        server.stop(0);
        tapDay(year, month, today.get(Calendar.DAY_OF_MONTH));
        waitForDay(year, month, today.get(Calendar.DAY_OF_MONTH));
        tapDay(year, month, other);
        waitForDay(year, month, other);
    }

    @Test
    public void failedFetchHidesTheBlockAndOtherCodesToast() throws Exception {
        Calendar today = Calendar.getInstance();
        waitForDay(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        // A date the server can't read answers another code than 100.
        ServerApi.setBaseUrl(serverUrl() + "?date=x&");
        binding.calendarView.scrollToDate(2026, 3, 1, false, true);
        waitFor(() -> binding.layoutAlmanac.getVisibility() == View.GONE);
        // This is the toast shown for any code other than 100.
        assertTrue(ShadowToast.showedToast("调用频次过快，请间隔一分钟再试"));
        ServerApi.setBaseUrl(serverUrl());
        server.stop(0);
        tapDay(2026, 3, 2);
        // With the server down and no stored record for that day, the block stays hidden and the
        // lunar date is cleared.
        waitFor(() -> binding.layoutAlmanac.getVisibility() == View.GONE && binding.tvLunarDate.length() == 0);
    }

    @Test
    public void datePickerMovesTheCalendarAndLoadsTheDay() throws Exception {
        binding.todayText.performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The pickers are found in layout order: year, month, then day.
        List<NumberPicker> pickers = find(dialog, NumberPicker.class);
        pickers.get(0).setValue(2025);
        pickers.get(1).setValue(10);
        pickers.get(2).setValue(6);
        for (Button button : find(dialog, Button.class)) {
            // 确定 is the confirm button; clicking it applies the picked date.
            if (button.getText().toString().equals("确定")) button.performClick();
        }
        assertEquals("2025年10月", binding.todayText.getText().toString());
        waitForDay(2025, 10, 6);

        binding.todayText.performClick();
        dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, NumberPicker.class).get(0).setValue(2020);
        for (Button button : find(dialog, Button.class)) {
            // 关闭 closes the dialog without applying the picked year.
            if (button.getText().toString().equals("关闭")) button.performClick();
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The title still shows the date confirmed earlier, not 2020.
        assertEquals("2025年10月", binding.todayText.getText().toString());
    }

    @Test
    public void dayInfoOpensTheAlmanacTabOnThatDayOrToastsWithoutData() throws Exception {
        // Waits for the almanac tab's first load, so a later change of its lunar date can only
        // come from the click.
        waitFor(() -> activity.twoFragment.binding.lunarDate.length() > 0);
        binding.calendarView.scrollToDate(2025, 5, 1, false, true);
        waitForDay(2025, 5, 1);
        binding.layoutAlmanac.performClick();
        // The click selects tab index 1, the almanac tab.
        assertEquals(Integer.valueOf(1), activity.viewModel.selectedTab.getValue());
        idleFor(300);
        assertTrue(activity.twoFragment.isVisible());
        assertEquals(lunarDate(2025, 5, 1), activity.twoFragment.binding.lunarDate.getText().toString());

        server.stop(0);
        binding.calendarView.scrollToDate(2025, 5, 2, false, true);
        // With the server down, that day's fetch fails and the fragment holds no day data.
        waitFor(() -> home.getDateBean() == null);
        binding.layoutAlmanac.performClick();
        idleFor(10);
        // Without data, the click shows this toast instead of switching tabs.
        assertTrue(ShadowToast.showedToast("获取数据失败，请稍后重试"));
    }

    @Test
    public void entriesOpenFengShuiWithTheirType() {
        int[] entries = {R.id.fsType0, R.id.fsType1, R.id.fsType2, R.id.fsType3, R.id.fsType4, R.id.fsType5, R.id.fsMore};
        // fsMore opens type 0, the same as the first entry.
        int[] types = {0, 1, 2, 3, 4, 5, 0};
        for (int i = 0; i < entries.length; i++) {
            binding.getRoot().findViewById(entries[i]).performClick();
            // Each call takes the next recorded start, so every loop round checks the intent of
            // its own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(FsActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i], intent.getIntExtra("type", -1));
        }
    }
}
