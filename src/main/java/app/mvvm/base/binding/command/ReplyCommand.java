/*
 * Holds one BindingAction. execute runs it, and does nothing when the command was built with null.
 */
package app.mvvm.base.binding.command;

/**
 * 点击事件命令：绑定到视图的点击，执行时运行其动作
 */
public class ReplyCommand<T> {
    private final BindingAction action;

    public ReplyCommand(BindingAction action) {
        this.action = action;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }
}
