/*
 * Click action for the app settings entry. LiveData's setValue must run on the main thread, as a
 * click does, and MineResultObserver opens the system app details page for code 4.
 */
package app.main.core.ui.mine;

import com.quarevex.mfwnlrlt.ui.mine.MineViewModel;
import app.mvvm.base.binding.command.BindingAction;

/**
 * Posts 4 (应用设置), which MineResultObserver handles.
 */
public final class SettingsAction implements BindingAction {
    private final MineViewModel viewModel;

    public SettingsAction(MineViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.getResultLiveData().setValue(4);
    }
}
