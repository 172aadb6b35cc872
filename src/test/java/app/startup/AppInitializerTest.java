/*
 * Drives AppInitializer with small Initializer classes that log their creation in a shared static
 * list. The first test builds the metadata Bundle by hand. It checks that only entries whose value
 * is the startup string count as discovered, that a dependency is created before its dependent,
 * and that nothing is created twice, even when get is called later. The second test takes the
 * singleton and runs initialize. It then checks that a two-class dependency loop and an unknown
 * class name both come out as StartupException.
 */
package app.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ProcessLifecycleInitializer;
import androidx.startup.StartupException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppInitializerTest {
    /**
     * Static so instances created from class names by AppInitializer can write to it; it survives
     * between tests, so a test that asserts on it clears it first.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        public Object create(Context context) { created.add("base"); return "base"; }
        public List dependencies() { return Collections.emptyList(); }
    }

    /**
     * Depends on Base, so discovering Feature alone must also create Base, and before it.
     */
    public static class Feature implements Initializer<String> {
        public Object create(Context context) { created.add("feature"); return "feature"; }
        public List dependencies() { return List.of(Base.class); }
    }

    /**
     * Loop and Loop2 name each other as dependencies, the smallest cycle resolve has to reject.
     */
    public static class Loop implements Initializer<String> {
        public Object create(Context context) { return "loop"; }
        public List dependencies() { return List.of(Loop2.class); }
    }

    public static class Loop2 implements Initializer<String> {
        public Object create(Context context) { return "loop2"; }
        public List dependencies() { return List.of(Loop.class); }
    }

    @Test
    public void discoversInitializersMarkedWithTheStartupStringAndRunsDependenciesFirstOnce() {
        created.clear();
        AppInitializer initializer = new AppInitializer(RuntimeEnvironment.getApplication());
        Bundle metadata = new Bundle();
        metadata.putString(Feature.class.getName(), "androidx.startup");
        // Base carries another value, so it is not discovered itself though it still runs as
        // Feature's dependency; ProcessLifecycleInitializer carries the startup value but is not
        // reported as discovered either.
        metadata.putString(Base.class.getName(), "something else");
        metadata.putString(ProcessLifecycleInitializer.class.getName(), "androidx.startup");

        initializer.discoverInitializers(metadata);

        assertEquals(List.of("base", "feature"), created);
        assertTrue(initializer.isDiscovered(Feature.class));
        assertFalse(initializer.isDiscovered(Base.class));
        assertFalse(initializer.isDiscovered(ProcessLifecycleInitializer.class));
        // get hands back the stored result for Base without creating it again, as the unchanged
        // list shows.
        assertEquals("base", initializer.get(Base.class));
        assertEquals(List.of("base", "feature"), created);
    }

    @Test
    public void readsTheManifestProviderAndReportsCyclesAndUnknownClasses() {
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        assertSame(initializer, AppInitializer.getInstance(RuntimeEnvironment.getApplication()));
        // After initialize, ProcessLifecycleInitializer is still not reported as discovered.
        initializer.initialize();
        assertFalse(initializer.isDiscovered(ProcessLifecycleInitializer.class));

        try {
            initializer.resolve(Loop.class);
            fail();
        } catch (StartupException e) {
            // The cycle error can be wrapped more than once, so the cause chain is walked to its
            // end before the type and message are checked.
            Throwable root = e;
            while (root.getCause() != null) root = root.getCause();
            assertTrue(root instanceof IllegalStateException);
            assertTrue(root.getMessage().endsWith("Cycle detected."));
        }
        Bundle unknown = new Bundle();
        unknown.putString("no.such.Initializer", "androidx.startup");
        try {
            initializer.discoverInitializers(unknown);
            fail();
        } catch (StartupException e) {
            // An unknown class name is wrapped once, with ClassNotFoundException as the immediate
            // cause.
            assertTrue(e.getCause() instanceof ClassNotFoundException);
        }
    }
}
