/*
 * Rx error callback for the date request: any failure posts a null bean, so the home almanac is
 * cleared.
 */
package app.home.listener;

import com.quarevex.mfwnlrlt.ui.home.HomeFragment;

public final class HomeDateErrorHandler implements rx.functions.Action1 {
    private final HomeFragment fragment;

    public HomeDateErrorHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object obj) {
        fragment.postDateUpdate(null);
    }
}
