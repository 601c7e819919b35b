/*
 * Binding command that sets the home view model's clickEvent to 8, so code observing clickEvent
 * can react to that tap.
 */
package app.home.listener;

import com.quarevex.mfwnlrlt.ui.home.HomeViewModel;
import app.mvvm.base.binding.command.BindingAction;

public final class OpenFsType5Action implements BindingAction {
    private final HomeViewModel viewModel;

    public OpenFsType5Action(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.clickEvent.setValue(8);
    }
}
