/*
 * Holds a forecast location and builds the query map for the forecast request from it.
 */
package model;

import java.util.HashMap;
import java.util.Map;

public class Weather {

    private String city;
    private Double lat;
    private Double lon;
    private Double temp;

    // The query of the forecast request; Retrofit refuses null values
    public Map<String, String> getQueryParameters() {
        Map<String, String> params = new HashMap<>();
        // Only fields that are set go in. With city "Delft", lat 52.0 and no lon, the map is
        // {city=Delft, lat=52.0}, and temp is never sent.
        if (city != null) {
            params.put("city", city);
        }
        if (lat != null) {
            params.put("lat", String.valueOf(lat));
        }
        if (lon != null) {
            params.put("lon", String.valueOf(lon));
        }
        return params;
    }
}
