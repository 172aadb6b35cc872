/*
 * Keeps one shared weather state and drives a two-step fetch: a location lookup for current
 * weather, then a forecast request. setConfig must supply the Marquee config first; until then
 * updateLocation fetches nothing. A location change of more than 1 km triggers the weather lookup,
 * whose success stores the weather and whose failure clears it, and either path then fetches the
 * forecast, which is stored and posted on the default EventBus. needsRefresh compares lastUpdate,
 * advanced by config, reset and each successful forecast, against a five-minute window.
 */
package app.core;

import android.location.Location;

import com.nordetra.services.network.MainService;
import com.nordetra.services.network.types.ServerError;

import callback.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import model.Forecast;
import model.Marquee;
import model.Weather;

import events.MarqueeEvent;

import org.greenrobot.eventbus.EventBus;

public class WeatherManager {
    /**
     * Lazily created by getInstance; the callbacks write back into this shared instance.
     */
    public static WeatherManager instance;

    public Weather weather;
    public Location location;
    public long lastUpdate = 0L;
    public boolean forceUpdate;

    public Marquee weatherConfig;
    public Forecast forecast = null;

    public static WeatherManager getInstance() {
        if (instance == null) {
            instance = new WeatherManager();
        }
        return instance;
    }

    public WeatherManager() {
        reset();
    }

    public void updateLocation(Location location) {
        // Compared before the field is overwritten, so the distance is measured from the
        // previously stored location.
        boolean changed = isLocationChanged(this.location, location);

        this.location = location;

        // No lookup happens without a config or when the move is 1 km or less, though the new
        // location is still stored.
        if (weatherConfig != null && changed) {
            MainService.getInstance().fetchByLocation(weatherConfig.getUrlTemperatura(), location.getLatitude(), location.getLongitude(), new ResultCallback<Weather, ServerError>() {
                @Override
                public void onSuccess(Weather weather) {
                    WeatherManager.getInstance().setWeather(weather);
                }

                @Override
                public void onError(ServerError serverError) {
                    // Dropping location and weather makes the following forecast request go out
                    // with no coordinates.
                    clearWeather();
                }
            });
        }
    }

    public void clearWeather() {
        if (weatherConfig != null) {
            this.location = null;
            this.weather = null;

            fetchForecast();
        }
    }

    /**
     * Needs weatherConfig to be set, since its URL is read without a null check.
     */
    public final void fetchForecast() {
        Map<String, String> params = new HashMap<>();
        if (this.location != null) {
            params.put("lat", String.valueOf(this.location.getLatitude()));
            params.put("lon", String.valueOf(this.location.getLongitude()));
        }
        // When weather is known its query parameters replace the coordinates entirely rather than
        // being merged with them.
        if (this.weather != null)
            params = this.weather.getQueryParameters();

        MainService.getInstance().fetchWithParams(weatherConfig.getUrl(), params, LanguageUtils.getDeviceLanguage(), new ResultCallback<Forecast, ServerError>() {
            @Override
            public void onSuccess(Forecast forecast) {
                try {
                    lastUpdate = System.currentTimeMillis();
                    WeatherManager.this.forecast = forecast;

                    // The forecast is broadcast as a MarqueeEvent with code 4; lastUpdate is
                    // advanced first so needsRefresh is false for the next five minutes.
                    EventBus.getDefault().post(new MarqueeEvent(4, forecast));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            // Forecast errors leave the previous forecast and lastUpdate unchanged.
            @Override
            public void onError(ServerError serverError) {
            }
        });
    }

    public final boolean isLocationChanged(Location oldLocation, Location newLocation) {
        if (oldLocation == null && newLocation != null) {
            return true;
        } else if (oldLocation != null && newLocation != null) {
            float distance = oldLocation.distanceTo(newLocation);
            // distanceTo is in meters, so only a move beyond 1000 m counts.
            return distance > 1000; // 1 km
        }

        // A null new location is never a change, even when an old one exists.
        return false;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;

        fetchForecast();
    }

    public boolean needsRefresh() {
        long timePassed = System.currentTimeMillis() - lastUpdate;

        // True when forced or after 300000 ms; e.g. 4 minutes after the last update it is false
        // unless forceUpdate is set.
        return forceUpdate || timePassed > 1000 * 60 * 5; // 5 minutos en ms
    }

    public void reset() {
        weather = null;
        location = null;
        weatherConfig = null;
        forceUpdate = false;
        // Sets lastUpdate to now, so needsRefresh stays false for five minutes after a reset
        // unless forceUpdate is set; the cached forecast is kept.
        lastUpdate = System.currentTimeMillis();
    }

    public void setConfig(Marquee marquee) {
        // Receiving a config also restarts the five-minute refresh window.
        lastUpdate = System.currentTimeMillis();

        weatherConfig = marquee;
    }
}
