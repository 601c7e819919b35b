/*
 * Each test builds a screen under Robolectric, clicks it, and inspects the intents recorded by
 * shadowOf(activity) rather than launching them. When a started screen is needed, it is built
 * separately from the recorded intent. Three tests only run AppTest's interstitial cycle.
 */
package com.quarevex.mfwnlrlt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quarevex.mfwnlrlt.ui.MainActivity;
import com.quarevex.mfwnlrlt.ui.WebViewActivity;
import com.quarevex.mfwnlrlt.ui.home.FsActivity;
import com.quarevex.mfwnlrlt.ui.three.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.ad.sdk.AgreementUrls;

/** The solar terms, detail, feng shui, mine and web page screens. */
public class ScreensTest extends AppTest {

    /**
     * Builds MainActivity, clicks the given tab button and lets 10 ms of main-looper work run.
     */
    private MainActivity openTab(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(tab).performClick();
        idleFor(10);
        return activity;
    }

    @Test
    public void solarTermOpensItsDetailImage() {
        MainActivity activity = openTab(R.id.tabThree);
        // Fragment index 2 belongs to the third tab, tabThree.
        RecyclerView grid = (RecyclerView) ((android.view.ViewGroup) activity.getSupportFragmentManager().getFragments().get(2).getView()).findViewById(R.id.recyclerView);
        // One cell for each of the 24 solar terms.
        assertEquals(24, grid.getAdapter().getItemCount());
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        // Position 1 maps to solar_term_detail_2: the detail drawables are numbered from 1.
        assertEquals(R.drawable.solar_term_detail_2, intent.getIntExtra("resId", 0));
        // Feeds the recorded intent to a new DetailActivity, proving the image comes from the
        // resId extra.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(R.drawable.solar_term_detail_2, shadowOf(detail.binding.image.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void detailInterstitialCycle() {
        assertAdCycle(Robolectric.buildActivity(DetailActivity.class));
    }

    @Test
    public void fengShuiTypePicksItsTab() {
        // Type 4 should select the fifth tab and the fifth page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FsActivity.class).putExtra("type", 4);
        FsActivity activity = Robolectric.buildActivity(FsActivity.class, intent).setup().get();
        idleFor(10);
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        String[] titles = activity.getResources().getStringArray(R.array.fs_titles);
        assertEquals(6, tabs.getTabCount());
        for (int i = 0; i < 6; i++) {
            // Each tab uses a custom TextView that carries its title.
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals(4, tabs.getSelectedTabPosition());
        assertEquals(4, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        tabs.getTabAt(1).select();
        // Selecting a tab moves the pager to the same index.
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.viewPager)).getCurrentItem());
        // The selected tab text is #CF3E3B and an unselected one is #333333.
        assertEquals(Color.parseColor("#CF3E3B"), ((TextView) tabs.getTabAt(1).getCustomView()).getCurrentTextColor());
        assertEquals(Color.parseColor("#333333"), ((TextView) tabs.getTabAt(4).getCustomView()).getCurrentTextColor());
    }

    @Test
    public void fengShuiInterstitialCycle() {
        assertAdCycle(Robolectric.buildActivity(FsActivity.class));
    }

    @Test
    public void mineEntriesOpenTheirScreens() {
        MainActivity activity = openTab(R.id.tabMine);
        activity.findViewById(R.id.userAgreement).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The agreement entry opens the web screen with the URL from AgreementUrls.
        assertEquals(AgreementUrls.getUserAgreementUrl(activity), web.getStringExtra(WebViewActivity.EXTRA_URL));
        activity.findViewById(R.id.share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        // Sharing goes through a chooser that wraps an ACTION_SEND intent carrying the app name as
        // text.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent sent = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(activity.getString(R.string.app_name), sent.getStringExtra(Intent.EXTRA_TEXT));
        activity.findViewById(R.id.settings).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // Settings opens the app details page, addressed as package: followed by the package name.
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());
    }

    @Test
    public void webPageLoadsItsUrlFollowsLinksAndGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, "https://agreement.example/a.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        assertEquals("https://agreement.example/a.html", shadowOf(webView).getLastLoadedUrl());
        // Returning true means the screen loads the link itself in the same web view, so b becomes
        // the last loaded URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://agreement.example/b.html"));
        assertEquals("https://agreement.example/b.html", shadowOf(webView).getLastLoadedUrl());
        // The host's web view keeps no history of its own: record the two pages as loaded.
        shadowOf(webView).pushEntryToHistory("https://agreement.example/a.html");
        shadowOf(webView).pushEntryToHistory("https://agreement.example/b.html");
        activity.findViewById(R.id.back).performClick();
        // With two pages in history, the first back click goes back one page and the screen stays
        // open.
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        // The second click finds no earlier page, so it finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void webPageInterstitialCycle() {
        assertAdCycle(Robolectric.buildActivity(WebViewActivity.class));
    }
}
