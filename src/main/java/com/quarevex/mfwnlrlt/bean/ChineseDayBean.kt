/*
 * Gson target for the holiday data; a map stays null when its key is absent from the JSON.
 */
package com.quarevex.mfwnlrlt.bean

/**
 * assets/chinese-days.json：放假与调休上班的日期，键为 year-month-day
 */
class ChineseDayBean {
    var holidays: Map<String, String>? = null
    var workdays: Map<String, String>? = null
}
