/*
 * Exercises the shelves tab against a local stub server. It covers the weather ticker with and
 * without location permission, ticker config arriving while the fragment's view is gone, and the
 * clicks that lead to the reader, the add screen, favorites and settings. setUp seeds data and
 * starts the server. start() resets the weather singleton and opens the tab. tearDown destroys the
 * activity that start() built, so every test must call start() before it ends.
 */
package com.nordetra.ui.fragments;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.nordetra.domain.Estante;
import com.nordetra.setting.SettingsActivity;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.FavoritesActivity;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.nordetra.ui.views.EstanteView;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.core.AppPreferences;
import app.core.WeatherManager;
import app.repository.EstanteRepository;
import events.CloseEvent;
import org.greenrobot.eventbus.EventBus;
import stubserver.StubServer;
import tasks.WeatherFetcher;

/** The shelves tab (covers, "+" cell, add widget, menu, refresh) and its weather ticker. */
@RunWith(RobolectricTestRunner.class)
public class EstanteriaFragmentTest {
    private StubServer server;
    /**
     * Assigned by start() and destroyed in tearDown; a test that starts the tab again destroys the
     * old activity first.
     */
    private ActivityController<MenuPrincipalActivity> home;

    @Before
    public void setUp() throws Exception {
        UiRig.seed();
        server = UiRig.server();
    }

    @After
    public void tearDown() {
        home.destroy();
        server.stop();
    }

    private EstanteriaFragment start() {
        // WeatherManager holds a static instance, and clearing it keeps ticker state from one test
        // or restart out of the next.
        WeatherManager.instance = null;
        home = UiRig.home(R.id.tab_shelves);
        return UiRig.shown(home);
    }

    private static String ticker(EstanteriaFragment fragment) {
        // A hidden ticker reads as empty text, so contains checks cannot match text left in a view
        // that is not shown.
        return fragment.marquee.getVisibility() == View.VISIBLE ? fragment.marquee.getText().toString() : "";
    }

    @Test
    public void withoutPermissionTheTickerAsksOnceADayAndShowsTheGeneralForecast() throws Exception {
        EstanteriaFragment fragment = start();
        // The test waits until the activity has recorded a permission request before answering it.
        UiRig.await(() -> shadowOf(home.get()).getLastRequestedPermission() != null);
        // Both location permissions come back as -1, which is PackageManager.PERMISSION_DENIED.
        fragment.onRequestPermissionsResult(13, new String[]{ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION}, new int[]{-1, -1});
        UiRig.await(() -> ticker(fragment).contains("Amsterdam"));
        // Without a location, the general forecast lists Amsterdam ahead of Rotterdam; the
        // permission test below expects the reverse order.
        assertTrue(ticker(fragment).indexOf("Amsterdam") < ticker(fragment).indexOf("Rotterdam"));

        home.destroy();
        // The second launch still shows the forecast but records no new permission request, so the
        // limit on asking outlives both the activity and the cleared singleton.
        EstanteriaFragment again = start();
        UiRig.await(() -> ticker(again).contains("Amsterdam"));
        assertNull(shadowOf(home.get()).getLastRequestedPermission());
    }

    @Test
    public void withPermissionTheTickerStartsWithTheNearestCityAndCanBeSwitchedOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Location mode on, an enabled GPS provider and a last known fix at the current time
        // together give the fragment a position in Rotterdam.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_HIGH_ACCURACY);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location rotterdam = new Location(LocationManager.GPS_PROVIDER);
        rotterdam.setLatitude(51.92);
        rotterdam.setLongitude(4.48);
        rotterdam.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, rotterdam);

        EstanteriaFragment fragment = start();
        UiRig.await(() -> ticker(fragment).contains("Rotterdam"));
        // With a position, the nearest city leads the ticker, the reverse of the general order.
        assertTrue(ticker(fragment).indexOf("Rotterdam") < ticker(fragment).indexOf("Amsterdam"));

        fragment.preferences.setMarqueeOn(false);
        // onStart is called directly so the fragment re-reads the preference; with the ticker off,
        // the marquee becomes GONE.
        fragment.onStart();
        assertEquals(View.GONE, fragment.marquee.getVisibility());
    }

    @Test
    public void theTickerConfigReachingTheShelvesOnTheBackStackWithLocationOffStillGetsTheForecast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION);
        // Permission is granted but location mode is off, and the ticker preference is also off.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.LOCATION_MODE, Settings.Secure.LOCATION_MODE_OFF);
        new AppPreferences().setMarqueeOn(false);
        EstanteriaFragment fragment = start();
        // Replacing the shelves with an empty fragment on the back stack removes their view but
        // keeps the fragment, as the null view below confirms.
        home.get().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_menu_principal_content, new Fragment()).addToBackStack(null).commit();
        home.get().getSupportFragmentManager().executePendingTransactions();
        assertNull(fragment.getView());

        // The fetch must still produce a forecast while the shelves have no view; the wait fails
        // on timeout otherwise.
        new WeatherFetcher().fetch();
        UiRig.await(() -> WeatherManager.getInstance().forecast != null);
    }

    private Intent started(Class<?> screen) {
        // Checks the class of the next started activity; a NullPointerException here means nothing
        // was started.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void shelvesOpenTheReaderAndTheAddScreenAndRefreshOnClose() throws Exception {
        new AppPreferences().setMarqueeOn(false);
        EstanteriaFragment fragment = start();
        EstanteView national = (EstanteView) fragment.shelf.getChildAt(0);
        ((EstanteView.NewspaperHolder) national.recyclerView.findViewHolderForAdapterPosition(0)).cover.performClick();
        started(VistaDiarioActivity.class);
        UiRig.await(() -> ((EstanteView) fragment.shelf.getChildAt(0)).getSeccionId() == Estante.SECCION_RECIENTES);

        national = (EstanteView) fragment.shelf.getChildAt(1);
        // The "+" cell is the last adapter item. It must be scrolled to and the looper idled
        // before a holder exists for it.
        int plus = national.recyclerView.getAdapter().getItemCount() - 1;
        national.recyclerView.scrollToPosition(plus);
        ShadowLooper.idleMainLooper();
        ((EstanteView.AddButtonHolder) national.recyclerView.findViewHolderForAdapterPosition(plus)).addButton.performClick();
        // The add screen gets the shelf's section as a long extra, 1 here; -1 is only the default
        // when the extra is absent.
        assertEquals(1L, started(AddNewspaperActivity.class).getLongExtra("section", -1));
        fragment.addNewspaperWidget.findViewById(R.id.btn_add_newspaper).performClick();
        started(AddNewspaperActivity.class);
        // Hiding the widget writes the preference at once, which a fresh AppPreferences reads back
        // as false.
        fragment.addNewspaperWidget.findViewById(R.id.iv_hide_widget).performClick();
        assertFalse(new AppPreferences().isShowAddNewspaperWidget());

        shadowOf(home.get()).clickMenuItem(R.id.i_favorites);
        started(FavoritesActivity.class);
        shadowOf(home.get()).clickMenuItem(R.id.i_settings);
        started(SettingsActivity.class);

        EstanteRepository shelves = new EstanteRepository();
        Estante first = shelves.findActiveShelves(false).get(0);
        first.setActive(false);
        shelves.update(first);
        // After the first active shelf is deactivated, posting CloseEvent must rebuild the list,
        // so the adapter count equals the active shelves found again.
        EventBus.getDefault().post(new CloseEvent());
        assertEquals(shelves.findActiveShelves(true).size(), fragment.shelf.getAdapter().getItemCount());
    }
}
