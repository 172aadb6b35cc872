package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.nordetra.ui.UiRig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
        assertEquals("1", reader.getData().getQueryParameter("codigo"));
        assertEquals("https://www.telegraaf.nl/nieuws/1", reader.getData().getQueryParameter("url"));

        VistaWebActivity.openDiarioOrWeb(app, "https://blog.example/post", false);
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(VistaWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://blog.example/post", web.getStringExtra("IntentWebUrl"));

        // a favourite opened in the reader closes back to the favourites instead of going home
        VistaDiarioActivity opened = Robolectric.buildActivity(VistaDiarioActivity.class, reader).setup().get();
        assertEquals("https://www.telegraaf.nl/nieuws/1", shadowOf(opened.webView).getLastLoadedUrl());
        opened.redirect();
        assertTrue(opened.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theBrowserKeepsItsPageWhenRecreated() {
        Intent intent = new Intent(app, VistaWebActivity.class).putExtra("IntentWebUrl", "https://blog.example/post");
        ActivityController<VistaWebActivity> web = Robolectric.buildActivity(VistaWebActivity.class, intent).setup();
        web.recreate();
        assertEquals("https://blog.example/post", shadowOf(web.get().webView).getLastLoadedUrl());
    }
}
