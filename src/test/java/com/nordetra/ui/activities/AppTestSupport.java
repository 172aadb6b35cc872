package com.nordetra.ui.activities;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nordetra.DiariosApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.repository.BaseRepository;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.FavoriteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;
import config.ApiUrls;
import stubserver.StubServer;

/** Test support: the stub server, waiting for network answers, and a first start through the splash screen. */
public final class AppTestSupport {
    private static StubServer server;

    /** Points the app at the stub server (started once) and drops the cached network clients. */
    public static void useStubServer() throws IOException {
        if (server == null) {
            server = StubServer.start(0, Paths.get("stubs/data"));
        }
        ApiUrls.use(server.baseUrl());
        DiariosApplication.getInstance().networkBridge = null;
    }

    /** Runs the main looper until the condition holds: answers arrive there from worker threads. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A first start on an empty database (tests share one): the splash screen seeds the tables from the bundled
     * data and starts the loaders; waits for their answers and drops the splash screen's route.
     */
    public static void firstStart() throws InterruptedException {
        for (BaseRepository<?, ?> repository : new BaseRepository<?, ?>[]{new ConfiguracionRepository(), new EstanteRepository(),
                new NombreEstanteRepository(), new DiarioRepository(), new IdiomaRepository(), new FavoriteRepository()}) {
            repository.getDao().deleteAll();
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
    }
}
