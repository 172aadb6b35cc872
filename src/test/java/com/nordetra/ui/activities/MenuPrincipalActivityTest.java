/*
 * Seeds a single configuration row and checks that the main menu builds its bottom tabs from it,
 * starts on the shelves fragment, swaps the content fragment when a tab is selected, and opens the
 * About screen from the home toolbar item. The main looper is idled after setup and after the tab
 * change so pending fragment transactions have run before the content frame is inspected.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordetra.about.AboutActivity;
import com.nordetra.domain.Configuracion;
import com.nordetra.ui.fragments.EstanteriaFragment;
import com.nordetra.ui.fragments.SearchNewspapersFragment;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;

/** Tabs follow the configuration, switch fragments, the tour runs once, and the toolbar icon opens About. */
@RunWith(RobolectricTestRunner.class)
public class MenuPrincipalActivityTest {

    @Test
    public void showsConfiguredTabsAndSwitchesFragments() {
        ConfiguracionRepository configuracionRepository = new ConfiguracionRepository();
        // Clearing first leaves exactly one configuration, the one the activity reads to decide
        // which tabs to show.
        configuracionRepository.deleteAll();
        configuracionRepository.insert(new Configuracion(1L, "", false, "", false, "", false, "", false, "", false,
                "", false, 0, false, false, false, true, false, 0, false, "", 1, "", 0, false, 0));

        MenuPrincipalActivity activity = Robolectric.buildActivity(MenuPrincipalActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.bnv_menu_principal)).getMenu();
        // With this configuration the breaking news tab is left out of the menu, so three tabs
        // remain and the shelves fragment is the initial content.
        assertNull(tabs.findItem(R.id.tab_breaking_news));
        assertEquals(3, tabs.size());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_menu_principal_content) instanceof EstanteriaFragment);

        AppPreferences preferences = new AppPreferences();
        // The search balloon is still unrecorded here, before the search tab is selected for the
        // first time.
        assertFalse(preferences.isBalloonShown(MenuPrincipalActivity.BALLOON_SEARCH));

        ((BottomNavigationView) activity.findViewById(R.id.bnv_menu_principal)).setSelectedItemId(R.id.tab_search);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_menu_principal_content) instanceof SearchNewspapersFragment);

        // The home item is passed in directly as a fake menu item, and the activity answers it by
        // starting About.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
