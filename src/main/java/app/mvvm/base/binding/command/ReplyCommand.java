package app.mvvm.base.binding.command;

/**
 * 点击事件命令：绑定到视图的点击，执行时运行其动作
 */
public class ReplyCommand<T> {
    private final n.z.a.c.b.a action;

    public ReplyCommand(n.z.a.c.b.a action) {
        this.action = action;
    }

    public void execute() {
        if (action != null) {
            action.call();
        }
    }
}
