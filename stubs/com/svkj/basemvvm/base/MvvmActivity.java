// Stand-in for the MVVM base library (not served by any registry): sets the content view from
// getLayoutId(), makes the binding, hands it the view model and calls the hooks in order.
package com.svkj.basemvvm.base;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

public abstract class MvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {
    public V binding;
    public VM viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(getLayoutId(), null);
        setContentView(root);
        binding = Bindings.bind(this, MvvmActivity.class, root);
        viewModel = createViewModel();
        binding.setVariable(getBindingVariable(), viewModel);
        initView();
        initData();
        initObserver();
    }

    public abstract int getLayoutId();

    public abstract int getBindingVariable();

    public abstract VM createViewModel();

    public void initView() {
    }

    public void initData() {
    }

    public void initObserver() {
    }

    public <T extends ViewModel> T provideViewModel(Class<T> modelClass) {
        return Bindings.provide(this, getApplication(), modelClass);
    }
}
