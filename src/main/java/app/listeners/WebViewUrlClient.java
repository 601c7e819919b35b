/*
 * Keeps link navigation inside the WebView by loading each requested URL into the same view.
 */
package app.listeners;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarevex.mfwnlrlt.ui.WebViewActivity;

public class WebViewUrlClient extends WebViewClient {
    public WebViewUrlClient(WebViewActivity activity) {
        super();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        // Returning true tells WebView the host handled the URL, so it does not open it itself.
        return true;
    }
}
