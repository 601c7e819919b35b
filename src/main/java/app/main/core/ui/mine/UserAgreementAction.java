/*
 * Click action for the user agreement entry. LiveData's setValue must run on the main thread, as a
 * click does, and MineResultObserver opens WebViewActivity for code 1.
 */
package app.main.core.ui.mine;

import com.quarevex.mfwnlrlt.ui.mine.MineViewModel;
import app.mvvm.base.binding.command.BindingAction;

/**
 * Posts 1 (用户协议), which MineResultObserver handles.
 */
public final class UserAgreementAction implements BindingAction {
    private final MineViewModel viewModel;

    public UserAgreementAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getResultLiveData().setValue(1);
    }
}
