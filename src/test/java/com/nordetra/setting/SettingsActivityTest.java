/*
 * UI tests for the settings screen after a first start against the stub server. The first test
 * flips each preference switch and reads the values back through a fresh AppPreferences, then
 * turns the recent-shelf switch off and checks that the access history is gone. The second test
 * follows the route from the home screen's shelves tab into settings and on to each editor screen.
 * It then adds a shelf and checks that leaving settings grows the home screen's shelf list by one.
 */
package com.nordetra.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.setting.newspaper.NewspapersSettingsActivity;
import com.nordetra.setting.shelf.AddShelfActivity;
import com.nordetra.setting.shelf.ShelvesSettingsActivity;
import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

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
        // Marks newspaper 1 as accessed so the recent history is not empty before the switch is
        // turned off.
        diarios.markAccessed(diarios.findById(1L));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();

        // Each of the four switches is clicked exactly once, so each stored value should be the
        // opposite of what it was before.
        int[] switches = {R.id.sc_screen_on, R.id.sc_navigation_with_gestures, R.id.sc_incognito_mode, R.id.sc_external_browser};
        boolean[] before = {settings.preferences.isKeepScreenOn(), settings.preferences.isNavigationWithGestures(),
                settings.preferences.isIncognitoMode(), settings.preferences.isExternalBrowser()};
        for (int id : switches) {
            settings.findViewById(id).performClick();
        }
        // A new AppPreferences reads what was stored, proving the clicks were saved and not only
        // held in the activity.
        AppPreferences stored = new AppPreferences();
        boolean[] after = {stored.isKeepScreenOn(), stored.isNavigationWithGestures(), stored.isIncognitoMode(), stored.isExternalBrowser()};
        for (int i = 0; i < switches.length; i++) {
            assertEquals(!before[i], after[i]);
        }

        SwitchCompat recent = settings.findViewById(R.id.sc_shelve_recent);
        // Checking the switch first makes the following uncheck a real change that the listener
        // acts on.
        recent.setChecked(true);
        assertFalse(diarios.findRecentlyAccessed().isEmpty());
        recent.setChecked(false);
        assertFalse(stored.isShowRecentShelve());
        assertTrue(diarios.findRecentlyAccessed().isEmpty());
    }

    /**
     * Skips started intents that have no component and returns the class name of the next explicit
     * screen, or null once the queue is empty.
     */
    private static String nextScreen(ShadowActivity activity) {
        Intent intent;
        do intent = activity.getNextStartedActivity(); while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void opensFromTheShelvesMenuToTheEditorsAndLeavingRefreshesTheShelves() {
        // Made visible so that views such as the settings item and the shelf list are attached and
        // clickable.
        ActivityController<MenuPrincipalActivity> home = UiRig.home(R.id.tab_shelves).visible();
        home.get().findViewById(R.id.i_settings).performClick();
        assertEquals(SettingsActivity.class.getName(), nextScreen(shadowOf(home.get())));

        // Built directly, so the intent checked above is only asserted, not followed.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        int[] rows = {R.id.rl_add_newspaper, R.id.rl_edit_newspapers, R.id.rl_edit_shelves, R.id.rl_add_shelf};
        Class<?>[] screens = {AddNewspaperActivity.class, NewspapersSettingsActivity.class, ShelvesSettingsActivity.class, AddShelfActivity.class};
        // Rows and screens are paired by index: each row click must start the matching editor
        // activity.
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), nextScreen(shadowOf(settings)));
        }

        RecyclerView shelves = home.get().findViewById(R.id.shelf);
        int before = shelves.getAdapter().getItemCount();
        AddShelfActivity addShelf = Robolectric.buildActivity(AddShelfActivity.class).setup().get();
        ((EditText) addShelf.findViewById(R.id.et_add_shelf_name)).setText("Mijn Plank");
        addShelf.findViewById(R.id.btn_add_shelf).performClick();
        // Leaving settings, followed by an idle main looper, lets the home screen refresh; the
        // shelf count rises from before to before + 1.
        settings.getOnBackPressedDispatcher().onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals(before + 1, shelves.getAdapter().getItemCount());
    }
}
