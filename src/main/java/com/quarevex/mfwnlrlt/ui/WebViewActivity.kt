/*
 * Loads the URL passed under EXTRA_URL in a WebView whose client is WebViewUrlClient, and lets
 * back step through the page history before closing. It runs the same interstitial cycle as
 * MainActivity. The first resume loads one with adPosition and adText. Later resumes and closeAd
 * post adTask after 10 seconds, and onPause cancels it.
 */
package com.quarevex.mfwnlrlt.ui

import android.os.Bundle
import android.webkit.WebView
import app.ad.sdk.AdManager
import app.ad.sdk.AgreementUrls
import app.ad.sdk.MainHandler
import app.listeners.WebViewAdErrorListener
import app.listeners.WebViewAdTask
import app.listeners.WebViewBackClickListener
import app.listeners.WebViewUrlClient
import com.quarevex.mfwnlrlt.R
import com.svkj.basemvvm.base.BaseActivity

/**
 * 网页：加载传入的 url，页内链接在本页打开
 */
class WebViewActivity : BaseActivity() {

    private lateinit var webView: WebView

    /**
     * The companion values are compile-time constants, so they can be used here while fields are
     * initialised, before onCreate.
     */
    private val adTask = WebViewAdTask(this, adPosition, adText)

    private var firstResume = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        AgreementUrls.setFullScreen(this)
        webView = findViewById(R.id.webView)
        webView.webViewClient = WebViewUrlClient(this)
        findViewById<android.view.View>(R.id.back).setOnClickListener(WebViewBackClickListener(this))
        // A missing extra loads an empty string instead of passing null to loadUrl.
        webView.loadUrl(intent.getStringExtra(EXTRA_URL) ?: "")
    }

    override fun onBackPressed() {
        // Back first steps through the WebView's history. The activity finishes as usual only when
        // there is no earlier page.
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    // 插屏关闭或出错后，10 秒后再请求下一个
    fun closeAd() {
        // Removing first keeps at most one adTask pending, so repeated calls restart the 10-second
        // delay instead of stacking.
        MainHandler.getInstance().removeCallbacks(adTask)
        MainHandler.getInstance().postDelayed(adTask, 10000)
    }

    override fun onPause() {
        MainHandler.getInstance().removeCallbacks(adTask)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        if (!firstResume) {
            closeAd()
        } else {
            firstResume = false
            AdManager.getInstance().loadAdThrottled(this, adPosition, adText, WebViewAdErrorListener(this))
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val adPosition = 15
        const val adText = "网页界面每10s弹出一个插屏"
    }
}
