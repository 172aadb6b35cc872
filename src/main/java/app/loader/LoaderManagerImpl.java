/*
 * Keeps loader entries in a ViewModel held by the owner's ViewModelStore, so every manager made
 * for that store shares the same LoaderViewModel. The manager passes dump and destroy on to that
 * model. In this class the owner is read only to name the manager in toString.
 */
package app.loader;

import androidx.collection.SparseArrayCompat;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import androidx.core.util.DebugUtils;

import java.io.FileDescriptor;
import java.io.PrintWriter;

class LoaderManagerImpl extends LoaderManager {
    public final LifecycleOwner lifecycleOwner;
    public final LoaderViewModel viewModel;

    public LoaderManagerImpl(LifecycleOwner lifecycleOwner,
                      ViewModelStore viewModelStore) {
        this.lifecycleOwner = lifecycleOwner;
        viewModel = LoaderViewModel.getInstance(viewModelStore);
    }

    @Override
    public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
        viewModel.dumpLoaders(prefix, fd, writer, args);
    }

    @Override
    public void destroy() {
        viewModel.destroyLoaders();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(128);
        sb.append("LoaderManager{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" in ");
        DebugUtils.buildShortClassTag(lifecycleOwner, sb);
        sb.append("}}");
        return sb.toString();
    }


    public static class LoaderViewModel extends ViewModel {

        /**
         * Builds the model when the provider has none stored under this class; the requested class
         * is not checked.
         */
        public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
            @Override
            public ViewModel create(Class modelClass) {
                return new LoaderViewModel();
            }
        };

        /**
         * Entries are keyed by integer loader id.
         */
        public SparseArrayCompat loaders = new SparseArrayCompat<>();
        public boolean retaining = false;


        /**
         * ViewModelProvider returns the instance the store already holds and calls FACTORY only
         * when none exists yet.
         */
        public static LoaderViewModel
        getInstance(ViewModelStore viewModelStore) {
            ViewModelProvider provider =
                    new ViewModelProvider(viewModelStore, FACTORY);
            return (LoaderViewModel) provider.get(LoaderViewModel.class);
        }

        @Override
        public void onCleared() {
            super.onCleared();
            // any stored loader entry ends in a NullPointerException
            if (loaders.size() > 0) {
                loaders.valueAt(0);
                throw null;
            }
            loaders.clear();
        }


        public void dumpLoaders(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            // With no loaders, nothing is printed. Otherwise a "Loaders:" header is written at
            // prefix, then an entry line of the form "  #<key>: ", with innerPrefix four spaces
            // deeper.
            if (loaders.size() > 0) {
                writer.print(prefix);
                writer.println("Loaders:");
                String innerPrefix = prefix + "    ";
                if (loaders.size() > 0) {
                    loaders.valueAt(0);
                    writer.print(prefix);
                    writer.print("  #");
                    writer.print(loaders.keyAt(0));
                    writer.print(": ");
                    throw null;
                }
            }
        }

        public void destroyLoaders() {
            // Does nothing when no loaders are stored.
            if (loaders.size() > 0) {
                loaders.valueAt(0);
                throw null;
            }
        }
    }
}
