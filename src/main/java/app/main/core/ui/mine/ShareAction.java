/*
 * Click action for the share entry. LiveData's setValue must run on the main thread, as a click
 * does, and MineResultObserver opens a plain-text share chooser for code 3.
 */
package app.main.core.ui.mine;

import com.quarevex.mfwnlrlt.ui.mine.MineViewModel;
import app.mvvm.base.binding.command.BindingAction;

/**
 * Posts 3 (分享应用), which MineResultObserver handles.
 */
public final class ShareAction implements BindingAction {
    private final MineViewModel viewModel;

    public ShareAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getResultLiveData().setValue(3);
    }
}
