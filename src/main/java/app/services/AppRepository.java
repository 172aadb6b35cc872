/*
 * Finds the most recent last-known location across the enabled location providers and passes it to
 * the callback before returning.
 */
package app.services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.util.Consumer;

public class AppRepository {

    @SuppressLint("MissingPermission")
    public void fetchLastLocation(Activity activity, Consumer<Location> callback) {
        LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        // getProviders(true) lists only enabled providers, and the newest fix by timestamp wins: a
        // fix at time 1000 beats one at 900.
        for (String provider : locationManager.getProviders(true)) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        // Receives null when no enabled provider has a cached fix, and runs on the calling thread.
        callback.accept(best);
    }
}
