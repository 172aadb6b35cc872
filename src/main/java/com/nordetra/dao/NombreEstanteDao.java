/*
 * Maps NombreEstante objects to rows of the NOMBRE_ESTANTE table through the greenDAO AbstractDao
 * base class. The base class calls bindValues on insert and update, updateKeyAfterInsert after an
 * insert, and readEntity or readKey when reading cursors. The DAO also keeps its DaoSession and
 * hands it to each entity it attaches. The Properties ordinals, the schema order, the bind indices
 * (ordinal + 1) and the cursor offsets (ordinal) must stay aligned.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.NombreEstante;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class NombreEstanteDao extends AbstractDao<NombreEstante, Long> {

    public static final String TABLENAME = "NOMBRE_ESTANTE";

    /**
     * Properties of entity NombreEstante.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Seccion = new Property(1, Long.class, "seccion", false, "SECCION");
        public final static Property Idioma = new Property(2, String.class, "idioma", false, "IDIOMA");
        public final static Property Nombre = new Property(3, String.class, "nombre", false, "NOMBRE");
        public final static Property AddedManually = new Property(4, boolean.class, "addedManually", false, "ADDED_MANUALLY");
    }

    /**
     * Set once in the constructor and passed on by attachEntity.
     */
    public DaoSession daoSession;

    public NombreEstanteDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SECCION is the only nullable column besides _id; ADDED_MANUALLY holds the boolean as
        // INTEGER 1 or 0.
        db.execSQL("CREATE TABLE " + constraint + "\"NOMBRE_ESTANTE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SECCION\" INTEGER," + // 1: seccion
                "\"IDIOMA\" TEXT NOT NULL ," + // 2: idioma
                "\"NOMBRE\" TEXT NOT NULL ," + // 3: nombre
                "\"ADDED_MANUALLY\" INTEGER NOT NULL );"); // 4: addedManually
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOMBRE_ESTANTE\"";
        db.execSQL(sql);
    }

    @Override
    public void attachEntity(NombreEstante entity) {
        super.attachEntity(entity);
        // Runs after the base class attaches the entity, so each entity this DAO attaches carries
        // the same session as the DAO.
        entity.__setDaoSession(daoSession);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, NombreEstante entity) {
        // Clearing first matters because the statement is reused: a null id or seccion must stay
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long seccion = entity.getSeccion();
        if (seccion != null) {
            stmt.bindLong(2, seccion);
        }
        // bindString throws on null, so idioma and nombre must be set before insert or update.
        stmt.bindString(3, entity.getIdioma());
        stmt.bindString(4, entity.getNombre());
        stmt.bindLong(5, entity.getAddedManually() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(NombreEstante entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public NombreEstante readEntity(Cursor cursor, int offset) {
        // seccion is NULL-checked so a missing section stays null instead of becoming a number.
        // addedManually is read with getShort, and any nonzero value gives true, so a stored 1
        // reads back as true.
        NombreEstante entity = new NombreEstante(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // seccion
            cursor.getString(offset + 2), // idioma
            cursor.getString(offset + 3), // nombre
            cursor.getShort(offset + 4) != 0 // addedManually
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NombreEstante entity, int offset) {
        // Uses the same offsets and checks as the constructor form above; keep the two in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeccion(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdioma(cursor.getString(offset + 2));
        entity.setNombre(cursor.getString(offset + 3));
        entity.setAddedManually(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(NombreEstante entity, long rowId) {
        // The new row id is the _id value, so it becomes the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
