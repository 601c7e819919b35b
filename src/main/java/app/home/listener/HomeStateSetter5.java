package app.home.listener;

import com.quarevex.mfwnlrlt.ui.home.HomeViewModel;
import app.mvvm.base.binding.command.BindingAction;

public final class HomeStateSetter5 implements BindingAction {
    private final HomeViewModel viewModel;

    public HomeStateSetter5(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Each setter posts its own fixed code; this one posts 6.
        viewModel.clickEvent.setValue(6);
    }
}
