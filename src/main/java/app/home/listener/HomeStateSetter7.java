package app.home.listener;

import com.quarevex.mfwnlrlt.ui.home.HomeViewModel;

public final class HomeStateSetter7 implements n.z.a.c.b.a {
    private final HomeViewModel viewModel;

    public HomeStateSetter7(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Each setter posts its own fixed code; this one posts 7.
        viewModel.clickEvent.setValue(7);
    }
}
