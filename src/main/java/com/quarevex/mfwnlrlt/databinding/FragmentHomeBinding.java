/*
 * Finds the home screen's text, calendar, almanac block and list once, in the constructor. When
 * variable id 4 is set, it attaches click listeners that run HomeViewModel's nine commands. The
 * six fsType views and fsMore only trigger commands. They are looked up by id during binding and
 * are not kept as fields.
 */
package com.quarevex.mfwnlrlt.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.haibin.calendarview.CalendarView;
import com.quarevex.mfwnlrlt.R;
import com.quarevex.mfwnlrlt.ui.home.HomeViewModel;

import app.mvvm.base.binding.command.ReplyCommand;

/**
 * Binding of fragment_home: the title, the day-info block and the feng shui entries run the view
 * model's nine state commands.
 */
public class FragmentHomeBinding extends ViewDataBinding {
    public final TextView todayText;
    public final CalendarView calendarView;
    public final View layoutAlmanac;
    public final TextView tvLunarDate;
    public final TextView tvGanzhi;
    public final TextView tvYi;
    public final TextView tvJi;
    public final RecyclerView recyclerView;

    public FragmentHomeBinding(View root) {
        super(root);
        todayText = root.findViewById(R.id.todayText);
        calendarView = root.findViewById(R.id.calendarView);
        layoutAlmanac = root.findViewById(R.id.layoutAlmanac);
        tvLunarDate = root.findViewById(R.id.tvLunarDate);
        tvGanzhi = root.findViewById(R.id.tvGanzhi);
        tvYi = root.findViewById(R.id.tvYi);
        tvJi = root.findViewById(R.id.tvJi);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentHomeBinding bind(View root) {
        return new FragmentHomeBinding(root);
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Other ids return false, so the caller knows the variable was not applied here.
        if (variableId != 4) {
            return false;
        }
        // A value of another type set under id 4 fails this cast with a ClassCastException.
        HomeViewModel viewModel = (HomeViewModel) value;
        onClick(todayText, viewModel.getPickDateCommand());
        onClick(layoutAlmanac, viewModel.getOpenAlmanacCommand());
        // All seven of these ids must exist in fragment_home. If one is missing, findViewById
        // returns null and onClick throws a NullPointerException.
        onClick(getRoot().findViewById(R.id.fsType0), viewModel.getFsType0Command());
        onClick(getRoot().findViewById(R.id.fsType1), viewModel.getFsType1Command());
        onClick(getRoot().findViewById(R.id.fsType2), viewModel.getFsType2Command());
        onClick(getRoot().findViewById(R.id.fsType3), viewModel.getFsType3Command());
        onClick(getRoot().findViewById(R.id.fsType4), viewModel.getFsType4Command());
        onClick(getRoot().findViewById(R.id.fsType5), viewModel.getFsType5Command());
        onClick(getRoot().findViewById(R.id.fsMore), viewModel.getFsMoreCommand());
        return true;
    }

    /**
     * The command is fetched once, when setVariable runs, and the listener keeps that instance
     * even if the view model later exposes another.
     */
    private static void onClick(View view, ReplyCommand<?> command) {
        view.setOnClickListener(v -> command.execute());
    }
}
