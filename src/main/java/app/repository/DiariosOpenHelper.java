/*
 * Migrates the app's SQLite schema on top of the greenDAO DaoMaster helper. A downgrade throws all
 * tables away and rebuilds an empty schema. An upgrade replays every migration step from the
 * stored version onward, each step adding columns or recreating tables, and failures inside a step
 * are swallowed so the later steps still run.
 */
package app.repository;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.nordetra.dao.CategoryDao;
import com.nordetra.dao.CategoryNameDao;
import com.nordetra.dao.ConfiguracionDao;
import com.nordetra.dao.FavoriteDao;
import com.nordetra.dao.IdiomaDao;
import com.nordetra.dao.PostDao;

import database.DaoMaster;

public class DiariosOpenHelper  extends DaoMaster.OpenHelper {
    public DiariosOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        DaoMaster.dropAllTables(db,true);
        onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        Log.i("DiariosOpenHelper", "Actualizando esquema desde versión " + oldVersion + " a " + newVersion + ".");
        // Cases fall through so every later migration step runs as well
        switch(oldVersion) {
            // Steps are chosen by the old version only, and newVersion is used just in the log.
            // From oldVersion 12, the case 12, 13 and 14 blocks run. A version below 2 or above 14
            // matches no case and changes nothing.
            case 2:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"ACTIVO\" INTEGER NOT NULL DEFAULT 1;");
                }catch (Exception e){ e.getMessage();}
            case 3:
                // Both ALTERs in this step share one try, so if CUSTOM_JS fails (for example
                // because it already exists), ADS_WORDS is not added either. The exception is
                // dropped, and case 4 still runs.
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"CUSTOM_JS\" INTEGER NOT NULL DEFAULT 0;");
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"ADS_WORDS\" TEXT NOT NULL DEFAULT '';");
                }catch (Exception e){ e.getMessage();}
            case 4:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE ESTANTE ADD COLUMN \"ORDEN\" INTEGER NOT NULL DEFAULT 0;");
                }catch (Exception e){ e.getMessage();}
            case 5:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE ESTANTE ADD COLUMN \"ACTIVE\" INTEGER NOT NULL DEFAULT 1;");
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"KEYWORDS\" TEXT NOT NULL DEFAULT '';");
                }catch (Exception e){ e.getMessage();}
            case 6:
                try {
                    // In greenDAO, passing true adds IF EXISTS or IF NOT EXISTS. Configuracion and
                    // CategoryName therefore lose their rows, while Category and Post are only
                    // created if absent.
                    ConfiguracionDao.dropTable(sqLiteDatabase, true);
                    ConfiguracionDao.createTable(sqLiteDatabase, true);
                    CategoryDao.createTable(sqLiteDatabase, true);
                    CategoryNameDao.dropTable(sqLiteDatabase, true);
                    CategoryNameDao.createTable(sqLiteDatabase, true);
                    PostDao.createTable(sqLiteDatabase, true);
                }catch (Exception e){ e.getMessage();}
            case 7:
                try {
                    // Post is dropped and recreated empty, even when case 6 has just created it in
                    // the same upgrade.
                    PostDao.dropTable(sqLiteDatabase, true);
                    PostDao.createTable(sqLiteDatabase, true);
                }catch (Exception e){ e.getMessage();}
            case 8:
                try {
                    ConfiguracionDao.dropTable(sqLiteDatabase, true);
                    ConfiguracionDao.createTable(sqLiteDatabase, true);
                }catch (Exception e){ e.getMessage();}
            case 9:
                try {
                    // Favorite and Idioma are rebuilt empty in this step, so their stored rows are
                    // lost.
                    FavoriteDao.dropTable(sqLiteDatabase, true);
                    FavoriteDao.createTable(sqLiteDatabase, true);
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"ADDED_MANUALLY\" INTEGER NOT NULL DEFAULT 0;");
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"DIARIO_ID\" LONG NOT NULL DEFAULT 0");
                    // This fills DIARIO_ID from _id for rows already present, since the column was
                    // just added with default 0.
                    sqLiteDatabase.execSQL("UPDATE DIARIO SET DIARIO_ID = _id WHERE _id > 0");
                    IdiomaDao.dropTable(sqLiteDatabase, true);
                    IdiomaDao.createTable(sqLiteDatabase, true);

                }catch (Exception e){ e.getMessage();}
            case 10:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE CONFIGURACION ADD COLUMN \"ADS_WORDS\" TEXT NOT NULL DEFAULT '';");
                }catch (Exception e){ e.getMessage();}
            case 11:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"LAST_ACCESS\" INTEGER;");
                }catch (Exception e){ e.getMessage();}
            case 12:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE CONFIGURACION ADD COLUMN \"RELATED_ARTICLE_TIMEOUT\" INTEGER NOT NULL DEFAULT 0;");
                }catch (Exception e){ e.getMessage();}
            case 13:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE NOMBRE_ESTANTE ADD COLUMN \"ADDED_MANUALLY\" INTEGER NOT NULL DEFAULT 0;");
                    sqLiteDatabase.execSQL("ALTER TABLE ESTANTE ADD COLUMN \"ADDED_MANUALLY\" INTEGER NOT NULL DEFAULT 0;");
                    sqLiteDatabase.execSQL("ALTER TABLE DIARIO ADD COLUMN \"IMPORTED\" INTEGER NOT NULL DEFAULT 0;");
                }catch (Exception e){ e.getMessage();}
            case 14:
                try {
                    sqLiteDatabase.execSQL("ALTER TABLE CONFIGURACION ADD COLUMN \"REMOTE_SEARCH_ENABLED\" INTEGER NOT NULL DEFAULT 0;");
                    sqLiteDatabase.execSQL("ALTER TABLE CONFIGURACION ADD COLUMN \"CONSENT_MODAL_COUNT\" INTEGER NOT NULL DEFAULT 0;");
                    // Idioma is emptied again, including on databases that already went through
                    // case 9.
                    IdiomaDao.dropTable(sqLiteDatabase, true);
                    IdiomaDao.createTable(sqLiteDatabase, true);
                }catch (Exception e){ e.getMessage();}
        }
    }

}
