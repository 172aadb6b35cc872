/*
 * Checks AppRepository.fetchLastLocation on a Robolectric activity: with no stored fix the
 * callback receives null, and with network and GPS both enabled and holding fixes it receives the
 * one with the later time.
 */
package app.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppRepositoryTest {

    @Test
    public void fetchLastLocationGivesNullWithoutFixAndTheNewestFixOtherwise() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // A one-element array lets the lambda store the result, since captured locals must be
        // effectively final; it is read right after the call, so the callback has already run.
        Location[] result = new Location[1];

        new AppRepository().fetchLastLocation(activity, location -> result[0] = location);
        assertNull(result[0]);

        Location old = new Location(LocationManager.NETWORK_PROVIDER);
        // The GPS fix at 2000 ms is newer than the network fix at 1000 ms, so it is the expected
        // result.
        old.setTime(1000L);
        Location recent = new Location(LocationManager.GPS_PROVIDER);
        recent.setTime(2000L);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, old);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, recent);

        new AppRepository().fetchLastLocation(activity, location -> result[0] = location);
        assertEquals(recent, result[0]);
    }
}
