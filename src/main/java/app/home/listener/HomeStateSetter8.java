package app.home.listener;

import com.quarevex.mfwnlrlt.ui.home.HomeViewModel;

public final class HomeStateSetter8 implements n.z.a.c.b.a {
    private final HomeViewModel viewModel;

    public HomeStateSetter8(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Each setter posts its own fixed code; this one posts 2.
        viewModel.clickEvent.setValue(2);
    }
}
