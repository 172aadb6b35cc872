package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.NombreEstante;

import session.DaoSession;

import x3.a_2;
import x3.f_2;

public class NombreEstanteDao extends a_2<NombreEstante, Long> {

    public static final String TABLENAME = "NOMBRE_ESTANTE";

    /**
     * Properties of entity NombreEstante.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 Seccion = new f_2(1, Long.class, "seccion", false, "SECCION");
        public final static f_2 Idioma = new f_2(2, String.class, "idioma", false, "IDIOMA");
        public final static f_2 Nombre = new f_2(3, String.class, "nombre", false, "NOMBRE");
        public final static f_2 AddedManually = new f_2(4, boolean.class, "addedManually", false, "ADDED_MANUALLY");
    }

    public DaoSession daoSession;

    public NombreEstanteDao(a4.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
    public void b(NombreEstante entity) {
        super.b(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public void d(SQLiteStatement stmt, NombreEstante entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long seccion = entity.getSeccion();
        if (seccion != null) {
            stmt.bindLong(2, seccion);
        }
        stmt.bindString(3, entity.getIdioma());
        stmt.bindString(4, entity.getNombre());
        stmt.bindLong(5, entity.getAddedManually() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long m(NombreEstante entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean v() {
        return true;
    }

    /** @inheritdoc */
    @Override
    public NombreEstante D(Cursor cursor, int offset) {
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
    public void E(Cursor cursor, NombreEstante entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSeccion(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setIdioma(cursor.getString(offset + 2));
        entity.setNombre(cursor.getString(offset + 3));
        entity.setAddedManually(cursor.getShort(offset + 4) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long J(NombreEstante entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long F(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
