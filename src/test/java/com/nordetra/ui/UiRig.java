package com.nordetra.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.SplashActivity;
import com.tachanfil.nederlandsekranten.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStreamReader;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.core.AppPreferences;
import app.repository.*;
import app.services.*;
import config.ApiUrls;
import dto.*;
import stubserver.StubServer;

/** Set-up shared by the UI tests: seed data, stub server, home screen. */
public final class UiRig {

    /** Seeds the empty tables from res/raw, as Splash does on a first start. */
    public static void seed() {
        // The result is unused. Only the call matters, so the application exists before any
        // repository is built.
        RuntimeEnvironment.getApplication();
        new ConfiguracionRepository().update(new ConfiguracionMapper().map(
                json(R.raw.configuracion, ConfiguracionDocument.class).getConfiguracionDto()));
        EstanteriaResponse shelves = json(R.raw.estanteria, EstanteriaResponse.class);
        new EstanteRepository().insertAll(new EstanteMapper().map(shelves.getEstantesDto()));
        // Names come per shelf, because each shelf entry carries its own list of names.
        for (EstanteDto shelf : shelves.getEstantesDto()) {
            new NombreEstanteRepository().insertAll(new NombreEstanteMapper().map(shelf.getNombresDTO()));
        }
        new DiarioRepository().insertAll(new DiarioMapper().map(json(R.raw.diarios, DiariosResponse.class).getDiariosDto()));
        new IdiomaRepository().insertAll(new IdiomaMapper().map(json(R.raw.social, IdiomasResponse.class).getIdiomasDto()));
    }

    private static <T> T json(int raw, Class<T> type) {
        return new Gson().fromJson(new InputStreamReader(RuntimeEnvironment.getApplication().getResources().openRawResource(raw)), type);
    }

    public static StubServer server() throws Exception {
        // The path is relative to the working directory the tests run in.
        return server(Paths.get("stubs/data"));
    }

    public static StubServer server(Path data) throws Exception {
        // Port 0 lets the system choose a free port, and baseUrl reports the one chosen.
        StubServer server = StubServer.start(0, data);
        ApiUrls.use(server.baseUrl());
        // Cleared after the URLs are switched, so no factory built for the earlier base URL stays
        // in use.
        DiariosApplication.getInstance().serviceFactory = null;
        return server;
    }

    /** Runs the main looper until the condition holds (answers come from other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds, before giving up.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // One last idle runs the main-thread callbacks of an answer that arrived during the final
        // sleep. Then a condition still unmet fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /**
     * A first start against {@link #server()}: the splash screen seeds the tables from the bundled data and starts
     * the loaders; waits for the server's catalogue (paper 60 is only there) and drops the splash screen's route.
     */
    public static void firstStart() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        // Bundled data alone never holds paper 60. Finding it proves the server's catalogue has
        // been stored.
        await(() -> new DiarioRepository().findById(60L) != null);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }

    /** The home screen, tour already seen, showing the tab. */
    public static ActivityController<MenuPrincipalActivity> home(int tabId) {
        AppPreferences preferences = new AppPreferences();
        for (String balloon : new String[]{MenuPrincipalActivity.BALLOON_BREAKING_NEWS,
                MenuPrincipalActivity.BALLOON_SEARCH, MenuPrincipalActivity.BALLOON_SETTINGS}) {
            preferences.setBalloonShown(balloon, false);
        }
        ActivityController<MenuPrincipalActivity> home = Robolectric.buildActivity(MenuPrincipalActivity.class).setup();
        // The shelves tab is what the home screen shows first, so only other tabs need switching.
        if (tabId != R.id.tab_shelves) home.get().showTab(tabId);
        // Lets the fragment transaction commit before shown() looks the fragment up.
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** A web view's request of a page (the main frame) or of one of its parts. */
    public static WebResourceRequest request(String url, boolean mainFrame) {
        // Every request is a plain GET with a user gesture, no redirect and no headers.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    /** The system stopped a web view's renderer to free memory; it did not crash. */
    public static RenderProcessGoneDetail rendererKilled() {
        return new RenderProcessGoneDetail() {
            // Returning false here is what separates a memory kill from a crash.
            public boolean didCrash() { return false; }
            public int rendererPriorityAtExit() { return 0; }
        };
    }

    @SuppressWarnings("unchecked")
    public static <F extends Fragment> F shown(ActivityController<MenuPrincipalActivity> home) {
        // The cast is unchecked. If the caller asks for a type other than the fragment in the
        // content frame, it fails with ClassCastException where the caller assigns it.
        return (F) home.get().getSupportFragmentManager().findFragmentById(R.id.fl_menu_principal_content);
    }
}
