/*
 * Maps Estante objects to the five-column SQLite table ESTANTE for the greenDAO base class. The
 * column order must match across Properties, createTable, the bind indices and the readEntity
 * offsets. No column except _id allows NULL, and the two flags are stored as 0/1 integers.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Estante;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "ESTANTE".
*/
public class EstanteDao extends AbstractDao<Estante, Long> {

    public static final String TABLENAME = "ESTANTE";

    /**
     * Property position n is read at offset + n and bound at parameter n + 1. Id is the only
     * primary key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Seccion = new Property(1, long.class, "seccion", false, "SECCION");
        public final static Property Orden = new Property(2, long.class, "orden", false, "ORDEN");
        public final static Property Active = new Property(3, boolean.class, "active", false, "ACTIVE");
        public final static Property AddedManually = new Property(4, boolean.class, "addedManually", false, "ADDED_MANUALLY");
    }


    public EstanteDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true. _id is the rowid, so a NULL id
        // gets an automatic key.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"ESTANTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SECCION\" INTEGER NOT NULL ," + // 1: seccion
                "\"ORDEN\" INTEGER NOT NULL ," + // 2: orden
                "\"ACTIVE\" INTEGER NOT NULL ," + // 3: active
                "\"ADDED_MANUALLY\" INTEGER NOT NULL );"); // 4: addedManually
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ESTANTE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Estante entity) {
        // Clearing the bindings keeps an id left over from a previous entity out of parameter 1.
        // When getId() is null the parameter stays NULL and SQLite assigns the key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getSeccion());
        stmt.bindLong(3, entity.getOrden());
        // For example, active true binds 1 and false binds 0.
        stmt.bindLong(4, entity.getActive() ? 1L: 0L);
        stmt.bindLong(5, entity.getAddedManually() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Estante entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Estante readEntity(Cursor cursor, int offset) {
        // Column offset + 0 is _id. With offset 2, for example, orden is read from column 4. The
        // flags read true for any nonzero value.
        Estante entity = new Estante(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // seccion
            cursor.getLong(offset + 2), // orden
            cursor.getShort(offset + 3) != 0, // active
            cursor.getShort(offset + 4) != 0 // addedManually
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Estante entity, int offset) {
        // Refreshes an existing instance in place, using the same column positions as the
        // constructor version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeccion(cursor.getLong(offset + 1));
        entity.setOrden(cursor.getLong(offset + 2));
        entity.setActive(cursor.getShort(offset + 3) != 0);
        entity.setAddedManually(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Estante entity, long rowId) {
        // Copies the rowid that SQLite assigned back onto the entity so it can later be updated or
        // deleted by key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
