/*
 * Opens the About screen after a first start against the stub server. It checks the version text
 * and the number of sections, then clicks two sections and reads which activity each one started.
 */
package com.nordetra.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.TerminosActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The server must run before firstStart, which waits for the server's catalogue.
        server = UiRig.server();
        UiRig.firstStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsTheVersionAndSectionsThatOpenWhatTheyOffer() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertTrue(about.version.getText().toString().contains(about.getString(R.string.versionName)));
        assertEquals(5, about.sectionsAdapter.getItemCount());

        // Section 0 is feedback, which starts a mailto intent.
        about.sectionsView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent feedback = shadowOf(about).getNextStartedActivity();
        assertEquals("mailto", feedback.getData().getScheme());

        // Position 3 may not be laid out yet; scrolling and idling the looper creates its view
        // holder, so findViewHolderForAdapterPosition does not return null.
        about.sectionsView.scrollToPosition(3);
        ShadowLooper.idleMainLooper();
        about.sectionsView.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(TerminosActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }
}
