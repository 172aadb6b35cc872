/*
 * Gives callers a loader manager bound to a lifecycle owner. getInstance needs the owner to also
 * be a ViewModelStoreOwner, since it casts the owner to reach its store.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.FileDescriptor;
import java.io.PrintWriter;

public abstract class LoaderManager {

    public static LoaderManager getInstance(LifecycleOwner owner) {
        return new LoaderManagerImpl(owner, ((ViewModelStoreOwner) owner).getViewModelStore());
    }

    public abstract void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args);

    public abstract void destroy();
}
