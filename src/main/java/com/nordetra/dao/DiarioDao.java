/*
 * Maps Diario objects to rows of the SQLite table DIARIO through the greenDAO AbstractDao base
 * class, which calls these hooks when it inserts, loads, refreshes and updates rows. The ordinals
 * in Properties, the column order in createTable, the 1-based indices in bindValues and the offset
 * positions in both readEntity methods all describe the same 19 columns in the same order, so
 * adding or moving a column means changing all four together. Booleans are stored as 0/1 integers
 * and lastAccess as epoch milliseconds. Only id, diarioId and lastAccess may hold NULL.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Diario;

import java.util.Date;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "DIARIO".
*/
public class DiarioDao extends AbstractDao<Diario, Long> {

    /**
     * The same table name appears quoted in createTable and dropTable.
     */
    public static final String TABLENAME = "DIARIO";

    /**
     * Each Property gives a column position, Java type, field name, primary-key flag and column
     * name. Position n is read at offset + n and bound at index n + 1. Only Id is the key, mapped
     * to the _id column.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DiarioId = new Property(1, Long.class, "diarioId", false, "DIARIO_ID");
        public final static Property Nombre = new Property(2, String.class, "nombre", false, "NOMBRE");
        public final static Property ImagenUrl = new Property(3, String.class, "imagenUrl", false, "IMAGEN_URL");
        public final static Property Seccion = new Property(4, long.class, "seccion", false, "SECCION");
        public final static Property Columna = new Property(5, int.class, "columna", false, "COLUMNA");
        public final static Property EsMobile = new Property(6, boolean.class, "esMobile", false, "ES_MOBILE");
        public final static Property Url = new Property(7, String.class, "url", false, "URL");
        public final static Property ProporcionFuente = new Property(8, int.class, "proporcionFuente", false, "PROPORCION_FUENTE");
        public final static Property ModoEscritorio = new Property(9, boolean.class, "modoEscritorio", false, "MODO_ESCRITORIO");
        public final static Property TamanioFuente = new Property(10, int.class, "tamanioFuente", false, "TAMANIO_FUENTE");
        public final static Property ModoEscritorioUsuario = new Property(11, boolean.class, "modoEscritorioUsuario", false, "MODO_ESCRITORIO_USUARIO");
        public final static Property Activo = new Property(12, boolean.class, "activo", false, "ACTIVO");
        public final static Property CustomJs = new Property(13, boolean.class, "customJs", false, "CUSTOM_JS");
        public final static Property AdsWords = new Property(14, String.class, "adsWords", false, "ADS_WORDS");
        public final static Property Keywords = new Property(15, String.class, "keywords", false, "KEYWORDS");
        public final static Property AddedManually = new Property(16, boolean.class, "addedManually", false, "ADDED_MANUALLY");
        public final static Property LastAccess = new Property(17, Date.class, "lastAccess", false, "LAST_ACCESS");
        public final static Property Imported = new Property(18, boolean.class, "imported", false, "IMPORTED");
    }


    /**
     * The config supplies the database connection and table metadata. The session is passed on to
     * the base class only.
     */
    public DiarioDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "DIARIO" (...), so
        // calling it on an existing schema does nothing. With false, a second call fails because
        // the table exists. _id INTEGER PRIMARY KEY is the SQLite rowid, so inserting a NULL id
        // makes SQLite assign one.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DIARIO\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"DIARIO_ID\" INTEGER," + // 1: diarioId
                "\"NOMBRE\" TEXT NOT NULL ," + // 2: nombre
                "\"IMAGEN_URL\" TEXT NOT NULL ," + // 3: imagenUrl
                "\"SECCION\" INTEGER NOT NULL ," + // 4: seccion
                "\"COLUMNA\" INTEGER NOT NULL ," + // 5: columna
                "\"ES_MOBILE\" INTEGER NOT NULL ," + // 6: esMobile
                "\"URL\" TEXT NOT NULL ," + // 7: url
                "\"PROPORCION_FUENTE\" INTEGER NOT NULL ," + // 8: proporcionFuente
                "\"MODO_ESCRITORIO\" INTEGER NOT NULL ," + // 9: modoEscritorio
                "\"TAMANIO_FUENTE\" INTEGER NOT NULL ," + // 10: tamanioFuente
                "\"MODO_ESCRITORIO_USUARIO\" INTEGER NOT NULL ," + // 11: modoEscritorioUsuario
                "\"ACTIVO\" INTEGER NOT NULL ," + // 12: activo
                "\"CUSTOM_JS\" INTEGER NOT NULL ," + // 13: customJs
                "\"ADS_WORDS\" TEXT NOT NULL ," + // 14: adsWords
                "\"KEYWORDS\" TEXT NOT NULL ," + // 15: keywords
                "\"ADDED_MANUALLY\" INTEGER NOT NULL ," + // 16: addedManually
                "\"LAST_ACCESS\" INTEGER," + // 17: lastAccess
                "\"IMPORTED\" INTEGER NOT NULL );"); // 18: imported
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DIARIO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Diario entity) {
        // The statement is reused for each entity. Without this clear, a nullable parameter that
        // is skipped below would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite picks the next rowid on insert.
        // updateKeyAfterInsert then writes that rowid back to the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long diarioId = entity.getDiarioId();
        if (diarioId != null) {
            stmt.bindLong(2, diarioId);
        }
        // Android's bindString throws IllegalArgumentException on null. nombre, imagenUrl, url,
        // adsWords and keywords must therefore be set before the entity is saved, matching their
        // NOT NULL columns.
        stmt.bindString(3, entity.getNombre());
        stmt.bindString(4, entity.getImagenUrl());
        stmt.bindLong(5, entity.getSeccion());
        stmt.bindLong(6, entity.getColumna());
        // Each boolean becomes 1L or 0L; for example, esMobile true is stored as 1.
        stmt.bindLong(7, entity.getEsMobile() ? 1L: 0L);
        stmt.bindString(8, entity.getUrl());
        stmt.bindLong(9, entity.getProporcionFuente());
        stmt.bindLong(10, entity.getModoEscritorio() ? 1L: 0L);
        stmt.bindLong(11, entity.getTamanioFuente());
        stmt.bindLong(12, entity.getModoEscritorioUsuario() ? 1L: 0L);
        stmt.bindLong(13, entity.getActivo() ? 1L: 0L);
        stmt.bindLong(14, entity.getCustomJs() ? 1L: 0L);
        stmt.bindString(15, entity.getAdsWords());
        stmt.bindString(16, entity.getKeywords());
        stmt.bindLong(17, entity.getAddedManually() ? 1L: 0L);
 
        // The date is stored as getTime() milliseconds. A null date leaves parameter 18 NULL,
        // which LAST_ACCESS allows.
        Date lastAccess = entity.getLastAccess();
        if (lastAccess != null) {
            stmt.bindLong(18, lastAccess.getTime());
        }
        stmt.bindLong(19, entity.getImported() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Diario entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Diario readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset. The offset is nonzero when
        // these columns follow others in a joined row; with offset 3, for example, nombre comes
        // from column 5. Nullable columns are checked with isNull first because getLong cannot
        // return null. Any nonzero integer reads back as true.
        Diario entity = new Diario(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // diarioId
            cursor.getString(offset + 2), // nombre
            cursor.getString(offset + 3), // imagenUrl
            cursor.getLong(offset + 4), // seccion
            cursor.getInt(offset + 5), // columna
            cursor.getShort(offset + 6) != 0, // esMobile
            cursor.getString(offset + 7), // url
            cursor.getInt(offset + 8), // proporcionFuente
            cursor.getShort(offset + 9) != 0, // modoEscritorio
            cursor.getInt(offset + 10), // tamanioFuente
            cursor.getShort(offset + 11) != 0, // modoEscritorioUsuario
            cursor.getShort(offset + 12) != 0, // activo
            cursor.getShort(offset + 13) != 0, // customJs
            cursor.getString(offset + 14), // adsWords
            cursor.getString(offset + 15), // keywords
            cursor.getShort(offset + 16) != 0, // addedManually
            cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)), // lastAccess
            cursor.getShort(offset + 18) != 0 // imported
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Diario entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same positions as the
        // constructor version above. The base class uses this to refresh an object it already
        // holds.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDiarioId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNombre(cursor.getString(offset + 2));
        entity.setImagenUrl(cursor.getString(offset + 3));
        entity.setSeccion(cursor.getLong(offset + 4));
        entity.setColumna(cursor.getInt(offset + 5));
        entity.setEsMobile(cursor.getShort(offset + 6) != 0);
        entity.setUrl(cursor.getString(offset + 7));
        entity.setProporcionFuente(cursor.getInt(offset + 8));
        entity.setModoEscritorio(cursor.getShort(offset + 9) != 0);
        entity.setTamanioFuente(cursor.getInt(offset + 10));
        entity.setModoEscritorioUsuario(cursor.getShort(offset + 11) != 0);
        entity.setActivo(cursor.getShort(offset + 12) != 0);
        entity.setCustomJs(cursor.getShort(offset + 13) != 0);
        entity.setAdsWords(cursor.getString(offset + 14));
        entity.setKeywords(cursor.getString(offset + 15));
        entity.setAddedManually(cursor.getShort(offset + 16) != 0);
        entity.setLastAccess(cursor.isNull(offset + 17) ? null : new java.util.Date(cursor.getLong(offset + 17)));
        entity.setImported(cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id column at offset, giving null when it is NULL. This lets the base
        // class get the key without building the whole entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Diario entity, long rowId) {
        // rowId is the key SQLite returned for the insert. Storing it on the entity allows later
        // updates and deletes by key, and returning it passes the key back to the base class.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // Returning true lets the base class use its update and refresh paths, which write into
        // existing instances.
        return true;
    }
    
}
