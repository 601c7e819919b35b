/*
 * Click listener that sends a view click to the web view activity's back handling through
 * onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.quarevex.mfwnlrlt.ui.WebViewActivity;

public final class WebViewBackClickListener implements android.view.View.OnClickListener {
    private final WebViewActivity activity;

    public WebViewBackClickListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
