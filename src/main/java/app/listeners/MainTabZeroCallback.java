/*
 * Binding command that sets MainActivityViewModel.selectedTab to 0, so whatever observes that
 * value sees tab index 0 chosen.
 */
package app.listeners;

import com.quarevex.mfwnlrlt.ui.MainActivityViewModel;
import app.mvvm.base.binding.command.BindingAction;

public final class MainTabZeroCallback implements BindingAction {
    private final MainActivityViewModel viewModel;

    public MainTabZeroCallback(MainActivityViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.selectedTab.setValue(0);
    }
}
