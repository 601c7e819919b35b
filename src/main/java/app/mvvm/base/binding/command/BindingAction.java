package app.mvvm.base.binding.command;

/**
 * The action that a click command runs.
 */
public interface BindingAction {
    void call();
}
