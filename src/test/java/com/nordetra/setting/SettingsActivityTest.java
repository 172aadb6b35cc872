package com.nordetra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.widget.SwitchCompat;

import com.nordetra.ui.UiRig;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.AppPreferences;
import app.repository.DiarioRepository;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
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

    @Test
    public void switchesPersistAndTurningOffTheRecentShelfClearsTheHistory() {
        DiarioRepository diarios = new DiarioRepository();
        diarios.markAccessed(diarios.findById(1L));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        int[] switches = {R.id.sc_screen_on, R.id.sc_navigation_with_gestures, R.id.sc_incognito_mode, R.id.sc_external_browser};
        boolean[] before = {settings.preferences.isKeepScreenOn(), settings.preferences.isNavigationWithGestures(),
                settings.preferences.isIncognitoMode(), settings.preferences.isExternalBrowser()};
        for (int id : switches) {
            settings.findViewById(id).performClick();
        }
        AppPreferences stored = new AppPreferences();
        boolean[] after = {stored.isKeepScreenOn(), stored.isNavigationWithGestures(), stored.isIncognitoMode(), stored.isExternalBrowser()};
        for (int i = 0; i < switches.length; i++) {
            assertEquals(!before[i], after[i]);
        }

        SwitchCompat recent = settings.findViewById(R.id.sc_shelve_recent);
        recent.setChecked(true);
        assertFalse(diarios.findRecentlyAccessed().isEmpty());
        recent.setChecked(false);
        assertFalse(stored.isShowRecentShelve());
        assertTrue(diarios.findRecentlyAccessed().isEmpty());
    }
}
