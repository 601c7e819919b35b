/*
 * Static helpers: the status bar height looked up as a dimension resource of the android package,
 * dp-to-pixel rounding, a short toast, and JSON parsing through the Gson held by GsonHolder.
 */
package app.common.base.util;

import android.content.Context;
import android.widget.Toast;

import app.ad.sdk.GsonHolder;

/**
 * 提示、尺寸与 JSON 解析工具
 */
public class ToastUtil {

    // 状态栏高度（像素），取不到时为 0
    public static float getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0f;
    }

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5, which is cast to 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GsonHolder.getInstance().getGson().fromJson(json, type);
    }
}
