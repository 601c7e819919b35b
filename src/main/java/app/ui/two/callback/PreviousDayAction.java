/*
 * Bound command that sets resultLiveData to 1, which DayChangeObserver reads as one day back.
 * setValue must be called on the main thread.
 */
package app.ui.two.callback;

import com.quarevex.mfwnlrlt.ui.two.TwoViewModel;
import app.mvvm.base.binding.command.BindingAction;

public final class PreviousDayAction implements BindingAction {
    public final TwoViewModel viewModel;

    public PreviousDayAction(TwoViewModel twoViewModel) {
        this.viewModel = twoViewModel;
    }

    @Override
    public final void call() {
        viewModel.resultLiveData.setValue(1);
    }
}
