/*
 * Runs app startup components. It reads the InitializationProvider's manifest meta-data, keeps
 * entries whose value equals the startup string resource and whose key names an Initializer class,
 * and creates each one after its dependencies. Results are cached per class in mInitialized, and
 * all creation runs under the shared lock, so a component is built at most once per process. One
 * process-wide instance is returned by getInstance.
 */
package app.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.startup.InitializationProvider;
import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.tracing.Trace;

public final class AppInitializer {
    /**
     * This lock guards creation of the single instance and every doInitialize call made from
     * discoverInitializers and get.
     */
    public static final Object lock;
    public static volatile AppInitializer sInstance;
    public final Context mContext;
    public final Map mInitialized;
    public final Set mDiscovered;

    static {
        lock = new Object();
    }

    public AppInitializer(Context context) {
        // The application context is stored, so whichever caller creates the instance first
        // decides it, and later context arguments are ignored.
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet();
        this.mInitialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        if(AppInitializer.sInstance == null) {
            synchronized(AppInitializer.lock) {
                // The second null check inside the lock keeps two racing threads from both
                // constructing an instance, and the volatile field publishes the result.
                if(AppInitializer.sInstance == null) {
                    AppInitializer.sInstance = new AppInitializer(context);
                }
            }
        }

        return AppInitializer.sInstance;
    }

    public void initialize() {
        try {
            Trace.beginSection("Startup");
            ComponentName provider = new ComponentName(this.mContext.getPackageName(), InitializationProvider.class.getName());
            // Only the provider's meta-data Bundle is used. A missing provider is rethrown as a
            // StartupException, and the trace section is closed in every case.
            this.discoverInitializers(this.mContext.getPackageManager().getProviderInfo(provider, 128).metaData);
        }
        catch(PackageManager.NameNotFoundException e) {
            throw new StartupException(e);
        }
        finally {
            Trace.endSection();
        }
    }

    public void discoverInitializers(Bundle metadata) {
        // The resource string is read before the null check, so a missing resource fails even when
        // there is no meta-data.
        String startupValue = this.mContext.getString(StartupStrings.androidx_startup);
        if(metadata == null) {
            return;
        }

        try {
            HashSet initializing = new HashSet();
            for(String key : metadata.keySet()) {
                // Entries whose value differs from the startup string, and classes that do not
                // implement Initializer, are skipped silently. An unknown class name ends
                // discovery with a StartupException.
                if(!startupValue.equals(metadata.getString(key, null))) {
                    continue;
                }

                Class initializerClass = Initializer.class;
                Class component = Class.forName(key);
                if(!initializerClass.isAssignableFrom(component)) {
                    continue;
                }

                this.mDiscovered.add(component);
            }

            synchronized(AppInitializer.lock) {
                for(Object component : this.mDiscovered) {
                    // All discovered classes share one initializing set for cycle tracking.
                    // mDiscovered keeps entries from earlier calls, so already created ones are
                    // answered from the cache.
                    this.doInitialize((Class) component, initializing);
                }
            }
        }
        catch(ClassNotFoundException e) {
            throw new StartupException(e);
        }
    }

    public Object get(Class component) {
        Object result;
        synchronized(AppInitializer.lock) {
            result = this.mInitialized.get(component);
            // A null entry means either the component was never created or its create returned
            // null. In the second case, doInitialize finds the key and returns null without
            // creating it again.
            if(result == null) {
                result = this.doInitialize(component, new HashSet());
            }
        }

        return result;
    }

    public final Object doInitialize(Class component, Set initializing) {
        boolean tracing = Trace.isEnabled();
        try {
            if(tracing) {
                Trace.beginSection(component.getSimpleName());
            }

            // The initializing set holds the components on the current creation path. If A depends
            // on B and B depends on A, the inner A call finds A here, and the cycle surfaces as a
            // StartupException.
            if(initializing.contains(component)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", component.getName()));
            }

            if(this.mInitialized.containsKey(component)) {
                return this.mInitialized.get(component);
            }

            initializing.add(component);
            try {
                // Each initializer is built through its no-argument constructor, and any failure
                // there, in a dependency or in create is wrapped as a StartupException.
                Initializer initializer = (Initializer) component.getDeclaredConstructor().newInstance();
                List dependencies = initializer.dependencies();
                if(!dependencies.isEmpty()) {
                    for(Object dependency : dependencies) {
                        // Dependencies already created are skipped. The rest are created
                        // recursively with the same initializing set before this component's
                        // create runs.
                        if(this.mInitialized.containsKey(dependency)) {
                            continue;
                        }

                        this.doInitialize((Class) dependency, initializing);
                    }
                }

                Object result = initializer.create(this.mContext);
                // The component leaves the path and enters the cache only after create succeeds,
                // so a failed component is attempted again on the next request.
                initializing.remove(component);
                this.mInitialized.put(component, result);
                return result;
            }
            catch(Throwable e) {
                throw new StartupException(e);
            }
        }
        finally {
            Trace.endSection();
        }
    }

    public Object resolve(Class component) {
        // This is the same as get: it returns the cached value or creates it.
        return this.get(component);
    }

    public boolean isDiscovered(Class component) {
        // This is true only for classes found in meta-data, not for ones created only through get.
        return this.mDiscovered.contains(component);
    }
}
