/*
 * Builds one Retrofit client per API interface at construction and keeps each in a field for the
 * services to read. Each client uses its own base URL from ApiUrls, Gson with the "yyyy-MM-dd
 * HH:mm:ss" date format and RxJava call adapters. Each also gets an OkHttp client from
 * DiariosApplication that carries a RequestInterceptor chosen by buildInterceptor. The getters
 * return the fields as they are; nothing is rebuilt on access.
 */
package com.nordetra.services.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.nordetra.DiariosApplication;

import api.ApiService;
import api.BreakingNewsApi;
import api.MainApi;
import api.PeriodistasApi;
import config.ApiUrls;

import okhttp3.Interceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit API interfaces used by the app.
 */
public class ServiceFactory {

    public static ServiceFactory getInstance(){
        return DiariosApplication.getInstance().getServiceFactory();
    }

    public BreakingNewsApi breakingNewsApi;
    public MainApi mainApi;
    public PeriodistasApi periodistasApi;
    public ApiService apiService;


    /**
     * Constructing the factory creates all four APIs immediately.
     */
    public ServiceFactory(){

        this.initialize();
    }

    public void initialize(){


        this.createServices();
    }

    /**
     * apiType must be an interface that Retrofit can implement; the caller casts the returned
     * proxy to that type.
     */
    public final Object createService(String baseUrl, final Interceptor interceptor, final Interceptor responseInterceptor, Class apiType) {

        Gson gson  = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();

        // The RxJava adapter lets API methods return the Observable that RequestExecutor
        // subscribes to.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(DiariosApplication.getInstance().createHttpClient(interceptor, responseInterceptor))
                .build();

        return retrofit.create(apiType);

    }

    /**
     * Create the retrofit api's based on the interfaces
     */
    public final void createServices() {

        // responseInterceptor is null for all four APIs here.
        mainApi = (MainApi) createService(ApiUrls.URL_CONFIG, buildInterceptor(MainApi.class), null, MainApi.class);
        breakingNewsApi = (BreakingNewsApi) createService(ApiUrls.URL_BREAKING_NEWS, buildInterceptor(BreakingNewsApi.class), null, BreakingNewsApi.class);
        apiService = (ApiService) createService(ApiUrls.URL_API, buildInterceptor(ApiService.class), null,  ApiService.class);
        periodistasApi = (PeriodistasApi) createService(ApiUrls.URL_PERIODISTAS, buildInterceptor(PeriodistasApi.class), null, PeriodistasApi.class);
    }
    
    public BreakingNewsApi getBreakingNewsApi(){
        return this.breakingNewsApi;
        
    }

    public MainApi getMainApi(){
        return this.mainApi;
    }

    public PeriodistasApi getPeriodistasApi(){
        return this.periodistasApi;
    }

    public ApiService getApiService(){ return this.apiService;}

    /**
     * MainApi gets no-cache headers and BreakingNewsApi gets 60-second caching; any other type,
     * such as ApiService or PeriodistasApi, keeps the one-day default with a null auth method.
     */
    public final RequestInterceptor buildInterceptor(Class serviceType){

        RequestInterceptor.AuthMethod authMethod = null;
        NetworkCacheControl.CACHE_MODELS cachePolicy = NetworkCacheControl.CACHE_MODELS.DEFAULT_CACHE_POLICY;

        if(MainApi.class.isAssignableFrom(serviceType)){
            authMethod = RequestInterceptor.AuthMethod.None;
            cachePolicy = NetworkCacheControl.CACHE_MODELS.NO_CACHE;
        }else if(BreakingNewsApi.class.isAssignableFrom(serviceType)){
            authMethod = RequestInterceptor.AuthMethod.None;
            cachePolicy = NetworkCacheControl.CACHE_MODELS.SHORT_LIVED_CACHE;
        }

        // setCachePolicy overrides the DEFAULT_CACHE_POLICY that the constructor sets.
        return new RequestInterceptor(authMethod).setCachePolicy(cachePolicy);
    }


}
