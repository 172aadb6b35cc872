/*
 * Defines the Cache-Control header values that the request interceptor can attach. It also owns
 * the shared 10 MB OkHttp response cache, kept under the app's cache directory. getCache creates
 * that cache lazily and replaces it if it has been closed.
 */
package com.nordetra.services.network;

import android.content.Context;
import android.util.Pair;

import java.io.File;

import okhttp3.Cache;

public abstract class NetworkCacheControl {

    public enum CACHE_MODELS {

        SHORT_LIVED_CACHE("max-age=60"),
        LONG_LIVED_CACHE("max-age=345600"), // 4 days
        DEFAULT_CACHE_POLICY("max-age=86400"), // 1 day: default
        FORCE_NETWORK("max-age=0"),
        /**
         * 86400 * 52 = 4,492,800 seconds of allowed staleness; only-if-cached asks OkHttp to
         * answer from the cache without going to the network.
         */
        FORCE_CACHE("only-if-cached, max-stale=" + 86400 * 52), // 52 days
        NO_CACHE("no-cache");


        final Pair<String,  String> cacheHeader;

        private CACHE_MODELS(String value){

            // Each constant holds one header pair, built once, which addCachePolicyHeader adds to
            // requests.
            cacheHeader = new Pair<>("Cache-Control",  value);

        }
        public Pair<String,  String> getCachePolicyHeader(){
            return cacheHeader;
        }

        public static CACHE_MODELS[] getAll(){
            return new CACHE_MODELS[]{
                    SHORT_LIVED_CACHE,  LONG_LIVED_CACHE, DEFAULT_CACHE_POLICY,
                    FORCE_NETWORK, FORCE_CACHE, NO_CACHE
            };
        }

    }


    public static CACHE_MODELS defaultCachePolicy = CACHE_MODELS.DEFAULT_CACHE_POLICY;
    public static Cache cache;



    public static File cacheDirectory(Context context){
        return new File(context.getCacheDir().getAbsolutePath(),  "responses");
    }

    public static Cache getCache(Context context){
        // A closed Cache cannot be reused, so it is dropped and a new one is opened on the same
        // directory.
        if(cache != null){
            if(!cache.isClosed()){
                return cache;
            }else{
                cache = null;
            }
        }

        // 10 * 1024 * 1024 = 10,485,760 bytes.
        cache = new Cache( cacheDirectory(context),  10 * 1024 * 1024 ); // 10 mb
        return cache;

    }
}
