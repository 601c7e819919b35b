/*
 * Finds the top bar and feed container once, in the constructor. When variable id 6 is set, it
 * wires the four entry views to MineViewModel's commands. The entry views are looked up only
 * during binding and are not kept.
 */
package com.quarevex.mfwnlrlt.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.quarevex.mfwnlrlt.R;
import com.quarevex.mfwnlrlt.ui.mine.MineViewModel;

/**
 * Binding of fragment_mine: the four entries run the view model's commands.
 */
public class FragmentMineBinding extends ViewDataBinding {
    public final View topBar;
    public final FrameLayout feedContainer;

    public FragmentMineBinding(View root) {
        super(root);
        topBar = root.findViewById(R.id.topBar);
        feedContainer = root.findViewById(R.id.feedContainer);
    }

    public static FragmentMineBinding bind(View root) {
        return new FragmentMineBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false. A value of another type under id 6 fails the cast below with a
        // ClassCastException.
        if (variableId != 6) {
            return false;
        }
        MineViewModel viewModel = (MineViewModel) value;
        View root = getRoot();
        // Each listener fetches its command at click time. All four entry ids must exist in
        // fragment_mine, or findViewById returns null and setOnClickListener throws.
        root.findViewById(R.id.userAgreement).setOnClickListener(v -> viewModel.getUserAgreementCommand().execute());
        root.findViewById(R.id.privacyPolicy).setOnClickListener(v -> viewModel.getPrivacyPolicyCommand().execute());
        root.findViewById(R.id.share).setOnClickListener(v -> viewModel.getShareCommand().execute());
        root.findViewById(R.id.settings).setOnClickListener(v -> viewModel.getSettingsCommand().execute());
        return true;
    }
}
