/*
 * greenDAO mapping between CategoryName objects and the CATEGORY_NAME table, which stores a
 * language and a name alongside a CATEGORY_ID. It follows the same scheme as CategoryDao: bind
 * indices are one more than the ordinal, and cursor columns are read at offset plus ordinal. id
 * and category_id may be null, while LANG and NAME are NOT NULL. The DAO also keeps its DaoSession
 * and hands it to every entity passed to attachEntity.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.CategoryName;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "CATEGORY_NAME".
*/
public class CategoryNameDao extends AbstractDao<CategoryName, Long> {

    public static final String TABLENAME = "CATEGORY_NAME";

    /**
     * Properties of entity CategoryName, used for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Category_id = new Property(1, Long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Lang = new Property(2, String.class, "lang", false, "LANG");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
    }

    /**
     * Stored from the constructor so attachEntity can pass it to each entity.
     */
    public DaoSession daoSession;


    public CategoryNameDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CATEGORY_ID has no NOT NULL or foreign key constraint, so a row may carry no category.
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY_NAME\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY_ID\" INTEGER," + // 1: category_id
                "\"LANG\" TEXT NOT NULL ," + // 2: lang
                "\"NAME\" TEXT NOT NULL );"); // 3: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY_NAME\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, CategoryName entity) {
        // Clears values left from the previous entity, so a null id or category_id is bound as
        // NULL and not as a stale number.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // A null category_id leaves parameter 2 unbound, which stores NULL.
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(2, category_id);
        }
        // lang and name bind at 3 and 4; bindString rejects null, in line with their NOT NULL
        // columns.
        stmt.bindString(3, entity.getLang());
        stmt.bindString(4, entity.getName());
    }

    @Override
    public Long getKey(CategoryName entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public CategoryName readEntity(Cursor cursor, int offset) {
        CategoryName entity = new CategoryName( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // category_id
            cursor.getString(offset + 2), // lang
            cursor.getString(offset + 3) // name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CategoryName entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Uses the same null check as readEntity, so refreshing an entity from a row with no
        // category clears its category_id.
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLang(cursor.getString(offset + 2));
        entity.setName(cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(CategoryName entity, long rowId) {
        // rowId is the id SQLite assigned on insert; storing it lets later updates and deletes
        // find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public void attachEntity(CategoryName entity) {
        super.attachEntity(entity);
        // Runs after the base attach so the entity receives this DAO's session.
        entity.__setDaoSession(daoSession);
    }

}
