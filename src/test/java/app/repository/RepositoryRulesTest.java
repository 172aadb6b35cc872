/*
 * Exercises the repositories against the database they open themselves; each test creates fresh
 * repository objects, inserts rows and asserts on what it reads back. The seeding test parses the
 * bundled raw JSON with Gson and maps it through the service mappers. It then checks that each
 * newspaper points at an existing shelf and at a non-empty Dutch shelf name. The other tests cover
 * shelf creation and deletion, the recently read list and its bus event, keyword and host search,
 * name fallback, favourite text search and category order. The default locale is saved before and
 * restored after each test because the category test changes it.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.nordetra.domain.Category;
import com.nordetra.domain.CategoryName;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.domain.Favorite;
import com.nordetra.domain.NombreEstante;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.services.NombreEstanteMapper;
import app.services.DiarioMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;
import dto.ConfiguracionDocument;
import dto.DiariosResponse;
import dto.EstanteDto;
import dto.EstanteriaResponse;
import events.ShelfUpdatedEvent;

/** The repository rules the screens rest on, on the app's own database (DatabaseManager). */
@RunWith(RobolectricTestRunner.class)
public class RepositoryRulesTest {

    /**
     * Seccion ids carried by each ShelfUpdatedEvent received while this instance is registered on
     * the default EventBus; only the recently read test registers.
     */
    private final List<Long> updatedShelves = new ArrayList<>();
    private Locale locale;

    @Before
    public void keepLocale() {
        // Kept so restoreLocale can undo any Locale.setDefault made by a test, which would
        // otherwise carry over into later tests run in the same JVM.
        locale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    @Subscribe
    public void onShelfUpdated(ShelfUpdatedEvent event) {
        // EventBus delivers on the posting thread by default, which is why updatedShelves can be
        // asserted right after markAccessed returns.
        updatedShelves.add(event.seccionId);
    }

    private static Diario diario(long id, long seccion, String url, boolean activo, String keywords, Long lastAccess) {
        // Passes the id in both of the first two positions and derives the name from it, so test
        // rows keep the id equal to the diario id; a null lastAccess stays null instead of
        // becoming a Date.
        return new Diario(id, id, "Paper " + id, "p.png", seccion, 1, true, url, 0, false, 0, false, activo, false, "",
                keywords, false, lastAccess == null ? null : new Date(lastAccess), false);
    }

    @Test
    public void seedingFromBundledJsonGivesOneConfigAndNamedShelvesForEveryNewspaper() {
        Gson gson = new Gson();
        android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
        ConfiguracionRepository configs = new ConfiguracionRepository();
        for (int i = 0; i < 2; i++) { // update() creates the row and then replaces it
            configs.update(new ConfiguracionMapper().map(gson.fromJson(new InputStreamReader(
                    res.openRawResource(R.raw.configuracion)), ConfiguracionDocument.class).getConfiguracionDto()));
        }
        // Two updates with the same document still leave a single configuration row.
        assertEquals(1, configs.findAll().size());

        EstanteriaResponse shelves = gson.fromJson(new InputStreamReader(res.openRawResource(R.raw.estanteria)),
                EstanteriaResponse.class);
        EstanteRepository estantes = new EstanteRepository();
        NombreEstanteRepository nombres = new NombreEstanteRepository();
        // The same response carries each shelf's names in several languages, which are inserted
        // shelf by shelf.
        estantes.insertAll(new EstanteMapper().map(shelves.getEstantesDto()));
        for (EstanteDto shelf : shelves.getEstantesDto()) {
            nombres.insertAll(new NombreEstanteMapper().map(shelf.getNombresDTO()));
        }
        DiarioRepository diarios = new DiarioRepository();
        diarios.insertAll(new DiarioMapper().map(gson.fromJson(new InputStreamReader(res.openRawResource(R.raw.diarios)),
                DiariosResponse.class).getDiariosDto()));

        // For each seeded newspaper: its id equals its diario id, a shelf exists for its seccion,
        // and a non-empty name is found for that seccion when asked for Dutch.
        for (Diario d : diarios.findAll()) {
            assertEquals(d.getId(), d.getDiarioId());
            // findBySeccion takes an int while getSeccion is a long, hence the cast.
            assertNotNull(estantes.findBySeccion((int) d.getSeccion()));
            assertTrue(nombres.findByIdiomaAndSeccion("nl", d.getSeccion()).getNombre().length() > 0);
        }
    }

    @Test
    public void shelvesAreCreatedWithTheNextFreeSeccionAndDeletedWithOnlyTheirOwnNewspapers() {
        EstanteRepository estantes = new EstanteRepository();
        NombreEstanteRepository nombres = new NombreEstanteRepository();
        DiarioRepository diarios = new DiarioRepository();
        estantes.insert(new Estante(null, 1L, 1L, true, false));
        nombres.insert(new NombreEstante(null, 1L, "en", "National", false));
        // With one server shelf at orden 1, created shelves take negative seccion values from -2
        // downward and the next orden: 'Mine' becomes -2 with orden 2, 'Other' -3 with orden 3.
        estantes.createShelf("Mine");
        estantes.createShelf("Other");

        Estante mine = estantes.findBySeccion(-2);
        assertEquals(2L, mine.getOrden());
        assertTrue(mine.getAddedManually());
        assertEquals("Mine", nombres.findByIdiomaAndSeccion("en", -2L).getNombre());
        assertEquals(-3L, estantes.findBySeccion(-3).getSeccion());
        assertEquals(3L, estantes.findBySeccion(-3).getOrden());
        // Four active shelves: the three stored ones plus the recently read shelf, which is listed
        // first.
        List<Estante> active = estantes.findActiveShelves(true);
        assertEquals(4, active.size());
        assertEquals(Estante.SECCION_RECIENTES, active.get(0).getSeccion());

        diarios.insert(diario(1, 1, "https://a.example/", true, "", null));
        diarios.insert(diario(2, -2, "https://b.example/", true, "", null));
        diarios.insert(diario(3, -3, "https://c.example/", true, "", null));
        // Deleting 'Mine' removes its shelf row, its name and newspaper 2 on seccion -2, while
        // papers 1 and 3 and the name of seccion -3 stay.
        estantes.deleteShelf(mine);
        assertNull(estantes.findBySeccion(-2));
        assertNull(nombres.findByIdiomaAndSeccion("en", -2L));
        assertEquals(2, diarios.findAll().size());
        assertEquals(1, nombres.findBySeccion(-3L).size());

        estantes.insert(new Estante(null, 1L, 5L, true, false)); // a duplicate seccion is dropped on read
        assertEquals(2, estantes.findAll().size());
        assertEquals(2, estantes.getDao().count());
        estantes.deleteAll(); // the server's shelves only
        // After deleteAll the one shelf left is the manually created -3; the server shelf with
        // seccion 1 is gone.
        assertEquals(-3L, estantes.findAll().get(0).getSeccion());
        assertEquals(1, estantes.findAll().size());
    }

    @Test
    public void recentlyReadShelfHoldsTheFiveLastActiveNewspapers() {
        DiarioRepository diarios = new DiarioRepository();
        // Papers 1 to 6 are active with last access 1000 to 6000 ms; paper 7 is inactive but has
        // the newest time, 9000, and paper 8 is active but never accessed.
        for (long id = 1; id <= 6; id++) {
            diarios.insert(diario(id, 1, "https://p" + id + ".example/", true, "", id * 1000));
        }
        diarios.insert(diario(7, 1, "https://p7.example/", false, "", 9000L));
        diarios.insert(diario(8, 1, "https://p8.example/", true, "", null));

        // Only active papers with a stored access time are listed, newest first, capped at five:
        // 6, 5, 4, 3, 2, so 7 and 8 are left out and paper 1 is sixth.
        List<Diario> recent = diarios.findRecentlyAccessed();
        assertEquals(5, recent.size());
        assertEquals(Long.valueOf(6), recent.get(0).getId());
        assertEquals(Long.valueOf(2), recent.get(4).getId());

        // Registered only around markAccessed and unregistered in finally, so a failure cannot
        // leave this instance subscribed to the shared default bus.
        EventBus.getDefault().register(this);
        try {
            diarios.markAccessed(diarios.findById(8L));
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // markAccessed puts paper 8 at the head of the list and posts exactly one shelf update,
        // for seccion -1.
        assertEquals(Long.valueOf(8), diarios.findRecentlyAccessed().get(0).getId());
        assertEquals(List.of(-1L), updatedShelves);

        // Clearing the stored access times empties the list.
        diarios.clearLastAccess();
        assertTrue(diarios.findRecentlyAccessed().isEmpty());
    }

    @Test
    public void newspapersAreFoundByEveryKeywordAndByExactHost() {
        DiarioRepository diarios = new DiarioRepository();
        diarios.insert(diario(1, 1, "https://www.nu.nl/", true, "nieuws sport", null));
        diarios.insert(diario(2, 1, "https://nu.nl/", true, "nieuws", null));
        diarios.insert(diario(3, 2, "https://sport.example/", false, "sport nieuws", null));

        // Leading and doubled spaces in the query do not matter; every word must appear in the
        // keywords and the paper must be active, which leaves only paper 1.
        assertEquals(1, diarios.findActiveByKeyword(" sport  nieuws").size());
        // Without a search term both active papers on seccion 1 are returned.
        assertEquals(2, diarios.findBySeccionFiltered(1L, true, null).size());
        assertEquals(1, diarios.findBySeccionFiltered(2L, true, "sport").size()); // a search ignores activo
        // Host matching is exact: 'nu.nl' finds paper 2 rather than the www host, and the bare
        // suffix 'nl' finds nothing.
        assertEquals(Long.valueOf(2), diarios.findByHost("nu.nl").getId());
        assertNull(diarios.findByHost("nl"));
    }

    @Test
    public void shelfNamesFallBackToEnglish() {
        NombreEstanteRepository nombres = new NombreEstanteRepository();
        // Seccion 1 has English and Dutch names, seccion 2 only English, seccion 3 none.
        nombres.insert(new NombreEstante(null, 1L, "en", "National", false));
        nombres.insert(new NombreEstante(null, 1L, "nl", "Landelijk", false));
        nombres.insert(new NombreEstante(null, 2L, "en", "Regional", false));

        // Dutch is used when present, English fills in for seccion 2, and with neither the lookup
        // gives null rather than some other language.
        assertEquals("Landelijk", nombres.findByIdiomaAndSeccion("nl", 1L).getNombre());
        assertEquals("Regional", nombres.findByIdiomaAndSeccion("nl", 2L).getNombre());
        assertNull(nombres.findByIdiomaAndSeccion("nl", 3L));
    }

    @Test
    public void favouritesAreSearchedInTitleDescriptionAndKeywords() {
        FavoriteRepository favorites = new FavoriteRepository();
        // 'storm' occurs in the title of u1, the description of u2 and the keywords of u3; u4 has
        // none, so three hits also show the title match ignores case ('Storm').
        favorites.insert(new Favorite(null, null, null, "Storm ahead", null, null, null, null, "u1", null, "", false));
        favorites.insert(new Favorite(null, null, null, "Weather", null, null, null, "a storm", "u2", null, "", false));
        favorites.insert(new Favorite(null, null, null, null, null, null, null, null, "u3", null, "storm news", false));
        favorites.insert(new Favorite(null, null, null, "Sun", null, null, null, "calm", "u4", null, "sun", false));

        assertEquals(3, favorites.searchByText("storm").size());
        // A null url counts as zero matches.
        assertEquals(1, favorites.countByUrl("u4"));
        assertEquals(0, favorites.countByUrl(null));
    }

    @Test
    public void categoriesAreOrderedByPriorityAndNamedInTheDeviceLanguageWhenComplete() {
        // Dutch becomes the device language here; restoreLocale puts the previous one back after
        // the test.
        Locale.setDefault(new Locale("nl"));
        CategoryRepository categories = new CategoryRepository();
        CategoryNameRepository names = new CategoryNameRepository();
        // Priorities 2, 1, 2: Business with priority 1 comes first, and the tie between Art and
        // Sport is settled by name.
        categories.insert(new Category(1L, "Sport", 2));
        categories.insert(new Category(2L, "Business", 1));
        categories.insert(new Category(3L, "Art", 2));
        names.insert(new CategoryName(null, 1L, "en", "Sports"));
        names.insert(new CategoryName(null, 1L, "nl", "Sportnieuws"));

        List<Category> all = categories.findAll();
        assertEquals("Business Art Sport", all.get(0).getName() + " " + all.get(1).getName() + " " + all.get(2).getName());
        // Art has no names at all and keeps its stored name, which does not stop Sport from using
        // its Dutch name.
        assertEquals("Sportnieuws", all.get(2).getTranslatedName(names));
        assertEquals("Art", all.get(1).getTranslatedName(names));

        names.insert(new CategoryName(null, 3L, "en", "Arts")); // nl incomplete: English for all
        // One English-only name for Art switches Sport to English too, although its Dutch name
        // still exists.
        assertEquals("Sports", all.get(2).getTranslatedName(names));
    }
}
