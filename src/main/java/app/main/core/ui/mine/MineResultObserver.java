/*
 * Turns the integer codes posted to the Mine screen's result LiveData into navigation. The two
 * agreement codes open WebViewActivity with a URL from AgreementUrls. The share code opens a
 * plain-text share chooser, and the settings code opens this app's system details page. Every
 * screen is started from the fragment's context.
 */
package app.main.core.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.lifecycle.Observer;

import com.quarevex.mfwnlrlt.R;
import com.quarevex.mfwnlrlt.ui.WebViewActivity;
import com.quarevex.mfwnlrlt.ui.mine.MineFragment;

import app.ad.sdk.AgreementUrls;

/**
 * 1 用户协议，2 隐私政策，3 分享应用，4 打开本应用的系统设置页
 */
public final class MineResultObserver implements Observer<Integer> {
    private final MineFragment fragment;

    public MineResultObserver(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Integer result) {
        // The fragment must be attached when any value arrives, including null. requireContext
        // throws IllegalStateException otherwise, and it runs before the null check.
        Context context = fragment.requireContext();
        if (result == null) {
            return;
        }
        switch (result) {
            case 1:
                openWebView(context, AgreementUrls.getUserAgreementUrl(context));
                break;
            case 2:
                openWebView(context, AgreementUrls.getPrivacyPolicyUrl(context));
                break;
            case 3:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                // The shared text is only the app name string, and the chooser title uses the same
                // string.
                share.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.app_name));
                context.startActivity(Intent.createChooser(share, context.getString(R.string.app_name)));
                break;
            case 4:
                // The package URI built from the running package name makes the settings screen
                // show this app's own page.
                context.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.getPackageName(), null)));
                break;
            // Codes outside 1 to 4 open nothing.
            default:
                break;
        }
    }

    /**
     * Puts the URL under WebViewActivity.EXTRA_URL. WebViewActivity reads that extra in onCreate
     * and loads it, using an empty string when the extra is absent.
     */
    private static void openWebView(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.EXTRA_URL, url);
        context.startActivity(intent);
    }
}
