/*
 * Click action for the privacy policy entry. LiveData's setValue must run on the main thread, as a
 * click does, and MineResultObserver opens WebViewActivity for code 2.
 */
package app.main.core.ui.mine;

import com.quarevex.mfwnlrlt.ui.mine.MineViewModel;
import app.mvvm.base.binding.command.BindingAction;

/**
 * Posts 2 (隐私政策), which MineResultObserver handles.
 */
public final class PrivacyPolicyAction implements BindingAction {
    private final MineViewModel viewModel;

    public PrivacyPolicyAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getResultLiveData().setValue(2);
    }
}
