/*
 * Static helpers that add image pairs to a TimeNeedBean list and build separator-joined strings.
 */
package app.shared.helper.common;

import com.quarevex.mfwnlrlt.bean.TimeNeedBean;

import java.util.List;

public class DataHelper {

    // 添加一组列表图片与详情图片
    public static void addTimeNeed(int resId, int detailResId, List<TimeNeedBean> list) {
        list.add(new TimeNeedBean(resId, detailResId));
    }

    // 在已有文本后接上一项和分隔符
    public static String joinWith(String text, String item, char separator) {
        // The separator trails the item, so joinWith("x", "a", ',') returns "xa,".
        return text + item + separator;
    }
}
