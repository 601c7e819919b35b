package app.ui.two.callback;

import com.quarevex.mfwnlrlt.ui.two.TwoViewModel;

/**
 * Posts 2, which DayChangeObserver reads as the next day. It must run on the main thread.
 */
public final class SetSecondStateAction implements n.z.a.c.b.a {
    public final TwoViewModel viewModel;

    public SetSecondStateAction(TwoViewModel twoViewModel) {
        this.viewModel = twoViewModel;
    }

    @Override // n.z.a.c.b.a
    public final void call() {
        TwoViewModel twoViewModel = this.viewModel;
        twoViewModel.resultLiveData.setValue(2);
    }
}
