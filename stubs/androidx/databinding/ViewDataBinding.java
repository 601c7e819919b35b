// Stand-in for the data binding runtime, which no registry here serves: the base of the
// hand-written binding classes. A binding holds the views of one layout and, once it is handed
// its view model through setVariable, wires that layout's clicks to the view model's commands.
package androidx.databinding;

import android.view.View;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Hands a variable to the binding; returns false when the id is not this layout's. */
    public abstract boolean setVariable(int variableId, Object value);
}
