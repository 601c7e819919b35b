package app.ui.two.callback;

import com.quarevex.mfwnlrlt.ui.two.TwoViewModel;
import app.mvvm.base.binding.command.BindingAction;

/**
 * Posts 2, which DayChangeObserver reads as the next day. It must run on the main thread.
 */
public final class SetSecondStateAction implements BindingAction {
    public final TwoViewModel viewModel;

    public SetSecondStateAction(TwoViewModel twoViewModel) {
        this.viewModel = twoViewModel;
    }

    @Override
    public final void call() {
        TwoViewModel twoViewModel = this.viewModel;
        twoViewModel.resultLiveData.setValue(2);
    }
}
