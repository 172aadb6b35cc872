/*
 * Drives the front-pages tab of the home activity under Robolectric and checks its WebView. It
 * verifies the start URL, built from the configured covers address plus language and dark-mode
 * parameters. It checks how the fragment's WebView client separates deeplinks from ordinary pages
 * and how it reacts to load errors. Each test builds its own client, because the inner class needs
 * the shown fragment as its outer instance.
 */
package com.nordetra.ui.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;

import app.core.AppConfig;
import app.core.AppPreferences;

/** The front pages tab and its links into the newspaper reader. */
@RunWith(RobolectricTestRunner.class)
public class CoversFragmentTest {

    @Before
    public void setUp() {
        UiRig.seed();
        new AppPreferences().setMarqueeOn(false); // the shelves' weather ticker would ask for the location
    }

    @Test
    public void coversPageInTheDeviceLanguageWhoseDeepLinksOpenTheReader() {
        Locale locale = Locale.getDefault();
        // The default locale is set to UK so the URL carries lang=en, and the saved locale is put
        // back in the finally block so later tests see the original.
        Locale.setDefault(Locale.UK);
        ActivityController<MenuPrincipalActivity> home = UiRig.home(R.id.tab_covers);
        try {
            CoversFragment fragment = UiRig.shown(home);
            assertEquals(AppConfig.coversUrl + "&lang=en&darkMode=0", shadowOf(fragment.webView).getLastLoadedUrl());

            String link = "deeplink://breakingnews?codigo=3&url=" + Uri.encode("https://www.nrc.nl/a");
            CoversFragment.CoversWebViewClient client = fragment.new CoversWebViewClient();
            // A deeplink is overridden (true) and sent to an activity instead. The intent data
            // must keep the whole string, including the encoded page address, and the package
            // manager must resolve it to the reader.
            assertTrue(client.shouldOverrideUrlLoading(fragment.webView, UiRig.request(link, true)));
            Intent intent = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(link, intent.getDataString());
            assertEquals(VistaDiarioActivity.class.getName(), home.get().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

            // An ordinary https page returns false, so the WebView loads it itself and no activity
            // is started.
            assertFalse(client.shouldOverrideUrlLoading(fragment.webView, UiRig.request("https://new-covers.example/p2", true)));
            assertNull(shadowOf(home.get()).getNextStartedActivity());

            fragment.webView.loadUrl("https://new-covers.example/p2");
            // After navigating away, the refresh menu item reloads the covers start URL, not the
            // current page.
            shadowOf(home.get()).clickMenuItem(R.id.i_refresh);
            assertEquals(AppConfig.coversUrl + "&lang=en&darkMode=0", shadowOf(fragment.webView).getLastLoadedUrl());
        } finally {
            home.destroy();
            Locale.setDefault(locale);
        }
    }

    @Test
    public void aFailingPartKeepsTheCoversPageAndAFailingPageGoesBack() {
        ActivityController<MenuPrincipalActivity> home = UiRig.home(R.id.tab_covers);
        try {
            CoversFragment fragment = UiRig.shown(home);
            String covers = shadowOf(fragment.webView).getLastLoadedUrl();
            CoversFragment.CoversWebViewClient client = fragment.new CoversWebViewClient();
            // With the request flag false, as for a part of the page, the error changes nothing:
            // no new URL is loaded and no data is loaded with a base URL.
            client.onReceivedError(fragment.webView, UiRig.request("https://ads.example/banner.png", false), null);
            assertEquals(covers, shadowOf(fragment.webView).getLastLoadedUrl());
            assertNull(shadowOf(fragment.webView).getLastLoadDataWithBaseURL());

            fragment.webView.loadUrl("https://new-covers.example/p2");
            // The shadow WebView has no history of its own, so canGoBack is forced true; a failing
            // page then makes the client go back once instead of loading error content.
            shadowOf(fragment.webView).setCanGoBack(true);
            client.onReceivedError(fragment.webView, UiRig.request("https://new-covers.example/p2", true), null);
            assertEquals(1, shadowOf(fragment.webView).getGoBackInvocations());
            assertNull(shadowOf(fragment.webView).getLastLoadDataWithBaseURL());
        } finally {
            home.destroy();
        }
    }
}
