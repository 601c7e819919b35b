/*
 * Holds the four tab TextViews in display order and wires their clicks to MainActivityViewModel
 * when variable id 5 is set, the id MainActivity's getBindingVariable returns. MainActivity calls
 * selectTab on every selectedTab change, so only the matching tab is marked selected.
 */
package com.quarevex.mfwnlrlt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.quarevex.mfwnlrlt.R;
import com.quarevex.mfwnlrlt.ui.MainActivityViewModel;

/**
 * Binding of activity_main: the four tab buttons run the view model's tab commands.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final TextView[] tabs;

    public ActivityMainBinding(View root) {
        super(root);
        // Array order defines tab indexes 0 to 3 and must match the order of MainActivity's
        // fragment list.
        tabs = new TextView[]{root.findViewById(R.id.tabHome), root.findViewById(R.id.tabTwo),
                root.findViewById(R.id.tabThree), root.findViewById(R.id.tabMine)};
    }

    public static ActivityMainBinding bind(View root) {
        return new ActivityMainBinding(root);
    }

    // 选中的 tab 高亮
    public void selectTab(Integer index) {
        for (int i = 0; i < tabs.length; i++) {
            // A null index, or one outside 0 to 3, leaves every tab deselected.
            tabs[i].setSelected(index != null && index == i);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (variableId != 5) {
            return false;
        }
        // A value of another type set under id 5 fails this cast with a ClassCastException.
        MainActivityViewModel viewModel = (MainActivityViewModel) value;
        // Each listener fetches its command from the view model at click time, so it runs whatever
        // command the view model holds then.
        tabs[0].setOnClickListener(v -> viewModel.getHomeCommand().execute());
        tabs[1].setOnClickListener(v -> viewModel.getTwoCommand().execute());
        tabs[2].setOnClickListener(v -> viewModel.getThreeCommand().execute());
        tabs[3].setOnClickListener(v -> viewModel.getMineCommand().execute());
        return true;
    }
}
