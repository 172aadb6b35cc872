/*
 * Runs the app's loaders against a local stub server and checks what they leave in the database.
 * Each test starts from the bundled raw JSON, seeded into the repositories as on first start. It
 * then points ApiUrls at a stub serving a data directory and starts loaders whose callbacks record
 * into calls. idleUntil pumps the main looper until a condition over calls, events and the
 * database holds. The test then checks that server data arrived while the user's own choices
 * survived or, with a failing server, that nothing was lost.
 */
package app.loaders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.tachanfil.nederlandsekranten.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.loader.LoadCallback;
import app.repository.CategoryNameRepository;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;
import app.services.IdiomaMapper;
import app.services.DiarioMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;
import config.ApiUrls;
import dto.ConfiguracionDocument;
import dto.DiariosResponse;
import dto.EstanteriaResponse;
import dto.IdiomasResponse;
import events.CategoriesUpdatedEvent;
import stubserver.StubServer;

/** The loaders bring the stub server's data into the database (seeded as SplashActivity does). */
@RunWith(RobolectricTestRunner.class)
public class LoadersSyncTest {

    /**
     * Entries look like "shelves:ok" or "sync:error", one per callback.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Incremented by the subscriber below; BreakingNewsLoader, started without a callback, is
     * waited on through this count.
     */
    private int categoryEvents;
    private StubServer stub;
    private DiarioRepository diarios;
    private IdiomaRepository idiomas;
    private ConfiguracionRepository configuracion;

    @Subscribe
    public void onCategoriesUpdated(CategoriesUpdatedEvent event) {
        categoryEvents++;
    }

    /**
     * Parses a raw resource of the test application into the given type with Gson.
     */
    private static <T> T raw(int id, Class<T> type) {
        return new Gson().fromJson(new InputStreamReader(
                RuntimeEnvironment.getApplication().getResources().openRawResource(id)), type);
    }

    /**
     * Each repository is emptied before it is filled, so rows from an earlier test cannot pile up.
     * Registering lets onCategoriesUpdated count events.
     */
    @Before
    public void seed() {
        configuracion = new ConfiguracionRepository();
        configuracion.deleteAll();
        configuracion.update(new ConfiguracionMapper().map(raw(R.raw.configuracion, ConfiguracionDocument.class).getConfiguracionDto()));
        diarios = new DiarioRepository();
        diarios.deleteAll();
        diarios.insertAll(new DiarioMapper().map(raw(R.raw.diarios, DiariosResponse.class).getDiariosDto()));
        idiomas = new IdiomaRepository();
        idiomas.deleteAll();
        idiomas.insertAll(new IdiomaMapper().map(raw(R.raw.social, IdiomasResponse.class).getIdiomasDto()));
        EventBus.getDefault().register(this);
    }

    /**
     * Restoring the default hosts with an empty base keeps the stub's address out of later tests.
     */
    @After
    public void stop() {
        EventBus.getDefault().unregister(this);
        stub.stop();
        ApiUrls.use("");
    }

    /**
     * Port 0 lets the stub pick a free port, and its base URL then replaces every API prefix. The
     * application's serviceFactory is cleared so that one set up with the earlier URLs is not
     * kept.
     */
    private void serve(Path data) throws Exception {
        stub = StubServer.start(0, data);
        ApiUrls.use(stub.baseUrl());
        DiariosApplication.getInstance().serviceFactory = null;
    }

    /**
     * Makes a callback that appends the loader label with ":ok" or ":error".
     */
    private LoadCallback record(String loader) {
        return new LoadCallback() {
            @Override
            public void onSuccess() {
                calls.add(loader + ":ok");
            }

            @Override
            public void onError() {
                calls.add(loader + ":error");
            }
        };
    }

    // Runs the main looper, where the callbacks arrive, until done
    private List<String> idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 20 seconds, with the calls so far in the message; the short sleep lets
        // the server and worker threads progress between looper runs. Sorting makes the result
        // independent of completion order, so "diarios:ok", "shelves:ok" and "sync:ok" compare in
        // that order.
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out, calls: " + calls, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        Collections.sort(calls);
        return calls;
    }

    @Test
    public void serverDataReachesTheDatabase() throws Exception {
        // Local changes the sync should respect or undo: newspaper 3 is switched off by the user,
        // and a Marktplaats entry is inserted that the wait condition expects findManualByUrl to
        // no longer return.
        Diario dropped = diarios.findById(3L);
        dropped.setActivo(false);
        diarios.update(dropped);
        diarios.insert(new Diario(null, null, "Marktplaats", "", 1, 9, true, "https://www.marktplaats.nl/", 0, false, 0,
                false, true, false, "", "", true, null, false));
        // Remote search starts off in the seeded config, so seeing it on proves the configuration
        // loader wrote the server's values.
        assertFalse(configuracion.findAll().get(0).getRemoteSearchEnabled());
        serve(StubServer.defaultDataDir());

        // Two loaders run without callbacks and BreakingNewsLoader with a null one, so their
        // completion is seen only through the database and the event count in the wait condition.
        new ConfiguracionLoader().load();
        new DiariosLoader().load();
        new EstanteriaLoader().execute(record("diarios"));
        new EstantesLoader().execute(record("shelves"));
        new IdiomasLoader().execute(record("sync"));
        new BreakingNewsLoader().execute(null);

        assertEquals(Arrays.asList("diarios:ok", "shelves:ok", "sync:ok"), idleUntil(() -> calls.size() == 3
                && categoryEvents == 1 && configuracion.findAll().get(0).getRemoteSearchEnabled()
                && diarios.findManualByUrl("marktplaats.nl").isEmpty()));
        // The configuration sync leaves a single row rather than adding one.
        assertEquals(1, configuracion.findAll().size());
        assertNotNull(diarios.findById(28L));                 // added on the server
        assertNull(diarios.findById(62L));                    // inactive there, not served
        assertFalse(diarios.findById(3L).getActivo());        // the user's choice stays
        assertEquals("Sports", new NombreEstanteRepository().findByIdiomaAndSeccion("en", 4L).getNombre());
        assertNotNull(idiomas.findFirstByIdioma("de"));
        assertEquals("Sports", new CategoryNameRepository().findByLangAndCategoryId("en", 2L).getName());
    }

    @Test
    public void theUsersShelfOrderAndHiddenShelvesSurviveTheSync() throws Exception {
        // The shelves are reset from the bundled file, then changed as a user would change them:
        // section 3 gets order 0 and section 2 is hidden.
        EstanteRepository shelves = new EstanteRepository();
        shelves.deleteAll();
        shelves.insertAll(new EstanteMapper().map(raw(R.raw.estanteria, EstanteriaResponse.class).getEstantesDto()));
        Estante moved = shelves.findBySeccion(3);
        moved.setOrden(0);                                    // dragged to the top
        shelves.update(moved);
        Estante hidden = shelves.findBySeccion(2);
        hidden.setActive(false);                              // hidden in manage shelves
        shelves.update(hidden);
        serve(StubServer.defaultDataDir());

        new EstantesLoader().execute(record("shelves"));

        assertEquals(Arrays.asList("shelves:ok"), idleUntil(() -> calls.size() == 1));
        // Section 3, given order 0 locally, comes first in findAll after the sync.
        assertEquals(3L, shelves.findAll().get(0).getSeccion());
        assertFalse(shelves.findBySeccion(2).getActive());
        assertEquals(4L, shelves.findBySeccion(4).getOrden()); // new on the server: the server's values
        assertTrue(shelves.findBySeccion(4).getActive());
    }

    @Test
    public void serverErrorKeepsTheSeededData() throws Exception {
        // Counts taken before the failing sync, to compare with afterwards.
        int seededDiarios = diarios.findAll().size();
        int seededIdiomas = idiomas.findAll().size();
        serve(Files.createTempDirectory("no-data"));  // every route answers 500

        new EstanteriaLoader().execute(record("diarios"));
        new IdiomasLoader().execute(record("sync"));

        // Both loaders report an error and neither table shrinks, so a failed download does not
        // clear what is stored.
        assertEquals(Arrays.asList("diarios:error", "sync:error"), idleUntil(() -> calls.size() == 2));
        assertEquals(seededDiarios, diarios.findAll().size());
        assertEquals(seededIdiomas, idiomas.findAll().size());
    }
}
