/*
 * Maps Idioma objects to rows of the IDIOMA SQLite table for the greenDAO AbstractDao base class,
 * which makes every call here: bindValues on insert or update, updateKeyAfterInsert after an
 * insert, and readEntity or readKey when reading a cursor. The Properties ordinals, the CREATE
 * TABLE column order, the 1-based bind indices and the 0-based cursor offsets all describe the
 * same column order, so all four must change together.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Idioma;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class IdiomaDao extends AbstractDao<Idioma, Long> {

    public static final String TABLENAME = "IDIOMA";

    /**
     * Properties of entity Idioma.
     */
    public static class Properties {
        /**
         * Each ordinal is the cursor offset from the start of the entity's columns and one less
         * than the bind index, so DeepLink (3) is bound at index 4 and read at offset + 3.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Idioma = new Property(1, String.class, "idioma", false, "IDIOMA");
        public final static Property VistaSitioCompartirGenerico = new Property(2, String.class, "vistaSitioCompartirGenerico", false, "VISTA_SITIO_COMPARTIR_GENERICO");
        public final static Property DeepLink = new Property(3, String.class, "deepLink", false, "DEEP_LINK");
        public final static Property IconoCompartirCuerpo = new Property(4, String.class, "iconoCompartirCuerpo", false, "ICONO_COMPARTIR_CUERPO");
        public final static Property AcercaDeEmailCuenta = new Property(5, String.class, "acercaDeEmailCuenta", false, "ACERCA_DE_EMAIL_CUENTA");
        public final static Property AcercaDeEmailAsunto = new Property(6, String.class, "acercaDeEmailAsunto", false, "ACERCA_DE_EMAIL_ASUNTO");
        public final static Property AcercaDeCalificarLink = new Property(7, String.class, "acercaDeCalificarLink", false, "ACERCA_DE_CALIFICAR_LINK");
        public final static Property AcercaDeFacebookLink = new Property(8, String.class, "acercaDeFacebookLink", false, "ACERCA_DE_FACEBOOK_LINK");
    }

    public IdiomaDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when IDIOMA already exists, so repeated
        // calls do not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which SQLite treats as the rowid, so a row inserted without
        // an id is given one; every other column rejects NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"IDIOMA\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"IDIOMA\" TEXT NOT NULL ," + // 1: idioma
                "\"VISTA_SITIO_COMPARTIR_GENERICO\" TEXT NOT NULL ," + // 2: vistaSitioCompartirGenerico
                "\"DEEP_LINK\" TEXT NOT NULL ," + // 3: deepLink
                "\"ICONO_COMPARTIR_CUERPO\" TEXT NOT NULL ," + // 4: iconoCompartirCuerpo
                "\"ACERCA_DE_EMAIL_CUENTA\" TEXT NOT NULL ," + // 5: acercaDeEmailCuenta
                "\"ACERCA_DE_EMAIL_ASUNTO\" TEXT NOT NULL ," + // 6: acercaDeEmailAsunto
                "\"ACERCA_DE_CALIFICAR_LINK\" TEXT NOT NULL ," + // 7: acercaDeCalificarLink
                "\"ACERCA_DE_FACEBOOK_LINK\" TEXT NOT NULL );"); // 8: acercaDeFacebookLink
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDIOMA\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Idioma entity) {
        // The statement is reused across entities, so old bindings are cleared first; otherwise an
        // entity with a null id would keep the previous entity's id at index 1.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 NULL, and SQLite then picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's bindString throws IllegalArgumentException on null, so all eight text fields
        // must be non-null, which matches their NOT NULL columns.
        stmt.bindString(2, entity.getIdioma());
        stmt.bindString(3, entity.getVistaSitioCompartirGenerico());
        stmt.bindString(4, entity.getDeepLink());
        stmt.bindString(5, entity.getIconoCompartirCuerpo());
        stmt.bindString(6, entity.getAcercaDeEmailCuenta());
        stmt.bindString(7, entity.getAcercaDeEmailAsunto());
        stmt.bindString(8, entity.getAcercaDeCalificarLink());
        stmt.bindString(9, entity.getAcercaDeFacebookLink());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Idioma entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // True allows in-place changes such as refresh, which refills an existing Idioma through
        // the three-argument readEntity.
        return true;
    }

    /** @inheritdoc */
    @Override
    public Idioma readEntity(Cursor cursor, int offset) {
        // offset is the position of the id column in the cursor row: with offset 2, id is column 2
        // and acercaDeFacebookLink is column 10. Only id is NULL-checked, since the other columns
        // are NOT NULL.
        Idioma entity = new Idioma(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // idioma
            cursor.getString(offset + 2), // vistaSitioCompartirGenerico
            cursor.getString(offset + 3), // deepLink
            cursor.getString(offset + 4), // iconoCompartirCuerpo
            cursor.getString(offset + 5), // acercaDeEmailCuenta
            cursor.getString(offset + 6), // acercaDeEmailAsunto
            cursor.getString(offset + 7), // acercaDeCalificarLink
            cursor.getString(offset + 8) // acercaDeFacebookLink
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Idioma entity, int offset) {
        // Uses the same offsets as the constructor form above, so the two methods must change
        // together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIdioma(cursor.getString(offset + 1));
        entity.setVistaSitioCompartirGenerico(cursor.getString(offset + 2));
        entity.setDeepLink(cursor.getString(offset + 3));
        entity.setIconoCompartirCuerpo(cursor.getString(offset + 4));
        entity.setAcercaDeEmailCuenta(cursor.getString(offset + 5));
        entity.setAcercaDeEmailAsunto(cursor.getString(offset + 6));
        entity.setAcercaDeCalificarLink(cursor.getString(offset + 7));
        entity.setAcercaDeFacebookLink(cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Idioma entity, long rowId) {
        // The row id returned by the insert is the _id value, so it is written into the entity and
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
