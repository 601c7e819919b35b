// Stand-in for the calendar view library: a small month grid (7 columns, weeks start on
// Sunday) built from plain TextViews. Written from the API used by this app; not the library's code.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        /**
         * This stub sets no date range and never calls onCalendarOutOfRange, while the library
         * calls it when a day outside the range set on the view is picked.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_OTHER_MONTH = Color.parseColor("#BBBBBB");
    private static final int COLOR_TODAY_BG = Color.parseColor("#FFE3E2");
    private static final int COLOR_SELECTED_BG = Color.parseColor("#CF3E3B");

    private Map<String, Calendar> schemeMap = new HashMap<>();
    private OnMonthChangeListener monthChangeListener;
    private OnCalendarSelectListener calendarSelectListener;

    private int shownYear;
    private int shownMonth;
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    private final LinearLayout grid;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout header = new LinearLayout(context);
        header.setOrientation(HORIZONTAL);
        for (String name : WEEK_NAMES) {
            TextView tv = newCell(context);
            tv.setMinLines(1);
            tv.setText(name);
            tv.setTextColor(Color.GRAY);
            header.addView(tv, cellParams());
        }
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        shownYear = selectedYear = getCurYear();
        shownMonth = selectedMonth = getCurMonth();
        selectedDay = getCurDay();
        redraw();
    }

    /** Today's year (not the shown month's). */
    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    /** Today's month, 1-12. */
    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    /** Today's day of month. */
    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Map from Calendar.toString() key to the day's scheme calendar. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemeMap = map == null ? new HashMap<String, Calendar>() : map;
        redraw();
    }

    public void setOnMonthChangeListener(OnMonthChangeListener l) {
        monthChangeListener = l;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener l) {
        calendarSelectListener = l;
    }

    /** Shows the month of the date and selects it. Invalid dates are ignored. */
    public void scrollToDate(int year, int month, int day, boolean smoothScroll, boolean invokeListener) {
        // smoothScroll is ignored here because the grid is rebuilt at once, while the library
        // pages over to the month with an animation when it is true.
        if (month < 1 || month > 12 || day < 1 || day > daysInMonth(year, month)) {
            return;
        }
        select(year, month, day, invokeListener, false);
    }

    private void onCellClick(int year, int month, int day) {
        select(year, month, day, true, true);
    }

    /** Shows the day's month, selects the day and reports the changes. */
    private void select(int year, int month, int day, boolean invokeListener, boolean isClick) {
        boolean monthChanged = year != shownYear || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        selectedYear = year;
        selectedMonth = month;
        selectedDay = day;
        redraw();
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(year, month);
        }
        if (invokeListener && calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(makeCalendar(year, month, day), isClick);
        }
    }

    /** A new day value carrying the scheme of that day, if any. */
    private Calendar makeCalendar(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        Calendar scheme = schemeMap.get(c.toString());
        if (scheme != null) {
            c.setSchemeColor(scheme.getSchemeColor());
            c.setSchemeText(scheme.getSchemeText());
            c.setSchemes(scheme.getSchemes());
        }
        return c;
    }

    private void redraw() {
        grid.removeAllViews();
        Context context = getContext();
        int todayYear = getCurYear();
        int todayMonth = getCurMonth();
        int todayDay = getCurDay();

        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(shownYear, shownMonth - 1, 1);
        int leading = c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        c.add(java.util.Calendar.DAY_OF_MONTH, -leading);

        for (int row = 0; row < 6; row++) {
            LinearLayout rowView = new LinearLayout(context);
            rowView.setOrientation(HORIZONTAL);
            for (int col = 0; col < 7; col++) {
                final int y = c.get(java.util.Calendar.YEAR);
                final int m = c.get(java.util.Calendar.MONTH) + 1;
                final int d = c.get(java.util.Calendar.DAY_OF_MONTH);
                Calendar day = makeCalendar(y, m, d);

                TextView cell = newCell(context);
                cell.setTag(day.toString());
                String schemeText = day.getSchemeText();
                cell.setText(schemeText == null || schemeText.isEmpty()
                        ? String.valueOf(d) : d + "\n" + schemeText);

                boolean inMonth = y == shownYear && m == shownMonth;
                boolean selected = y == selectedYear && m == selectedMonth && d == selectedDay;
                boolean today = y == todayYear && m == todayMonth && d == todayDay;
                if (selected) {
                    cell.setBackgroundColor(COLOR_SELECTED_BG);
                    cell.setTextColor(Color.WHITE);
                } else {
                    if (today) {
                        cell.setBackgroundColor(COLOR_TODAY_BG);
                    }
                    cell.setTextColor(inMonth ? COLOR_TEXT : COLOR_OTHER_MONTH);
                }
                cell.setClickable(true);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onCellClick(y, m, d);
                    }
                });
                rowView.addView(cell, cellParams());
                c.add(java.util.Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(rowView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private TextView newCell(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setMinLines(2);
        int pad = Math.round(4 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(0, pad, 0, pad);
        return tv;
    }

    private static LayoutParams cellParams() {
        return new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
    }

    private static int daysInMonth(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }
}
