/*
 * Tests the in-app browser and the router that chooses between it and the newspaper reader, each
 * test against a stub server with the app through its first start. openDiarioOrWeb starts its
 * target on the application, so those intents are read from the application's shadow. Some of them
 * are then built into real activities to check what they load and how they close. Other tests
 * cover recreation, which links the page may load itself, renderer loss and the bottom bar's
 * share, external browser and font controls.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordetra.ui.UiRig;
import com.nordetra.ui.views.NewsstandView;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.AppPreferences;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VistaWebActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = UiRig.server();
        UiRig.firstStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void openDiarioOrWebSendsKnownHostsToTheReaderAndOthersToTheBrowser() {
        VistaWebActivity.openDiarioOrWeb(app, "https://www.telegraaf.nl/nieuws/1", true);
        Intent reader = shadowOf(app).getNextStartedActivity();
        assertEquals(VistaDiarioActivity.class.getName(), reader.getComponent().getClassName());
        // A URL on a known newspaper's host becomes a reader deep link carrying that newspaper's
        // code and the full URL, code 1 here.
        assertEquals("1", reader.getData().getQueryParameter("codigo"));
        assertEquals("https://www.telegraaf.nl/nieuws/1", reader.getData().getQueryParameter("url"));

        // An unknown host goes to the browser with the URL in an extra, this time with false as
        // the third argument.
        VistaWebActivity.openDiarioOrWeb(app, "https://blog.example/post", false);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(VistaWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://blog.example/post", web.getStringExtra("IntentWebUrl"));

        // a favourite opened in the reader closes back to the favourites instead of going home
        VistaDiarioActivity opened = Robolectric.buildActivity(VistaDiarioActivity.class, reader).setup().get();
        assertEquals("https://www.telegraaf.nl/nieuws/1", shadowOf(opened.webView).getLastLoadedUrl());
        opened.redirect();
        assertTrue(opened.isFinishing());
        // Nothing is started after the finish, since this reader was opened with true as the third
        // argument.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theBrowserKeepsItsPageWhenRecreated() {
        Intent intent = new Intent(app, VistaWebActivity.class).putExtra("IntentWebUrl", "https://blog.example/post");
        ActivityController<VistaWebActivity> web = Robolectric.buildActivity(VistaWebActivity.class, intent).setup();
        web.recreate();
        // Recreation builds a new activity and web view, and the check is made on the new web
        // view's last load.
        assertEquals("https://blog.example/post", shadowOf(web.get().webView).getLastLoadedUrl());
    }

    @Test
    public void aLinkForAnotherAppIsNotLoadedAndAStoppedRendererClosesTheBrowser() {
        Intent intent = new Intent(app, VistaWebActivity.class).putExtra("IntentWebUrl", "https://blog.example/post");
        VistaWebActivity web = Robolectric.buildActivity(VistaWebActivity.class, intent).setup().get();
        WebView page = web.webView;
        WebViewClient client = shadowOf(page).getWebViewClient();
        // True means the browser handles the mailto link itself rather than letting the page load
        // it; an ordinary https link is left to the web view.
        assertTrue(client.shouldOverrideUrlLoading(page, "mailto:desk@blog.example"));
        assertFalse(client.shouldOverrideUrlLoading(page, "https://blog.example/next"));

        // Renderer loss is reported as handled, the web view reference is cleared and the browser
        // finishes.
        assertTrue(client.onRenderProcessGone(page, UiRig.rendererKilled()));
        assertNull(web.webView);
        assertTrue(web.isFinishing());
    }

    @Test
    public void theBrowserSharesOpensOutsideZoomsAndClosesBackToTheFavourites() throws Exception {
        // Set before opening, so the browser starts with the external browser preference already
        // on.
        new AppPreferences().setExternalBrowser(true);
        VistaWebActivity.openDiarioOrWeb(app, "https://blog.example/post", true);
        VistaWebActivity web = Robolectric.buildActivity(VistaWebActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        NewsstandView bar = web.findViewById(R.id.ll_web_view_bottom_bar);
        bar.shareUrlButton.performClick();
        Intent chooser = shadowOf(web).getNextStartedActivity();
        assertEquals("https://blog.example/post - shared with Dutch Newspapers",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        web.findViewById(R.id.iv_external_browser).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        shadowOf(web).clickMenuItem(R.id.i_opcion_proporcion_fuente);
        ((android.widget.SeekBar) web.findViewById(R.id.sb_proporcion_fuente)).setProgress(70);
        // The text zoom is derived from the seek bar progress, 70 giving 120 here.
        assertEquals(120, web.webView.getSettings().getTextZoom());

        // Opened with true as the third argument, back finishes the browser without starting the
        // main menu.
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertNull(shadowOf(web).getNextStartedActivity());
    }
}
