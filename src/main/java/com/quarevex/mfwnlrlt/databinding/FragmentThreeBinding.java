/*
 * Finds the header text and the list once, in the constructor. It applies no variable: setVariable
 * reports id 7 as accepted and ignores the value.
 */
package com.quarevex.mfwnlrlt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.mfwnlrlt.R;

/**
 * Binding of fragment_three.
 */
public class FragmentThreeBinding extends ViewDataBinding {
    public final TextView textView;
    public final RecyclerView recyclerView;

    public FragmentThreeBinding(View root) {
        super(root);
        textView = root.findViewById(R.id.textView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentThreeBinding bind(View root) {
        return new FragmentThreeBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return variableId == 7;
    }
}
