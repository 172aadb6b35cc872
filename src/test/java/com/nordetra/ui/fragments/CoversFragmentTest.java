package com.nordetra.ui.fragments;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;

import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Locale;
import java.util.Map;

import app.core.AppConfig;

/** Issue #5: the front pages tab and its links into the newspaper reader. */
@RunWith(RobolectricTestRunner.class)
public class CoversFragmentTest {

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    @Test
    public void coversPageInTheDeviceLanguageWhoseDeepLinksOpenTheReader() {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.UK);
        UiRig.seed();
        ActivityController<MenuPrincipalActivity> home = UiRig.home(R.id.tab_covers);
        try {
            CoversFragment fragment = UiRig.shown(home);
            assertEquals(AppConfig.coversUrl + "&lang=en&darkMode=0", shadowOf(fragment.webView).getLastLoadedUrl());

            String link = "deeplink://breakingnews?codigo=3&url=" + Uri.encode("https://www.nrc.nl/a");
            CoversFragment.CoversWebViewClient client = fragment.new CoversWebViewClient();
            assertTrue(client.shouldOverrideUrlLoading(fragment.webView, request(link)));
            Intent intent = shadowOf(home.get()).getNextStartedActivity();
            assertEquals(link, intent.getDataString());
            assertEquals(VistaDiarioActivity.class.getName(), home.get().getPackageManager().resolveActivity(intent, 0).activityInfo.name);

            assertFalse(client.shouldOverrideUrlLoading(fragment.webView, request("https://new-covers.example/p2")));
            assertNull(shadowOf(home.get()).getNextStartedActivity());

            fragment.webView.loadUrl("https://new-covers.example/p2");
            shadowOf(home.get()).clickMenuItem(R.id.i_refresh);
            assertEquals(AppConfig.coversUrl + "&lang=en&darkMode=0", shadowOf(fragment.webView).getLastLoadedUrl());
        } finally {
            home.destroy();
            Locale.setDefault(locale);
        }
    }
}
