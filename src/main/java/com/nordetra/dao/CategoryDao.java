package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Category;

import session.DaoSession;

import x3.a_2;
import x3.f_2;

/**
 * DAO for table "CATEGORY".
*/
public class CategoryDao extends a_2<Category, Long> {

    public static final String TABLENAME = "CATEGORY";

    /**
     * Properties of entity Category, used for referencing column names.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 Name = new f_2(1, String.class, "name", false, "NAME");
        public final static f_2 Priority = new f_2(2, int.class, "priority", false, "PRIORITY");
    }


    public CategoryDao(a4.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CATEGORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT NOT NULL ," + // 1: name
                "\"PRIORITY\" INTEGER NOT NULL );"); // 2: priority
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CATEGORY\"";
        db.execSQL(sql);
    }

    @Override
    public void d(SQLiteStatement stmt, Category entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getPriority());
    }

    @Override
    public Long m(Category entity) {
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
    public Category D(Cursor cursor, int offset) {
        Category entity = new Category( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2) // priority
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void E(Cursor cursor, Category entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.getString(offset + 1));
        entity.setPriority(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    public Long F(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long J(Category entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
}
