/*
 * Bound command that sets resultLiveData to 2, which DayChangeObserver reads as one day forward.
 * setValue must be called on the main thread.
 */
package app.ui.two.callback;

import com.quarevex.mfwnlrlt.ui.two.TwoViewModel;
import app.mvvm.base.binding.command.BindingAction;

public final class NextDayAction implements BindingAction {
    public final TwoViewModel viewModel;

    public NextDayAction(TwoViewModel twoViewModel) {
        this.viewModel = twoViewModel;
    }

    @Override
    public final void call() {
        viewModel.resultLiveData.setValue(2);
    }
}
