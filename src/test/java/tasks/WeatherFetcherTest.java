/*
 * Runs the ticker fetch against a local stub server and collects the MarqueeEvents on the default
 * EventBus by subscribing the test itself. The config from the first event goes back into
 * WeatherManager along with a location. The test then waits for a second event whose forecast has
 * Rotterdam as its second entry.
 */
package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.os.Looper;

import com.nordetra.DiariosApplication;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.WeatherManager;
import config.ApiUrls;
import events.MarqueeEvent;
import model.Forecast;
import model.Marquee;
import stubserver.StubServer;

/** The ticker: marquee config (type 3), then the weather where the user is, then its forecast (type 4). */
@RunWith(RobolectricTestRunner.class)
public class WeatherFetcherTest {

    private final List<MarqueeEvent> events = new ArrayList<>();

    @Subscribe
    public void onMarquee(MarqueeEvent event) {
        events.add(event);
    }

    /**
     * Polls for up to 20 seconds, idling the main looper each round so queued posts get delivered,
     * and returns the count-th event received.
     */
    private MarqueeEvent await(int count) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (events.size() < count) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return events.get(count - 1);
    }

    @Test
    public void tickerShowsTheForecastForTheUsersCity() throws Exception {
        RuntimeEnvironment.getApplication();
        StubServer stub = StubServer.start(0, StubServer.defaultDataDir());
        // Points the API at the stub and clears the cached service factory and weather singleton,
        // so neither is left over from earlier use.
        ApiUrls.use(stub.baseUrl());
        DiariosApplication.getInstance().serviceFactory = null;
        WeatherManager.instance = null;
        EventBus.getDefault().register(this);
        try {
            new WeatherFetcher().fetch();
            MarqueeEvent config = await(1);
            assertEquals(3, config.type);

            WeatherManager.getInstance().setConfig((Marquee) config.payload);
            Location rotterdam = new Location("test");
            rotterdam.setLatitude(51.92);
            rotterdam.setLongitude(4.48);
            WeatherManager.getInstance().updateLocation(rotterdam);

            MarqueeEvent forecast = await(2);
            assertEquals(4, forecast.type);
            assertTrue(((Forecast) forecast.payload).getMarkees().get(1).startsWith("Rotterdam"));
        } finally {
            EventBus.getDefault().unregister(this);
            stub.stop();
            ApiUrls.use("");
        }
    }
}
