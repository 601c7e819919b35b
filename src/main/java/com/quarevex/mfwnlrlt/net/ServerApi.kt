/*
 * Fetches one day's almanac text over HTTP as an RxJava Observable. fromCallable makes the request
 * run only on subscription, on the scheduler the subscriber chooses. The date is URL-encoded into
 * a date query parameter and appended to baseUrl, or to the almanac_server string when baseUrl is
 * null.
 */
package com.quarevex.mfwnlrlt.net

import com.quarevex.mfwnlrlt.MyApplication
import com.quarevex.mfwnlrlt.R
import rx.Observable
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * 黄历接口，地址取自设置 almanac_server
 */
object ServerApi {

    /** The server's address; null reads the almanac_server setting. */
    @JvmStatic
    var baseUrl: String? = null

    // 请求某天的黄历，date 为不补零的 year-month-day，结果为接口返回的文本
    @JvmStatic
    fun getDateInfo(date: String): Observable<String> = Observable.fromCallable {
        // baseUrl is read on each subscription, so a change applies to later requests. When it is
        // null, MyApplication must already have run onCreate.
        val base = baseUrl ?: MyApplication.getInstance().getString(R.string.almanac_server)
        val connection = URL(base + "?date=" + URLEncoder.encode(date, "UTF-8")).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 10000
            // Any status other than 200 becomes an IOException, which the subscriber receives
            // through onError.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP " + connection.responseCode)
            }
            // Reads the whole body as UTF-8 and closes the stream through use. The finally block
            // disconnects whether reading succeeds or fails.
            connection.inputStream.use { String(it.readBytes(), Charsets.UTF_8) }
        } finally {
            connection.disconnect()
        }
    }
}
