/*
 * Checks that each of MainActivity's four tab buttons shows only its own fragment and becomes
 * selected, and that the activity runs the shared interstitial cycle.
 */
package com.quarevex.mfwnlrlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.quarevex.mfwnlrlt.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainActivityTest extends AppTest {

    @Test
    public void tabButtonsShowTheirFragment() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] tabs = {R.id.tabHome, R.id.tabTwo, R.id.tabThree, R.id.tabMine};
        java.util.List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        assertEquals(4, fragments.size());
        assertTrue(fragments.get(0).isVisible());
        // Walks from Mine back to Home, so every click changes the tab; Home ends selected, which
        // is why Mine is not selected afterwards.
        for (int tab = tabs.length - 1; tab >= 0; tab--) {
            activity.findViewById(tabs[tab]).performClick();
            idleFor(10);
            for (int i = 0; i < fragments.size(); i++) {
                assertEquals(i == tab, fragments.get(i).isVisible());
            }
            assertTrue(activity.findViewById(tabs[tab]).isSelected());
        }
        assertFalse(activity.findViewById(R.id.tabMine).isSelected());
    }

    @Test
    public void interstitialCycle() {
        assertAdCycle(Robolectric.buildActivity(MainActivity.class));
    }
}
