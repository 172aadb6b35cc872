package app.repository;

import android.database.sqlite.SQLiteDatabase;

import com.nordetra.DiariosApplication;

import database.DaoMaster;
import session.DaoSession;

/** Opens the app database on first use and hands out the one DaoSession the repositories share. */
public class DatabaseManager {
    public static final String DATABASE_NAME = "diarios-db";

    private static DatabaseManager instance;

    private final DiariosApplication application;
    private final DaoSession session;

    private DatabaseManager() {
        application = DiariosApplication.getInstance();
        SQLiteDatabase db = new DiariosOpenHelper(application.getAppContext(), DATABASE_NAME, null).getWritableDatabase();
        session = new DaoMaster(db).newSession();
    }

    public static synchronized DatabaseManager getInstance() {
        // a new application (process) opens its own database
        if (instance == null || instance.application != DiariosApplication.getInstance()) {
            instance = new DatabaseManager();
        }
        return instance;
    }

    public DaoSession getSession() {
        return session;
    }
}
