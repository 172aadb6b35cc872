/*
 * OkHttp interceptor that rewrites each outgoing request with a fixed Accept header and a fixed
 * User-Agent header. For GET requests it also adds the Cache-Control value of its cache policy.
 * Headers are collected into a list first and then copied onto a new builder; pairs with a null
 * name or value are skipped.
 */
package com.nordetra.services.network;

import android.util.Pair;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class RequestInterceptor implements Interceptor {

    public final  AuthMethod authMethod;
    /**
     * Can change after construction through setCachePolicy; a change affects every later request
     * that passes through this interceptor.
     */
    public NetworkCacheControl.CACHE_MODELS cachePolicy;

    public enum AuthMethod {
        BasicAuthApi,
        AccessToken,
        None;

        public static AuthMethod[] getAll(){
            return new AuthMethod[]{BasicAuthApi, AccessToken, None};
        }
    }

    public RequestInterceptor(AuthMethod authMethod){
        this.authMethod = authMethod;
        this.cachePolicy = NetworkCacheControl.CACHE_MODELS.DEFAULT_CACHE_POLICY;
    }

    public final void addDefaultHeaders(List<Pair<String, String>> headers){

        headers.add(new Pair<String, String>("Accept", "*/*"));
        headers.add(new Pair<String, String>("User-Agent", "diarios-app-android"));
    }

    public final void addAuthHeaders(List<Pair<String, String>> headers){
        // No authentication headers are added.
    }

    /**
     * Returns this so that it can be chained after the constructor, as ServiceFactory does.
     */
    public RequestInterceptor setCachePolicy(NetworkCacheControl.CACHE_MODELS cachePolicy){
        this.cachePolicy = cachePolicy;
        return this;
    }
    
    public final void addCachePolicyHeader(List<Pair<String, String>> headers){
        headers.add(cachePolicy.getCachePolicyHeader());
    }
    

    @Override
    public Response intercept(final Chain chain) throws IOException {

        // Example: a GET under SHORT_LIVED_CACHE gets Accept, User-Agent and Cache-Control:
        // max-age=60; a POST gets only the first two.
        List<Pair<String, String>> headers = new LinkedList<>();

        addDefaultHeaders(headers);
        addAuthHeaders(headers);
        
        // The cache policy only applies to GET requests
        if ("GET".equalsIgnoreCase(chain.request().method()) && cachePolicy != null) {

            addCachePolicyHeader(headers);
        }

        Request.Builder newRequest = chain.request().newBuilder();


        Request result = chain.request();

        try {

            for (Pair<String, String> header : headers) {
                if (header != null && header.first != null && header.second != null) {
                    // header() replaces any value the request already had under the same name, so
                    // these override headers set by the API interface.
                    newRequest.header(header.first, header.second);
                }
            }

            result = newRequest.build();

        }catch (Exception ex){
            ex.printStackTrace();
        }

        return chain.proceed(result);
    }
}
