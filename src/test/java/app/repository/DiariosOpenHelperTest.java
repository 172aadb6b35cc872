/*
 * Checks DiariosOpenHelper against the greenDAO schema. The first test opens a fresh database,
 * confirms it reports SCHEMA_VERSION and nine DAOs, and sends one entity through each DAO: insert,
 * reload from disk, compare as JSON, then find again by one property. The second test writes a
 * version 6 database by hand under the same file name and opens it through the helper. The helper
 * must bring it to the current version and keep the old DIARIO, ESTANTE and NOMBRE_ESTANTE rows,
 * with defaults for newer columns. The other tables must accept rows with today's columns.
 */
package app.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.nordetra.dao.*;
import com.nordetra.domain.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Date;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import database.DaoMaster;
import session.DaoSession;

/** Schema of a fresh database, a write/read/query per DAO, and the upgrade of an old database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiariosOpenHelperTest {

    /**
     * Both tests use this file name; the upgrade test builds its old database under it so the
     * helper opens that file.
     */
    private static final String NAME = "diarios-test.db";
    /**
     * Serialising both objects to JSON compares every field Gson sees, without each entity needing
     * an equals method.
     */
    private static final Gson GSON = new Gson();

    /**
     * Opening through the helper creates or upgrades the file, and the test fails unless the file
     * then reports SCHEMA_VERSION.
     */
    private DaoSession open(Context context) {
        SQLiteDatabase db = new DiariosOpenHelper(context, NAME, null).getWritableDatabase();
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        return new DaoMaster(db).newSession();
    }

    @Test
    public void freshDatabaseStoresReadsBackAndQueriesEveryEntity() {
        DaoSession session = open(RuntimeEnvironment.getApplication());
        // Nine DAOs, matching the nine round trips below.
        assertEquals(9, session.getAllDaos().size());

        roundTrip(session, session.getCategoryDao(), new Category(5L, "Sport", 2), CategoryDao.Properties.Name, "Sport");
        roundTrip(session, session.getCategoryNameDao(), new CategoryName(null, 5L, "nl", "Sportnieuws"),
                CategoryNameDao.Properties.Category_id, 5L);
        // Configuracion is found by TermsVersion, which one of its many constructor arguments sets
        // to 5.
        roundTrip(session, session.getConfiguracionDao(), new Configuracion(1L, "a", true, "b", false, "c", true, "d",
                false, "e", true, "f", false, 3, true, false, true, false, true, 4, false, "g", 5, "h", 6, true, 7),
                ConfiguracionDao.Properties.TermsVersion, 5);
        roundTrip(session, session.getDiarioDao(), new Diario(7L, 7L, "Paper", "paper.png", 3L, 2, true,
                "https://paper.example/", 1, false, 12, true, true, false, "w", "k", true, new Date(1234000L), false),
                DiarioDao.Properties.Url, "https://paper.example/");
        roundTrip(session, session.getEstanteDao(), new Estante(null, 3L, 4L, true, false), EstanteDao.Properties.Seccion, 3L);
        roundTrip(session, session.getFavoriteDao(), new Favorite(null, 7L, "img", "title", "logo", "pub", "brand", "desc",
                "https://paper.example/a", "created", "kw", true), FavoriteDao.Properties.Marked, true);
        roundTrip(session, session.getIdiomaDao(), new Idioma(null, "en", "a", "b", "c", "d", "e", "f", "g"),
                IdiomaDao.Properties.Idioma, "en");
        roundTrip(session, session.getNombreEstanteDao(), new NombreEstante(null, 3L, "en", "National", true),
                NombreEstanteDao.Properties.Nombre, "National");
        roundTrip(session, session.getPostDao(), new Post(9L, 5L, "hash", "msg", "t", "d", 1000L, "link", "#fff", "an",
                "aiu", "apu", "iu", "vu", 3, "x", "st", "type"), PostDao.Properties.Hash, "hash");
    }

    /**
     * Inserting fills in a null id, which load then uses. session.clear() empties the session's
     * identity cache, so load must read the row back and return a new object, which assertNotSame
     * confirms. The JSON comparison catches any column that is lost or altered. unique() fails on
     * more than one match, so the chosen property value must single out the inserted row.
     */
    private <T extends DomainEntity> void roundTrip(DaoSession session, AbstractDao<T, Long> dao, T entity,
                                                    Property property, Object value) {
        dao.insert(entity);
        session.clear();
        T loaded = dao.load(entity.getId());
        assertNotSame(entity, loaded);
        assertEquals(GSON.toJson(entity), GSON.toJson(loaded));
        assertEquals(entity.getId(), dao.queryBuilder().where(property.eq(value)).unique().getId());
    }

    @Test
    public void upgradeFromVersion6KeepsRowsAndRebuildsDroppedTables() {
        Context context = RuntimeEnvironment.getApplication();
        // The old schema is written by hand with openOrCreateDatabase, outside the helper: thin
        // FAVORITE, IDIOMA and CATEGORY_NAME tables, and no POST table.
        SQLiteDatabase old = context.openOrCreateDatabase(NAME, Context.MODE_PRIVATE, null);
        old.execSQL("CREATE TABLE DIARIO (_id INTEGER PRIMARY KEY, NOMBRE TEXT NOT NULL, IMAGEN_URL TEXT NOT NULL,"
                + " SECCION INTEGER NOT NULL, COLUMNA INTEGER NOT NULL, ES_MOBILE INTEGER NOT NULL, URL TEXT NOT NULL,"
                + " PROPORCION_FUENTE INTEGER NOT NULL, MODO_ESCRITORIO INTEGER NOT NULL, TAMANIO_FUENTE INTEGER NOT NULL,"
                + " MODO_ESCRITORIO_USUARIO INTEGER NOT NULL, ACTIVO INTEGER NOT NULL, CUSTOM_JS INTEGER NOT NULL,"
                + " ADS_WORDS TEXT NOT NULL, KEYWORDS TEXT NOT NULL)");
        old.execSQL("INSERT INTO DIARIO VALUES (7, 'Paper', 'p.png', 3, 1, 1, 'https://p.example/', 0, 0, 0, 0, 1, 0, '', 'news')");
        old.execSQL("CREATE TABLE ESTANTE (_id INTEGER PRIMARY KEY, SECCION INTEGER NOT NULL, ORDEN INTEGER NOT NULL,"
                + " ACTIVE INTEGER NOT NULL)");
        old.execSQL("INSERT INTO ESTANTE VALUES (1, 3, 1, 1)");
        old.execSQL("CREATE TABLE NOMBRE_ESTANTE (_id INTEGER PRIMARY KEY, SECCION INTEGER, IDIOMA TEXT NOT NULL,"
                + " NOMBRE TEXT NOT NULL)");
        old.execSQL("INSERT INTO NOMBRE_ESTANTE VALUES (1, 3, 'en', 'National')");
        old.execSQL("CREATE TABLE CATEGORY_NAME (_id INTEGER PRIMARY KEY, TEXT TEXT)");
        old.execSQL("CREATE TABLE FAVORITE (_id INTEGER PRIMARY KEY, URL TEXT)");
        old.execSQL("CREATE TABLE IDIOMA (_id INTEGER PRIMARY KEY, IDIOMA TEXT)");
        // Marking the file as version 6 makes the helper run its upgrade from 6 when open is
        // called.
        old.setVersion(6);
        old.close();

        DaoSession session = open(context);
        Diario diario = session.getDiarioDao().load(7L);
        assertEquals("Paper", diario.getNombre());
        // The old row had no diarioId column, yet after the upgrade this value equals the row's
        // _id of 7.
        assertEquals(Long.valueOf(7L), diario.getDiarioId());
        assertTrue(diario.getActivo());
        // Columns added since version 6 read back as false and null for the old row.
        assertFalse(diario.getAddedManually());
        assertNull(diario.getLastAccess());
        Estante estante = session.getEstanteDao().loadAll().get(0);
        assertEquals(3L, estante.getSeccion());
        assertFalse(estante.getAddedManually());
        assertEquals("National", session.getNombreEstanteDao().loadAll().get(0).getNombre());
        // tables the upgrade drops come back in today's shape
        session.getFavoriteDao().insert(new Favorite(null, 7L, null, null, null, null, null, null, "https://p.example/a",
                null, "", false));
        // The old CATEGORY_NAME and IDIOMA tables had a single data column, so these rows need the
        // full set of columns.
        session.getCategoryNameDao().insert(new CategoryName(null, 5L, "en", "Sport"));
        session.getIdiomaDao().insert(new Idioma(null, "en", "", "", "", "", "", "", ""));
        // POST was not in the old file at all, so this insert also shows the upgrade creates a
        // table that was absent.
        session.getPostDao().insert(new Post(9L, 5L, "h", null, null, null, 1L, "l", "c", "n", "i", "p", null, null, 1,
                null, "s", "t"));
    }
}
