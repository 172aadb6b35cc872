/*
 * Maps Favorite objects to the SQLite table FAVORITE for the greenDAO base class, using one shared
 * column order in Properties, createTable, bindValues and both readEntity methods. Unlike a plain
 * mapping, it also keeps the DaoSession it was built with and hands it to every entity the base
 * class attaches. Most text columns may be NULL and are bound or read only when present. url,
 * keywords and marked are required.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Favorite;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "FAVORITE".
*/
public class FavoriteDao extends AbstractDao<Favorite, Long> {

    public static final String TABLENAME = "FAVORITE";

    /**
     * Position n of each Property is read at offset + n and bound at parameter n + 1. Id maps to
     * _id and is the only key.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Newspaper_id = new Property(1, Long.class, "newspaper_id", false, "NEWSPAPER_ID");
        public final static Property Image = new Property(2, String.class, "image", false, "IMAGE");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
        public final static Property Logo = new Property(4, String.class, "logo", false, "LOGO");
        public final static Property Publisher = new Property(5, String.class, "publisher", false, "PUBLISHER");
        public final static Property Brand = new Property(6, String.class, "brand", false, "BRAND");
        public final static Property Description = new Property(7, String.class, "description", false, "DESCRIPTION");
        public final static Property Url = new Property(8, String.class, "url", false, "URL");
        public final static Property Created = new Property(9, String.class, "created", false, "CREATED");
        public final static Property Keywords = new Property(10, String.class, "keywords", false, "KEYWORDS");
        public final static Property Marked = new Property(11, boolean.class, "marked", false, "MARKED");
    }

    /**
     * Holds the session passed to the constructor so attachEntity can give it to entities.
     */
    public DaoSession daoSession;


    public FavoriteDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only URL, KEYWORDS and MARKED are NOT NULL, so the other fields may be left unset. IF
        // NOT EXISTS is added when ifNotExists is true.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVORITE\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NEWSPAPER_ID\" INTEGER," + // 1: newspaper_id
                "\"IMAGE\" TEXT," + // 2: image
                "\"TITLE\" TEXT," + // 3: title
                "\"LOGO\" TEXT," + // 4: logo
                "\"PUBLISHER\" TEXT," + // 5: publisher
                "\"BRAND\" TEXT," + // 6: brand
                "\"DESCRIPTION\" TEXT," + // 7: description
                "\"URL\" TEXT NOT NULL ," + // 8: url
                "\"CREATED\" TEXT," + // 9: created
                "\"KEYWORDS\" TEXT NOT NULL ," + // 10: keywords
                "\"MARKED\" INTEGER NOT NULL );"); // 11: marked
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVORITE\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    public void attachEntity(Favorite entity) {
        // The base class attaches an entity first, and then the entity gets a reference to this
        // DAO's session.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** @inheritdoc */
    @Override
    public void bindValues(SQLiteStatement stmt, Favorite entity) {
        // Clearing the bindings matters here because many parameters are skipped when their value
        // is null. Without it, those parameters would keep the previous favorite's strings instead
        // of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays NULL, so SQLite assigns the rowid on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long newspaper_id = entity.getNewspaper_id();
        if (newspaper_id != null) {
            stmt.bindLong(2, newspaper_id);
        }
 
        // Each optional string follows the same pattern: a null image leaves parameter 3 NULL, and
        // any other value is bound as text.
        String image = entity.getImage();
        if (image != null) {
            stmt.bindString(3, image);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(5, logo);
        }
 
        String publisher = entity.getPublisher();
        if (publisher != null) {
            stmt.bindString(6, publisher);
        }
 
        String brand = entity.getBrand();
        if (brand != null) {
            stmt.bindString(7, brand);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(8, description);
        }
        // url and keywords are bound without a null check. Android's bindString throws
        // IllegalArgumentException on null, so both must be set before saving.
        stmt.bindString(9, entity.getUrl());
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(10, created);
        }
        stmt.bindString(11, entity.getKeywords());
        // marked is stored as 1L for true and 0L for false.
        stmt.bindLong(12, entity.getMarked() ? 1L: 0L);
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Favorite entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public Favorite readEntity(Cursor cursor, int offset) {
        // Every nullable column is checked with isNull before reading, so NULL becomes null rather
        // than a value. url and keywords are read directly because their columns are NOT NULL.
        // With offset 4, for example, title comes from column 7.
        Favorite entity = new Favorite(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // newspaper_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // image
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logo
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // publisher
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // brand
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // description
            cursor.getString(offset + 8), // url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // created
            cursor.getString(offset + 10), // keywords
            cursor.getShort(offset + 11) != 0 // marked
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Favorite entity, int offset) {
        // Updates an existing instance in place, using the same column positions and null checks
        // as the constructor version.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setNewspaper_id(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogo(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPublisher(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBrand(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUrl(cursor.getString(offset + 8));
        entity.setCreated(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setKeywords(cursor.getString(offset + 10));
        entity.setMarked(cursor.getShort(offset + 11) != 0);
     }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the _id at offset, or null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Favorite entity, long rowId) {
        // Writes the rowid SQLite assigned onto the entity and returns it as the new key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        return true;
    }
    
}
