package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.CategoryName;

import session.DaoSession;

import x3.a_2;
import x3.f_2;

/**
 * DAO for table "CATEGORY_NAME".
*/
public class CategoryNameDao extends a_2<CategoryName, Long> {

    public static final String TABLENAME = "CATEGORY_NAME";

    /**
     * Properties of entity CategoryName, used for referencing column names.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 Category_id = new f_2(1, Long.class, "category_id", false, "CATEGORY_ID");
        public final static f_2 Lang = new f_2(2, String.class, "lang", false, "LANG");
        public final static f_2 Name = new f_2(3, String.class, "name", false, "NAME");
    }

    public DaoSession daoSession;


    public CategoryNameDao(a4.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
    public void d(SQLiteStatement stmt, CategoryName entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long category_id = entity.getCategory_id();
        if (category_id != null) {
            stmt.bindLong(2, category_id);
        }
        stmt.bindString(3, entity.getLang());
        stmt.bindString(4, entity.getName());
    }

    @Override
    public Long m(CategoryName entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean v() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public CategoryName D(Cursor cursor, int offset) {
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
    public void E(Cursor cursor, CategoryName entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLang(cursor.getString(offset + 2));
        entity.setName(cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    public Long F(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long J(CategoryName entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public void b(CategoryName entity) {
        super.b(entity);
        entity.__setDaoSession(daoSession);
    }

}
