/*
 * Hand-written binding for activity_detail that finds the content container and the image once, in
 * the constructor. It applies no variable: setVariable reports id 2 as accepted and ignores the
 * value.
 */
package com.quarevex.mfwnlrlt.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.quarevex.mfwnlrlt.R;

/**
 * Binding of activity_detail.
 */
public class ActivityDetailBinding extends ViewDataBinding {
    public final View contentLayout;
    public final ImageView image;

    public ActivityDetailBinding(View root) {
        super(root);
        contentLayout = root.findViewById(R.id.contentLayout);
        image = root.findViewById(R.id.image);
    }

    public static ActivityDetailBinding bind(View root) {
        return new ActivityDetailBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Returning true tells the caller that id 2 was taken, although nothing is stored.
        return variableId == 2;
    }
}
