package com.quarevex.mfwnlrlt.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_fs, a frame that holds AnalysisFragment; nothing is bound.
 */
public class ActivityFsBinding extends ViewDataBinding {

    public ActivityFsBinding(View root) {
        super(root);
    }

    public static ActivityFsBinding bind(View root) {
        return new ActivityFsBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 3;
    }
}
