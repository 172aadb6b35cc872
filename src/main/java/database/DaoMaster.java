/*
 * Entry point to the greenDAO schema. The static methods create or drop the tables of all nine
 * DAOs, and OpenHelper creates those tables when SQLite first creates the database. An instance
 * registers the nine DAO classes on an open database and hands out DaoSessions that share their
 * configurations. The usual order is to open a SQLiteDatabase through an OpenHelper subclass,
 * build a DaoMaster on it, then call newSession.
 */
package database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.nordetra.dao.CategoryDao;
import com.nordetra.dao.CategoryNameDao;
import com.nordetra.dao.ConfiguracionDao;
import com.nordetra.dao.DiarioDao;
import com.nordetra.dao.EstanteDao;
import com.nordetra.dao.FavoriteDao;
import com.nordetra.dao.IdiomaDao;
import com.nordetra.dao.NombreEstanteDao;
import com.nordetra.dao.PostDao;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import session.DaoSession;

/** Master of the schema (version {@link #SCHEMA_VERSION}): creates/drops all tables and opens sessions. */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this value makes SQLiteOpenHelper call onUpgrade on existing databases, and
     * OpenHelper leaves onUpgrade to its subclasses.
     */
    public static final int SCHEMA_VERSION = 15;

    /** Creates underlying database tables for all DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Tables are created one at a time with the same flag; if one fails part way, the tables
        // created before it remain unless the caller wraps the call in a transaction.
        CategoryDao.createTable(db, ifNotExists);
        CategoryNameDao.createTable(db, ifNotExists);
        ConfiguracionDao.createTable(db, ifNotExists);
        DiarioDao.createTable(db, ifNotExists);
        EstanteDao.createTable(db, ifNotExists);
        FavoriteDao.createTable(db, ifNotExists);
        IdiomaDao.createTable(db, ifNotExists);
        NombreEstanteDao.createTable(db, ifNotExists);
        PostDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database tables for all DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        // Drops in the same order and with the same flag; dropAllTables followed by
        // createAllTables rebuilds an empty schema.
        CategoryDao.dropTable(db, ifExists);
        CategoryNameDao.dropTable(db, ifExists);
        ConfiguracionDao.dropTable(db, ifExists);
        DiarioDao.dropTable(db, ifExists);
        EstanteDao.dropTable(db, ifExists);
        FavoriteDao.dropTable(db, ifExists);
        IdiomaDao.dropTable(db, ifExists);
        NombreEstanteDao.dropTable(db, ifExists);
        PostDao.dropTable(db, ifExists);
    }

    /**
     * Abstract because SQLiteOpenHelper's onUpgrade is not implemented here, so a concrete
     * subclass must decide how to migrate.
     */
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is passed because onCreate runs only when SQLite has just created the
            // database, so none of these tables exist yet.
            createAllTables(db, false);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        // The master is bound to this db, and every session it creates uses the same database.
        super(db, SCHEMA_VERSION);
        // Each registration builds a DAO configuration kept in daoConfigMap, which the newSession
        // methods pass to each DaoSession.
        registerDaoClass(CategoryDao.class);
        registerDaoClass(CategoryNameDao.class);
        registerDaoClass(ConfiguracionDao.class);
        registerDaoClass(DiarioDao.class);
        registerDaoClass(EstanteDao.class);
        registerDaoClass(FavoriteDao.class);
        registerDaoClass(IdiomaDao.class);
        registerDaoClass(NombreEstanteDao.class);
        registerDaoClass(PostDao.class);
    }

    public DaoSession newSession() {
        // The default session uses IdentityScopeType.Session, so entities loaded through one
        // session are cached by key within that session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose another identity scope, such as None, to skip that per-session
        // cache.
        return new DaoSession(db, type, daoConfigMap);
    }
}
