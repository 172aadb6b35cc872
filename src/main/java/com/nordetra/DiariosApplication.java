/*
 * Application subclass that keeps a static reference to itself and lazily builds shared network,
 * data and service objects. onCreate sets a per-process WebView data directory and registers a
 * process lifecycle observer that posts foreground and background events. It then builds the
 * Dagger component, injects this instance, runs the injected initializer and requests a messaging
 * token. Each getter creates its object on first call and caches it in the matching field.
 * getRequestExecutor and createHttpClient share the single cache from getHttpCache.
 */
package com.nordetra;

import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.messaging.FirebaseMessaging;
import com.nordetra.services.network.NetworkCacheControl;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.PeriodistasService;
import com.nordetra.services.network.RequestExecutor;
import com.nordetra.services.network.ServiceFactory;
import com.nordetra.services.network.MainService;
import com.nordetra.services.network.BreakingNewsService;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import data.DataSource;
import data.Repository;
import app.di.DaggerAppComponent;
import app.di.ComponentInjector;
import events.AppBackgroundEvent;
import app.modules.AppComponent;
import app.modules.NavigationModule;
import app.modules.ServiceModule;
import app.services.ApplicationService;

import org.greenrobot.eventbus.EventBus;

public class DiariosApplication extends MultiDexApplication {

    /**
     * Assigned in the constructor, so getInstance returns null until the platform has instantiated
     * the application.
     */
    public static DiariosApplication instance;

    /**
     * Static and set once per process, so the WebView suffix call is attempted at most once;
     * WebView accepts a suffix only before its first use.
     */
    public static boolean dataDirectorySuffixSet;
    /**
     * Used in onCreate right after appComponent.inject(this), so injection must have filled it by
     * then.
     */
    public ApplicationService initializer;
    public ComponentInjector appComponent;
    public Cache httpCache;
    public ServiceFactory serviceFactory;
    public MainService mainService;
    public Repository repository;
    public DataSource dataSource;
    public RequestExecutor requestExecutor;
    public PeriodistasService periodistasService;
    public BreakingNewsService breakingNewsService;
    public NewspaperService newspaperService;

    public DiariosApplication() {
        instance = this;
    }

    public static DiariosApplication getInstance() {
        return instance;
    }

    public final void configureWebViewDataDirectory() {
        // Any exception here is swallowed and startup continues; if it occurs before the flag is
        // set, the flag stays false.
        try {
            // Per-process WebView data directories exist only from Android P, so older versions
            // skip this block.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !dataDirectorySuffixSet) {
                final String packageName = getPackageName();
                final String processName = getProcessName();
                // Only a secondary process, whose name differs from the package name, gets a
                // suffix; the main process keeps the default directory but still sets the flag.
                if (!Objects.equals(packageName, processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
                dataDirectorySuffixSet = true;
            }
        } catch (Exception e) {
            // ignored
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs here so classes in secondary dex files are loadable before
        // onCreate.
        MultiDex.install(base);

    }

    public ComponentInjector getAppComponent() {
        return appComponent;
    }

    public Context getAppContext() {
        return this.getApplicationContext();
    }

    public BreakingNewsService getBreakingNewsService() {
        if (breakingNewsService == null) {
            breakingNewsService = new BreakingNewsService();
        }
        return breakingNewsService;
    }

    public Cache getHttpCache() {
        if (httpCache == null) {
            httpCache = NetworkCacheControl.getCache(this.getApplicationContext());
        }
        return httpCache;
    }

    public Repository getRepository() {
        if (repository == null) {
            repository = new Repository(this.getAppContext());
        }
        return repository;
    }

    public MainService getMainService() {
        if (mainService == null) {
            mainService = new MainService();
        }
        return mainService;
    }

    public PeriodistasService getPeriodistasService() {
        if (periodistasService == null) {
            periodistasService = new PeriodistasService();
        }
        return periodistasService;
    }

    public DataSource getDataSource() {
        if (dataSource == null) {
            dataSource = new DataSource(this.getAppContext());
        }
        return dataSource;
    }

    public RequestExecutor getRequestExecutor() {
        if (requestExecutor == null) {
            // Passes the shared HTTP cache, so the first call here also creates that cache if
            // needed.
            requestExecutor = new RequestExecutor(getHttpCache());
        }
        return requestExecutor;
    }

    public NewspaperService getNewspaperService() {
        if (newspaperService == null) {
            newspaperService = new NewspaperService();
        }
        return newspaperService;
    }

    public OkHttpClient createHttpClient(Interceptor interceptor, Interceptor responseInterceptor) {
        OkHttpClient.Builder builder = (new OkHttpClient()).newBuilder();
        // Every client built here gets a 15 second connect timeout and the shared cache.
        // interceptor is always added first. responseInterceptor is added after it, and only when
        // non-null.
        builder.connectTimeout(15L, TimeUnit.SECONDS).cache(getHttpCache()).addInterceptor(interceptor);
        if (responseInterceptor != null) {
            builder.addInterceptor(responseInterceptor);
        }
        return builder.build();
    }

    public ServiceFactory getServiceFactory() {
        if (serviceFactory == null) {
            serviceFactory = new ServiceFactory();
        }
        return serviceFactory;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        configureWebViewDataDirectory();
        // The process lifecycle reports start and stop for the app as a whole, not per activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new AppForegroundObserver());
        NavigationModule navigationModule = new NavigationModule(this);
        // The component must be built and inject called before initializer is used below.
        appComponent = DaggerAppComponent.builder().navigationModule(navigationModule)
                .serviceModule(new ServiceModule(this)).appComponent(new AppComponent(this)).build();
        appComponent.inject(this);

        initializer.initialize(this);
        // Requests the current messaging token; the returned task is not kept here.
        FirebaseMessaging.getInstance().getToken();
    }

    public static class AppForegroundObserver implements DefaultLifecycleObserver {

        private AppForegroundObserver() {}

        @Override
        public void onStart(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStart(owner);
            // false marks the app coming to the foreground; onStop posts true when it goes to the
            // background.
            EventBus.getDefault().post(new AppBackgroundEvent(false));
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            DefaultLifecycleObserver.super.onStop(owner);
            EventBus.getDefault().post(new AppBackgroundEvent(true));
        }
    }

}
