/*
 * Holds the almanac day page's text views and list, all found once in the constructor. When
 * variable id 8 is set, it wires the previous-day and next-day buttons to TwoViewModel's commands.
 * Those two buttons are looked up only during binding and are not kept as fields.
 */
package com.quarevex.mfwnlrlt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quarevex.mfwnlrlt.R;
import com.quarevex.mfwnlrlt.ui.two.TwoViewModel;

/**
 * Binding of fragment_two: previous day and next day run the view model's commands.
 */
public class FragmentTwoBinding extends ViewDataBinding {
    public final View topBar;
    public final TextView yearMonth;
    public final TextView lunarDate;
    public final TextView ganzhiTop;
    public final TextView yi;
    public final TextView ji;
    public final RecyclerView recyclerView;
    public final TextView ganzhiBottom;
    public final TextView dayWuxing;
    public final TextView liuyao;
    public final TextView xiangchong;
    public final TextView xingxiu;
    public final TextView yearWuxing;
    public final TextView monthWuxing;
    /**
     * A separate view with its own id, dayWuxingCopy, found independently of dayWuxing above.
     */
    public final TextView dayWuxingCopy;
    public final TextView taishen;
    public final TextView pengzu;
    public final TextView twelveGod;
    public final TextView zodiac;
    public final TextView solarTerm;

    /**
     * findViewById returns null without error when an id is missing from fragment_two. A missing
     * view therefore shows up only as a NullPointerException the first time its field is used.
     */
    public FragmentTwoBinding(View root) {
        super(root);
        topBar = root.findViewById(R.id.topBar);
        yearMonth = root.findViewById(R.id.yearMonth);
        lunarDate = root.findViewById(R.id.lunarDate);
        ganzhiTop = root.findViewById(R.id.ganzhiTop);
        yi = root.findViewById(R.id.yi);
        ji = root.findViewById(R.id.ji);
        recyclerView = root.findViewById(R.id.recyclerView);
        ganzhiBottom = root.findViewById(R.id.ganzhiBottom);
        dayWuxing = root.findViewById(R.id.dayWuxing);
        liuyao = root.findViewById(R.id.liuyao);
        xiangchong = root.findViewById(R.id.xiangchong);
        xingxiu = root.findViewById(R.id.xingxiu);
        yearWuxing = root.findViewById(R.id.yearWuxing);
        monthWuxing = root.findViewById(R.id.monthWuxing);
        dayWuxingCopy = root.findViewById(R.id.dayWuxingCopy);
        taishen = root.findViewById(R.id.taishen);
        pengzu = root.findViewById(R.id.pengzu);
        twelveGod = root.findViewById(R.id.twelveGod);
        zodiac = root.findViewById(R.id.zodiac);
        solarTerm = root.findViewById(R.id.solarTerm);
    }

    public static FragmentTwoBinding bind(View root) {
        return new FragmentTwoBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false. A value of another type under id 8 fails the cast below with a
        // ClassCastException.
        if (variableId != 8) {
            return false;
        }
        TwoViewModel viewModel = (TwoViewModel) value;
        // Listeners fetch the commands at click time. previousDay and nextDay must exist in
        // fragment_two, or findViewById returns null and these lines throw.
        getRoot().findViewById(R.id.previousDay).setOnClickListener(v -> viewModel.getPreviousDayCommand().execute());
        getRoot().findViewById(R.id.nextDay).setOnClickListener(v -> viewModel.getNextDayCommand().execute());
        return true;
    }
}
