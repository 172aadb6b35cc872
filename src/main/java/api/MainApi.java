/*
 * Declares the Retrofit endpoints for weather, language status, app configuration, newspapers,
 * shelves and marquees as RxJava Observables. Every method takes a primitive int v, so that query
 * parameter is sent on each request.
 */
package api;

import java.util.Map;

import dto.ConfiguracionDocument;
import dto.DiariosResponse;
import dto.EstanteriaResponse;
import dto.IdiomasResponse;
import model.Forecast;
import model.Weather;
import models.MarqueeResponse;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

public interface MainApi {

    @GET
    Observable<Weather> getByLocation(@Url String url, @Query("lat") Double lat, @Query("lon") Double lon, @Query("v") int v);

    @GET("status")
    Observable<IdiomasResponse> getIdiomas(@Query("app_version") int appVersion, @Query("sdk") int sdk, @Query("v") int v);

    @GET("apps/{app}/config")
    Observable<ConfiguracionDocument> getConfig(@Path("app") String app, @Query("v") int v);

    @GET("apps/{app}/newspapers")
    Observable<DiariosResponse> getDiarios(@Path("app") String app, @Query("v") int v);

    @GET("shelves")
    Observable<EstanteriaResponse> getEstantes(@Query("v") int v);

    @GET("marquees")
    Observable<MarqueeResponse> getMarquees(@Query("size") String size, @Query("v") int v);

    @GET
    Observable<Forecast> getWithParams(@Url String url, @QueryMap Map<String, String> params, @Query("lang") String lang, @Query("v") int v);
}
