package app.main.core.ui.mine;

import com.quarevex.mfwnlrlt.ui.mine.MineViewModel;

/**
 * Posts 3 (分享应用), which MineResultObserver handles.
 */
public final class ShareAction implements n.z.a.c.b.a {
    private final MineViewModel viewModel;

    public ShareAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getResultLiveData().setValue(3);
    }
}
