/*
 * Builds the user-agreement and privacy-policy links by appending the app name from resources plus
 * fixed theme and recommended query parameters. It also switches an activity to a layout drawn
 * under a transparent status bar, with the action bar hidden.
 */
package app.ad.sdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.qq.e.R;

import java.util.Random;

/**
 * 隐私协议链接工具类
 * 提供用户协议和隐私政策的URL生成功能，以及透明状态栏设置
 */
public class AgreementUrls {

    static {
        new Random().nextInt(800);
    }

    public static String getPrivacyPolicyUrl(Context context) {
        // Query values are concatenated as they are, so the app name appears in the link exactly
        // as stored in the string resource.
        return "https://agreement.example/util/ysxy.html" + "?appName=" + context.getString(R.string.app_name) + "&appTheme=" + "示例企业" + "&recommended=" + 1;
    }

    public static String getUserAgreementUrl(Context context) {
        return "https://agreement.example/util/yhxy.html" + "?appName=" + context.getString(R.string.app_name) + "&appTheme=" + "示例企业" + "&recommended=" + 1;
    }

    public static void setFullScreen(AppCompatActivity activity) {
        // 布局延伸到状态栏下方，状态栏透明
        activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);

        // 隐藏ActionBar
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar returns null when the activity has no support action bar, and hiding
        // is then skipped.
        if (actionBar != null) {
            actionBar.hide();
        }
    }



}
