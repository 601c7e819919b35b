/*
 * Gives each tab of a TabLayout linked by TabLayoutMediator a custom TextView. The text comes from
 * the ImageItem at that tab's position. The colour follows the tab's selected state, using the
 * fragment's two colours and its text size.
 */
package app.home.listener;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.quarevex.mfwnlrlt.bean.ImageItem;
import com.quarevex.mfwnlrlt.ui.home.AnalysisFragment;

import java.util.List;

public final class AnalysisTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    private final AnalysisFragment fragment;
    private final List tabTitles;

    public AnalysisTabConfigurator(AnalysisFragment fragment, List tabTitles) {
        this.fragment = fragment;
        this.tabTitles = tabTitles;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        TextView view = new TextView(fragment.requireContext());
        // The selected state must come first because ColorStateList picks the first matching
        // entry, and the empty set matches every state; reversed, selected tabs would never get
        // the selected colour.
        int[][] states = {new int[]{android.R.attr.state_selected}, new int[0]};
        int[] colors = {fragment.selectedTextColor, fragment.normalTextColor};
        ColorStateList colorStateList = new ColorStateList(states, colors);
        // Each element of tabTitles must be an ImageItem and position must be in range, or the
        // cast or get throws.
        view.setText(((ImageItem) tabTitles.get(position)).getTabTitle());
        view.setTextColor(Color.BLACK);
        view.setTextSize(fragment.tabTextSize);
        view.setTextColor(colorStateList);
        tab.setCustomView(view);
    }
}
