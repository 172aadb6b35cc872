/*
 * Drives the shelf screen and its weather marquee, where location feeds WeatherManager. On every
 * start, updateMarquee either fetches the marquee configuration or posts a MarqueeEvent. The
 * fragment subscribes to these events on EventBus for its whole lifetime. A type 3 event stores
 * the configuration and starts the permission and location flow. A type 4 event fills the marquee
 * with forecast items. Location permission is requested through EasyPermissions with request code
 * 13, which links the annotated method to the denial callback. Each failure path clears the
 * weather in WeatherManager.
 */
package com.nordetra.ui.fragments;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.core.content.ContextCompat;

import app.core.AppConfig;
import app.core.AppPreferences;
import app.core.WeatherManager;

import services.Analytics;
import app.services.AppRepository;

import com.google.android.material.snackbar.Snackbar;
import com.nordetra.DiariosApplication;
import com.nordetra.setting.SettingsActivity;
import com.nordetra.ui.activities.FavoritesActivity;
import com.nordetra.ui.views.AddNewspaperWidgetView;
import com.nordetra.ui.views.EstanteriaView;
import com.nordetra.ui.views.MarqueeView;
import com.tachanfil.nederlandsekranten.R;

import tasks.WeatherFetcher;

import config.AppFlags;

import java.util.List;

import javax.inject.Inject;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

import model.Marquee;
import model.Forecast;

import events.MarqueeEvent;

public class EstanteriaFragment extends Fragment implements EasyPermissions.PermissionCallbacks {

    /**
     * Despite its name, this is the AppRepository that supplies the device's last known location
     * in requestLastLocation.
     */
    @Inject
    public AppRepository locationClient;
    @Inject
    public Analytics analytics;
    @Inject
    public AppPreferences preferences;

    public AddNewspaperWidgetView addNewspaperWidget;
    public EstanteriaView shelf;
    public MarqueeView marquee;

    public EstanteriaFragment() {
        super();
    }

    /**
     * EasyPermissions calls this method again once every permission requested with code 13 is
     * granted. That is why onPermissionsGranted can stay empty.
     */
    @AfterPermissionGranted(13)
    private void getMarquesinaWithLocation() {
        String[] perms = getLocationPermissions();
        // Either fine or coarse location is enough to fetch. On Huawei the request list also
        // includes background location, but it is not needed here.
        if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) || EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
            fetchLocation();
        } else {
            // The preferences decide whether a new request may be shown. onPermissionsDenied
            // records the ask date there, and while no ask is due the weather is simply cleared.
            if (preferences.isPermissionAskDue()) {
                EasyPermissions.requestPermissions(
                        new PermissionRequest.Builder(this, 13, perms)
                                .setRationale(R.string.allow_location)
                                .setTheme(R.style.CustomEasyPermissions)
                                .build());
            } else {
                WeatherManager.getInstance().clearWeather();
            }
        }
    }

    /**
     * Reads the system location mode. If the setting is missing, locationMode keeps
     * LOCATION_MODE_OFF, so the method reports location as disabled.
     */
    public static boolean isLocationEnabled(Context context) {
        int locationMode = Settings.Secure.LOCATION_MODE_OFF;
        try {
            locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return locationMode != Settings.Secure.LOCATION_MODE_OFF;
    }

    public final void fetchLocation() {
        // With the fixed-location flag set, no permission or device check is made and
        // WeatherManager receives the coordinates below directly.
        if (AppFlags.useFakeLocation) {
            // Fixed location used instead of asking the device
            Location location = new Location("emulator_fake");
            location.setLatitude(-34.617529d);
            location.setLongitude(-58.3705057d);
            WeatherManager.getInstance().updateLocation(location);
        } else {
            if (!isLocationEnabled(getContext())) {
                // The Snackbar and the weather clearing are posted to the UI thread, so the
                // callers' thread does not matter.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // no view to show it on while the fragment is on the back stack
                        if (getView() != null) {
                            // The later setDuration(5000) replaces LENGTH_INDEFINITE, so the bar
                            // is shown for 5000 ms.
                            Snackbar.make(getView(), getString(R.string.activate_location), Snackbar.LENGTH_INDEFINITE)
                                    .setAction(getString(R.string.snackbar_settings), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The WeatherManager flag is set before the user
                                            // leaves for the system location settings.
                                            WeatherManager.getInstance().forceUpdate = true;
                                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                            startActivity(intent);
                                        }
                                    })
                                    .setDuration(5000)
                                    .setActionTextColor(ContextCompat.getColor(getContext(), R.color.snack_bar_marquee))
                                    .show();
                        }
                        // This runs even when no Snackbar could be shown, so the weather state is
                        // cleared either way.
                        WeatherManager.getInstance().clearWeather();
                    }
                });
            } else {
                requestLastLocation();
            }
        }
    }

    /**
     * Returns three permissions when AppConfig.isHuawei is set and two otherwise. fine and coarse
     * location come first in both cases.
     */
    public final String[] getLocationPermissions() {
        return AppConfig.isHuawei ? new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION}
                : new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    }

    /**
     * Runs on every onStart. With no configuration it starts a WeatherFetcher. With a forecast it
     * posts a type 4 event carrying it. With only a configuration it posts a type 3 event, which
     * starts the location flow through onMarquesinaEvent.
     */
    public final void updateMarquee() {
        if (preferences.isMarqueeOn()) {
            if (WeatherManager.getInstance().weatherConfig  == null) {
                new WeatherFetcher().fetch();
            } else {
                if (WeatherManager.getInstance().forecast != null) {
                    // Default EventBus posting delivers to @Subscribe methods without a thread
                    // mode on the posting thread, so onMarquesinaEvent runs before the refresh
                    // check below.
                    EventBus.getDefault().post(new MarqueeEvent(4, WeatherManager.getInstance().forecast));
                    // When a refresh is due, the state is reset and this method re-evaluates which
                    // of the branches above now applies.
                    if (WeatherManager.getInstance().needsRefresh()) {
                        WeatherManager.getInstance().reset();
                        updateMarquee();
                    }
                } else {
                    EventBus.getDefault().post(new MarqueeEvent(3, WeatherManager.getInstance().weatherConfig));
                }
            }
        } else {
            // When the marquee is turned off in preferences, it is hidden and no weather work
            // starts.
            marquee.setVisibility(View.GONE);
        }
    }

    public final void requestLastLocation() {
        // Both permissions are checked again because fetchLocation can be reached without them.
        // Weather is cleared only when neither fine nor coarse location is granted.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            WeatherManager.getInstance().clearWeather();
        } else {
            // A null result, such as no cached position on the device, also clears the weather.
            locationClient.fetchLastLocation(getActivity(), location -> {
                if (location != null) {
                    WeatherManager.getInstance().updateLocation(location);
                } else {
                    WeatherManager.getInstance().clearWeather();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The no-argument Handler uses the current thread's looper. shelf.refresh() then runs 750
        // ms after the configuration change.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                shelf.refresh();
            }
        }, 750);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration spans onCreate to onDestroy rather than the view's lifetime. Events can
        // therefore arrive before onCreateView has set marquee, which the type 4 branch checks.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_estanteria, container, false);
        ((DiariosApplication) getActivity().getApplication()).getAppComponent().inject(this);

        marquee = view.findViewById(R.id.v_marquee);
        addNewspaperWidget = view.findViewById(R.id.wg_add_newspaper);
        shelf = view.findViewById(R.id.shelf);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onMarquesinaEvent(MarqueeEvent event) {
        // For a type 3 event, the payload is the Marquee configuration. It is stored before the
        // location flow starts.
        if (event.type == 3) {
            WeatherManager.getInstance().setConfig((Marquee) event.payload);
            getMarquesinaWithLocation();
        }
        // For a type 4 event, the payload is a Forecast. An empty or null item list leaves the
        // marquee's current items unchanged.
        if (event.type == 4) {
            Forecast forecast = (Forecast) event.payload;
            if (marquee != null && forecast.getMarkees() != null && forecast.getMarkees().size() > 0) {
                marquee.setItems(forecast.getMarkees());
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only the marquee's location request is handled. The ask date is recorded first so that
        // isPermissionAskDue can hold back the next prompt.
        if (requestCode == 13) {
            preferences.setAskPermissionsDate();
            // This covers a partial grant. For example, if fine is denied but coarse is granted,
            // the request counts as denied, but fetchLocation still runs with coarse location.
            if (EasyPermissions.hasPermissions(getContext(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
                fetchLocation();
            } else {
                WeatherManager.getInstance().clearWeather();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can call onPermissionsDenied or the
        // @AfterPermissionGranted(13) method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen(getActivity(), "Estanteria");
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both are refreshed on every start, so changes made in SettingsActivity or
        // FavoritesActivity appear on return.
        updateAddNewspaperVisibility();
        updateMarquee();
    }

    private void setupMenu() {
        MenuHost activity = getActivity();

        if (activity != null) {
            // The provider is bound to the view lifecycle owner, so it goes away with the view.
            // Clearing the menu first leaves only the shelving items.
            activity.addMenuProvider(new MenuProvider() {

                @Override
                public void onCreateMenu(Menu menu, MenuInflater menuInflater) {
                    menu.clear();
                    menuInflater.inflate(R.menu.menu_shelving, menu);
                }

                @Override
                public boolean onMenuItemSelected(MenuItem menuItem) {
                    int itemId = menuItem.getItemId();
                    if (itemId == R.id.i_favorites) {
                        Intent intent = new Intent(getActivity(), FavoritesActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    if (itemId == R.id.i_settings) {
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        startActivity(intent);
                        return true;
                    }
                    return false;
                }
            }, this.getViewLifecycleOwner());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupMenu();
    }

    /**
     * Null before onCreateView. The visibility follows the preference each time this is called.
     */
    public final void updateAddNewspaperVisibility() {
        if (addNewspaperWidget != null) {
            addNewspaperWidget.setVisibility(preferences.isShowAddNewspaperWidget() ? View.VISIBLE : View.GONE);
        }
    }
}
