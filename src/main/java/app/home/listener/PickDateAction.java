/*
 * Binding command that sets the home view model's clickEvent to 1, so code observing clickEvent
 * can react to it.
 */
package app.home.listener;

import com.quarevex.mfwnlrlt.ui.home.HomeViewModel;
import app.mvvm.base.binding.command.BindingAction;

public final class PickDateAction implements BindingAction {
    private final HomeViewModel viewModel;

    public PickDateAction(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.clickEvent.setValue(1);
    }
}
