/*
 * Checks that LoaderManager instances for one owner share a loader table kept in that owner's
 * ViewModelStore, and that clearing the store leads to a fresh, empty one.
 */
package app.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import org.junit.Test;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LoaderManagerTest {

    /**
     * A bare owner whose store the test can clear directly; getLifecycle returns null.
     */
    static class Screen implements LifecycleOwner, ViewModelStoreOwner {
        final ViewModelStore store = new ViewModelStore();

        @Override
        public Lifecycle getLifecycle() {
            return null;
        }

        @Override
        public ViewModelStore getViewModelStore() {
            return store;
        }
    }

    @Test
    public void managersOfOneOwnerShareItsRetainedLoaderTable() {
        Screen screen = new Screen();
        LoaderManagerImpl first = (LoaderManagerImpl) LoaderManager.getInstance(screen);
        LoaderManagerImpl second = (LoaderManagerImpl) LoaderManager.getInstance(screen);

        assertSame(first.viewModel, second.viewModel);
        // toString names the manager and its owner with hexadecimal codes, for example
        // LoaderManager{1a2b in Screen{3c4d}}.
        assertTrue(first.toString().matches("LoaderManager\\{[0-9a-f]+ in Screen\\{[0-9a-f]+}}"));

        StringWriter out = new StringWriter();
        first.dump("  ", null, new PrintWriter(out), null);
        first.destroy();
        // Clearing the store drops the retained table, so the next getInstance gets a new one with
        // zero loaders.
        screen.store.clear();
        assertEquals("", out.toString());
        assertTrue(LoaderManager.getInstance(screen) instanceof LoaderManagerImpl);
        assertEquals(0, ((LoaderManagerImpl) LoaderManager.getInstance(screen)).viewModel.loaders.size());
    }
}
