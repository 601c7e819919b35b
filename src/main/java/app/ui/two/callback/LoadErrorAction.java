/*
 * Rx error callback that ignores the throwable and binds null, so a failed request is handled like
 * a null response.
 */
package app.ui.two.callback;

import com.quarevex.mfwnlrlt.ui.two.TwoFragment;

public final class LoadErrorAction implements rx.functions.Action1 {
    public final TwoFragment fragment;

    public LoadErrorAction(TwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        fragment.bindAlmanac(null);
    }
}
