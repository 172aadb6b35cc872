/*
 * Maps Post objects to the 18 columns of the POST table through the greenDAO AbstractDao base
 * class, which calls bindValues on insert and update, updateKeyAfterInsert after an insert, and
 * readEntity or readKey when reading cursors. Besides _id, six text columns may be NULL: message,
 * title, description, image_url, video_url and extra_data. The rest are NOT NULL, and category_id,
 * published_date and source_id are primitives that always carry a value. The Properties ordinals,
 * the CREATE TABLE order, the bind indices (ordinal + 1) and the cursor offsets (ordinal) must
 * stay aligned, and each nullable column needs a null check both when binding and when reading.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Post;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

public class PostDao extends AbstractDao<Post, Long> {

    public static final String TABLENAME = "POST";

    /**
     * Properties of entity Post.
     */
    public static class Properties {
        /**
         * Ordinal is the cursor offset from the start of the entity's columns and one less than
         * the bind index; Title has ordinal 4, so it is bound at 5 and read at offset + 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Category_id, Published_date and Source_id use primitive types, so the entity can never
         * hold null for them, and their columns are NOT NULL.
         */
        public final static Property Category_id = new Property(1, long.class, "category_id", false, "CATEGORY_ID");
        public final static Property Hash = new Property(2, String.class, "hash", false, "HASH");
        public final static Property Message = new Property(3, String.class, "message", false, "MESSAGE");
        public final static Property Title = new Property(4, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(5, String.class, "description", false, "DESCRIPTION");
        public final static Property Published_date = new Property(6, long.class, "published_date", false, "PUBLISHED_DATE");
        public final static Property Link = new Property(7, String.class, "link", false, "LINK");
        public final static Property Author_color = new Property(8, String.class, "author_color", false, "AUTHOR_COLOR");
        public final static Property Author_name = new Property(9, String.class, "author_name", false, "AUTHOR_NAME");
        public final static Property Author_image_url = new Property(10, String.class, "author_image_url", false, "AUTHOR_IMAGE_URL");
        public final static Property Author_profile_url = new Property(11, String.class, "author_profile_url", false, "AUTHOR_PROFILE_URL");
        public final static Property Image_url = new Property(12, String.class, "image_url", false, "IMAGE_URL");
        public final static Property Video_url = new Property(13, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Source_id = new Property(14, int.class, "source_id", false, "SOURCE_ID");
        public final static Property Extra_data = new Property(15, String.class, "extra_data", false, "EXTRA_DATA");
        public final static Property Source_type_id = new Property(16, String.class, "source_type_id", false, "SOURCE_TYPE_ID");
        public final static Property Type = new Property(17, String.class, "type", false, "TYPE");
    }

    public PostDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, the SQLite rowid alias, so a row inserted with no id is
        // given one.
        db.execSQL("CREATE TABLE " + constraint + "\"POST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CATEGORY_ID\" INTEGER NOT NULL ," + // 1: category_id
                "\"HASH\" TEXT NOT NULL ," + // 2: hash
                "\"MESSAGE\" TEXT," + // 3: message
                "\"TITLE\" TEXT," + // 4: title
                "\"DESCRIPTION\" TEXT," + // 5: description
                "\"PUBLISHED_DATE\" INTEGER NOT NULL ," + // 6: published_date
                "\"LINK\" TEXT NOT NULL ," + // 7: link
                "\"AUTHOR_COLOR\" TEXT NOT NULL ," + // 8: author_color
                "\"AUTHOR_NAME\" TEXT NOT NULL ," + // 9: author_name
                "\"AUTHOR_IMAGE_URL\" TEXT NOT NULL ," + // 10: author_image_url
                "\"AUTHOR_PROFILE_URL\" TEXT NOT NULL ," + // 11: author_profile_url
                "\"IMAGE_URL\" TEXT," + // 12: image_url
                "\"VIDEO_URL\" TEXT," + // 13: video_url
                "\"SOURCE_ID\" INTEGER NOT NULL ," + // 14: source_id
                "\"EXTRA_DATA\" TEXT," + // 15: extra_data
                "\"SOURCE_TYPE_ID\" TEXT NOT NULL ," + // 16: source_type_id
                "\"TYPE\" TEXT NOT NULL );"); // 17: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"POST\"";
        // With ifExists false, dropping a table that does not exist makes execSQL throw an
        // SQLException.
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Post entity) {
        // The statement is reused, so earlier bindings are cleared; each nullable field skipped
        // below then stores NULL instead of the previous post's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 NULL, so SQLite assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getCategory_id());
        // bindString throws IllegalArgumentException on null, so hash and every other string bound
        // without a check must be non-null.
        stmt.bindString(3, entity.getHash());
 
        String message = entity.getMessage();
        // Optional text is bound only when present; a null message leaves index 4 NULL.
        if (message != null) {
            stmt.bindString(4, message);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }
        stmt.bindLong(7, entity.getPublished_date());
        stmt.bindString(8, entity.getLink());
        stmt.bindString(9, entity.getAuthor_color());
        stmt.bindString(10, entity.getAuthor_name());
        stmt.bindString(11, entity.getAuthor_image_url());
        stmt.bindString(12, entity.getAuthor_profile_url());
 
        String image_url = entity.getImage_url();
        if (image_url != null) {
            stmt.bindString(13, image_url);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(14, video_url);
        }
        // The int source_id is widened to long for binding and read back with getInt.
        stmt.bindLong(15, entity.getSource_id());
 
        String extra_data = entity.getExtra_data();
        if (extra_data != null) {
            stmt.bindString(16, extra_data);
        }
        stmt.bindString(17, entity.getSource_type_id());
        stmt.bindString(18, entity.getType());
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Post entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean isEntityUpdateable() {
        // True permits in-place changes such as refresh, which refills an existing Post through
        // the three-argument readEntity.
        return true;
    }

    /** @inheritdoc */
    @Override
    public Post readEntity(Cursor cursor, int offset) {
        // offset is the position of this post's id column in the cursor row; with offset 0, type
        // is column 17. NOT NULL columns are read directly, while id and the six optional text
        // columns are NULL-checked so they come back as null.
        Post entity = new Post(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // category_id
            cursor.getString(offset + 2), // hash
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // message
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
            cursor.getLong(offset + 6), // published_date
            cursor.getString(offset + 7), // link
            cursor.getString(offset + 8), // author_color
            cursor.getString(offset + 9), // author_name
            cursor.getString(offset + 10), // author_image_url
            cursor.getString(offset + 11), // author_profile_url
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // image_url
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // video_url
            cursor.getInt(offset + 14), // source_id
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // extra_data
            cursor.getString(offset + 16), // source_type_id
            cursor.getString(offset + 17) // type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Post entity, int offset) {
        // Fills an existing Post with the same offsets and NULL checks as the constructor form;
        // both must change together with bindValues.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCategory_id(cursor.getLong(offset + 1));
        entity.setHash(cursor.getString(offset + 2));
        entity.setMessage(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // For example, a post saved with a null title had nothing bound at index 5, so TITLE is
        // NULL, isNull(offset + 4) is true and the title is set back to null.
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPublished_date(cursor.getLong(offset + 6));
        entity.setLink(cursor.getString(offset + 7));
        entity.setAuthor_color(cursor.getString(offset + 8));
        entity.setAuthor_name(cursor.getString(offset + 9));
        entity.setAuthor_image_url(cursor.getString(offset + 10));
        entity.setAuthor_profile_url(cursor.getString(offset + 11));
        entity.setImage_url(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setVideo_url(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Pairs with the bindLong at index 15 in bindValues.
        entity.setSource_id(cursor.getInt(offset + 14));
        entity.setExtra_data(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSource_type_id(cursor.getString(offset + 16));
        entity.setType(cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    public Long updateKeyAfterInsert(Post entity, long rowId) {
        // The row id returned by the insert is the _id value, so it is written into the entity and
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the id column is read; a NULL there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
}
