// Stand-in for the calendar view library: a plain day value (year, month 1-12, day)
// with optional scheme marks. Written from the API used by this app; not the library's code.
package com.haibin.calendarview;

import java.util.List;

public class Calendar {

    private int year;
    private int month;
    private int day;
    private int schemeColor;
    private String schemeText;
    private List<Scheme> schemes;

    public int getYear() { return year; }
    public void setYear(int year) { this.year = year; }

    /** Month of the year, 1-12. */
    public int getMonth() { return month; }
    public void setMonth(int month) { this.month = month; }

    public int getDay() { return day; }
    public void setDay(int day) { this.day = day; }

    public int getSchemeColor() { return schemeColor; }
    public void setSchemeColor(int schemeColor) { this.schemeColor = schemeColor; }

    public String getSchemeText() { return schemeText; }
    public void setSchemeText(String schemeText) { this.schemeText = schemeText; }

    /** May be null until set. */
    public List<Scheme> getSchemes() { return schemes; }
    public void setSchemes(List<Scheme> schemes) { this.schemes = schemes; }

    /** Local midnight of this day, in milliseconds. */
    public long getTimeInMillis() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 0, 0, 0);
        return c.getTimeInMillis();
    }

    /** Stable key of the day: year * 10000 + month * 100 + day, e.g. "20261216". */
    @Override
    public String toString() {
        return String.valueOf(year * 10000 + month * 100 + day);
    }

    public static class Scheme {
        private int color;
        private String text;

        public Scheme() {
        }

        public Scheme(int color, String text) {
            this.color = color;
            this.text = text;
        }

        public int getColor() { return color; }
        public void setColor(int color) { this.color = color; }

        public String getText() { return text; }
        public void setText(String text) { this.text = text; }
    }
}
