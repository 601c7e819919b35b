// Stand-in for the MVVM base library (not served by any registry): inflates getLayoutId(), makes
// the binding, hands it the view model and calls the hooks (view, data, observers) in order.
package com.svkj.basemvvm.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

/**
 * Inflates without attaching to the container, and binds through the subclass's first type
 * argument. It runs the setup hooks only after the view exists, and keeps baseActivity set only
 * while attached to a BaseActivity.
 */
public abstract class MvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel> extends Fragment {
    public V binding;
    public VM viewModel;
    public BaseActivity baseActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        baseActivity = null;
        super.onDetach();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(getLayoutId(), container, false);
        binding = Bindings.bind(this, MvvmFragment.class, root);
        viewModel = createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adjustTopMargin(view);
        initData();
        initObserver();
    }

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM createViewModel();

    public void adjustTopMargin(View contentView) {
    }

    public void initData() {
    }

    public void initObserver() {
    }

    public <T extends ViewModel> T provideViewModel(Class<T> modelClass) {
        return Bindings.provide(this, requireActivity().getApplication(), modelClass);
    }
}
