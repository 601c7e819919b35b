/*
 * Shows a ChineseDateBean on the home fragment, or clears the view for null. It first stores the
 * bean on the fragment. A bean shows the almanac layout with the lunar month and day, the year,
 * month and day ganzhi separated by spaces, and the yi and ji lists. A null bean hides the layout
 * and empties all four texts. It touches views, so it must run on the UI thread.
 */
package app.home.listener;

import android.view.View;

import com.quarevex.mfwnlrlt.bean.ChineseDateBean;
import com.quarevex.mfwnlrlt.ui.home.HomeFragment;

import kotlin.text.StringsKt;

public final class HomeDateUpdateTask implements Runnable {
    private final HomeFragment fragment;
    private final ChineseDateBean dateBean;

    public HomeDateUpdateTask(HomeFragment fragment, ChineseDateBean dateBean) {
        this.fragment = fragment;
        this.dateBean = dateBean;
    }

    @Override
    public final void run() {
        fragment.setDateBean(dateBean);
        String jiText = "";
        if (dateBean != null) {
            fragment.binding.layoutAlmanac.setVisibility(View.VISIBLE);
            fragment.binding.tvLunarDate.setText(dateBean.getNyue() + dateBean.getNri());
            fragment.binding.tvGanzhi.setText(dateBean.getGanzhinian() + " " + dateBean.getGanzhiyue() + " " + dateBean.getGanzhiri());
            String yi = dateBean.getYi();
            // A null or empty list sets empty text instead of splitting.
            if (yi == null || yi.length() == 0) {
                fragment.binding.tvYi.setText("");
            } else {
                // 以 "|" 分隔的条目改为空格分隔
                String yiText = "";
                // The split uses "|" literally, not as a regex, with no limit; "a|b|c" becomes "a
                // b c " with a trailing space.
                for (String item : StringsKt.split(yi, new String[]{"|"}, false, 0)) {
                    yiText = yiText + item + ' ';
                }
                fragment.binding.tvYi.setText(yiText);
            }
            String ji = dateBean.getJi();
            if (ji == null || ji.length() == 0) {
                fragment.binding.tvJi.setText("");
            } else {
                // Same conversion as yi: each "|"-separated item is followed by one space.
                for (String item : StringsKt.split(ji, new String[]{"|"}, false, 0)) {
                    jiText = jiText + item + ' ';
                }
                fragment.binding.tvJi.setText(jiText);
            }
        } else {
            fragment.binding.layoutAlmanac.setVisibility(View.GONE);
            fragment.binding.tvLunarDate.setText("");
            fragment.binding.tvGanzhi.setText("");
            fragment.binding.tvYi.setText("");
            fragment.binding.tvJi.setText("");
        }
    }
}
