package app.ui.two.callback;

import com.quarevex.mfwnlrlt.ui.two.TwoViewModel;

/**
 * Posts 1, which DayChangeObserver reads as the previous day. It must run on the main thread.
 */
public final class SetFirstStateAction implements n.z.a.c.b.a {
    public final TwoViewModel viewModel;

    public SetFirstStateAction(TwoViewModel twoViewModel) {
        this.viewModel = twoViewModel;
    }

    @Override // n.z.a.c.b.a
    public final void call() {
        TwoViewModel twoViewModel = this.viewModel;
        twoViewModel.resultLiveData.setValue(1);
    }
}
