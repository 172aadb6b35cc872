/*
 * Stores Configuracion entities in the single SQLite table CONFIGURACION through greenDAO's
 * AbstractDao, keyed by a nullable Long id. Properties, createTable, bindValues and both
 * readEntity methods each describe the same 27 columns by position, so a column added, removed or
 * moved must change in all of them in the same order. Writes go through bindValues, reads through
 * readEntity or readKey at a cursor offset, and after an insert updateKeyAfterInsert puts the new
 * row id back into the entity. Booleans are kept as INTEGER 0 or 1, and strings and ints are
 * stored as they are.
 */
package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Configuracion;

import session.DaoSession;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;

/**
 * DAO for table "CONFIGURACION".
 */
public class ConfiguracionDao extends AbstractDao<Configuracion, Long> {

    /**
     * Same name as the literal used in createTable and dropTable, which do not read this constant,
     * so a rename has to touch all three.
     */
    public static final String TABLENAME = "CONFIGURACION";

    /**
     * Properties of entity Configuracion.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor column relative to the offset in the readers and is one less
         * than the statement parameter in bindValues. Only Id has the primary-key flag set.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AdDetailHome = new Property(1, String.class, "adDetailHome", false, "AD_DETAIL_HOME");
        /**
         * boolean properties map to INTEGER columns written as 1 or 0 and read back as true for
         * any non-zero value.
         */
        public final static Property AdDetailHomeEnabled = new Property(2, boolean.class, "adDetailHomeEnabled", false, "AD_DETAIL_HOME_ENABLED");
        public final static Property AdDetail = new Property(3, String.class, "adDetail", false, "AD_DETAIL");
        public final static Property AdDetailEnabled = new Property(4, boolean.class, "adDetailEnabled", false, "AD_DETAIL_ENABLED");
        public final static Property InterAdDetailIn = new Property(5, String.class, "interAdDetailIn", false, "INTER_AD_DETAIL_IN");
        public final static Property InterAdDetailInEnabled = new Property(6, boolean.class, "interAdDetailInEnabled", false, "INTER_AD_DETAIL_IN_ENABLED");
        public final static Property InterAdDetailButton = new Property(7, String.class, "interAdDetailButton", false, "INTER_AD_DETAIL_BUTTON");
        public final static Property InterAdDetailButtonEnabled = new Property(8, boolean.class, "interAdDetailButtonEnabled", false, "INTER_AD_DETAIL_BUTTON_ENABLED");
        public final static Property InterAdDetailBack = new Property(9, String.class, "interAdDetailBack", false, "INTER_AD_DETAIL_BACK");
        public final static Property InterAdDetailBackEnabled = new Property(10, boolean.class, "interAdDetailBackEnabled", false, "INTER_AD_DETAIL_BACK_ENABLED");
        public final static Property InterAdTabs = new Property(11, String.class, "interAdTabs", false, "INTER_AD_TABS");
        public final static Property InterAdTabsEnabled = new Property(12, boolean.class, "interAdTabsEnabled", false, "INTER_AD_TABS_ENABLED");
        /**
         * int properties are bound as long and read with getInt, so a stored value outside the int
         * range would not survive a read.
         */
        public final static Property InterAdGap = new Property(13, int.class, "interAdGap", false, "INTER_AD_GAP");
        public final static Property DlEnabled = new Property(14, boolean.class, "dlEnabled", false, "DL_ENABLED");
        public final static Property AdsEnabled = new Property(15, boolean.class, "adsEnabled", false, "ADS_ENABLED");
        public final static Property CaretaEnabled = new Property(16, boolean.class, "caretaEnabled", false, "CARETA_ENABLED");
        public final static Property PortadasEnabled = new Property(17, boolean.class, "portadasEnabled", false, "PORTADAS_ENABLED");
        public final static Property BreakingnewsEnabled = new Property(18, boolean.class, "breakingnewsEnabled", false, "BREAKINGNEWS_ENABLED");
        public final static Property BreakingnewsNativeAdsGap = new Property(19, int.class, "breakingnewsNativeAdsGap", false, "BREAKINGNEWS_NATIVE_ADS_GAP");
        public final static Property BreakingnewsNativeAdsEnabled = new Property(20, boolean.class, "breakingnewsNativeAdsEnabled", false, "BREAKINGNEWS_NATIVE_ADS_ENABLED");
        public final static Property BreakingnewsNativeAds = new Property(21, String.class, "breakingnewsNativeAds", false, "BREAKINGNEWS_NATIVE_ADS");
        public final static Property TermsVersion = new Property(22, int.class, "termsVersion", false, "TERMS_VERSION");
        public final static Property AdsWords = new Property(23, String.class, "adsWords", false, "ADS_WORDS");
        public final static Property RelatedArticleTimeout = new Property(24, int.class, "relatedArticleTimeout", false, "RELATED_ARTICLE_TIMEOUT");
        public final static Property RemoteSearchEnabled = new Property(25, boolean.class, "remoteSearchEnabled", false, "REMOTE_SEARCH_ENABLED");
        public final static Property ConsentModalCount = new Property(26, int.class, "consentModalCount", false, "CONSENT_MODAL_COUNT");
    }


    /**
     * The DaoConfig and session are handed to AbstractDao unchanged and used there for statements
     * and identity handling.
     */
    public ConfiguracionDao(de.greenrobot.dao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column but _id is NOT NULL, so each String getter must return a non-null value
        // before an insert or update. _id as INTEGER PRIMARY KEY is SQLite's rowid, which lets an
        // insert with a NULL id get a new number.
        db.execSQL("CREATE TABLE " + constraint + "\"CONFIGURACION\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"AD_DETAIL_HOME\" TEXT NOT NULL ," + // 1: adDetailHome
                "\"AD_DETAIL_HOME_ENABLED\" INTEGER NOT NULL ," + // 2: adDetailHomeEnabled
                "\"AD_DETAIL\" TEXT NOT NULL ," + // 3: adDetail
                "\"AD_DETAIL_ENABLED\" INTEGER NOT NULL ," + // 4: adDetailEnabled
                "\"INTER_AD_DETAIL_IN\" TEXT NOT NULL ," + // 5: interAdDetailIn
                "\"INTER_AD_DETAIL_IN_ENABLED\" INTEGER NOT NULL ," + // 6: interAdDetailInEnabled
                "\"INTER_AD_DETAIL_BUTTON\" TEXT NOT NULL ," + // 7: interAdDetailButton
                "\"INTER_AD_DETAIL_BUTTON_ENABLED\" INTEGER NOT NULL ," + // 8: interAdDetailButtonEnabled
                "\"INTER_AD_DETAIL_BACK\" TEXT NOT NULL ," + // 9: interAdDetailBack
                "\"INTER_AD_DETAIL_BACK_ENABLED\" INTEGER NOT NULL ," + // 10: interAdDetailBackEnabled
                "\"INTER_AD_TABS\" TEXT NOT NULL ," + // 11: interAdTabs
                "\"INTER_AD_TABS_ENABLED\" INTEGER NOT NULL ," + // 12: interAdTabsEnabled
                "\"INTER_AD_GAP\" INTEGER NOT NULL ," + // 13: interAdGap
                "\"DL_ENABLED\" INTEGER NOT NULL ," + // 14: dlEnabled
                "\"ADS_ENABLED\" INTEGER NOT NULL ," + // 15: adsEnabled
                "\"CARETA_ENABLED\" INTEGER NOT NULL ," + // 16: caretaEnabled
                "\"PORTADAS_ENABLED\" INTEGER NOT NULL ," + // 17: portadasEnabled
                "\"BREAKINGNEWS_ENABLED\" INTEGER NOT NULL ," + // 18: breakingnewsEnabled
                "\"BREAKINGNEWS_NATIVE_ADS_GAP\" INTEGER NOT NULL ," + // 19: breakingnewsNativeAdsGap
                "\"BREAKINGNEWS_NATIVE_ADS_ENABLED\" INTEGER NOT NULL ," + // 20: breakingnewsNativeAdsEnabled
                "\"BREAKINGNEWS_NATIVE_ADS\" TEXT NOT NULL ," + // 21: breakingnewsNativeAds
                "\"TERMS_VERSION\" INTEGER NOT NULL ," + // 22: termsVersion
                "\"ADS_WORDS\" TEXT NOT NULL ," + // 23: adsWords
                "\"RELATED_ARTICLE_TIMEOUT\" INTEGER NOT NULL ," + // 24: relatedArticleTimeout
                "\"REMOTE_SEARCH_ENABLED\" INTEGER NOT NULL ," + // 25: remoteSearchEnabled
                "\"CONSENT_MODAL_COUNT\" INTEGER NOT NULL );"); // 26: consentModalCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURACION\"";
        db.execSQL(sql);
    }

    @Override
    public void bindValues(SQLiteStatement stmt, Configuracion entity) {
        // The statement may be reused for several entities. Clearing resets every parameter to
        // NULL, so an entity with a null id does not inherit the id bound for the previous one.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Parameters are 1-based, so each value goes to its property ordinal plus one:
        // adDetailHome, ordinal 1, binds to parameter 2. Android's bindString rejects a null value
        // with IllegalArgumentException.
        stmt.bindString(2, entity.getAdDetailHome());
        // A true flag is written as 1L and a false one as 0L, which is what the readers' != 0 test
        // expects.
        stmt.bindLong(3, entity.getAdDetailHomeEnabled() ? 1L: 0L);
        stmt.bindString(4, entity.getAdDetail());
        stmt.bindLong(5, entity.getAdDetailEnabled() ? 1L: 0L);
        stmt.bindString(6, entity.getInterAdDetailIn());
        stmt.bindLong(7, entity.getInterAdDetailInEnabled() ? 1L: 0L);
        stmt.bindString(8, entity.getInterAdDetailButton());
        stmt.bindLong(9, entity.getInterAdDetailButtonEnabled() ? 1L: 0L);
        stmt.bindString(10, entity.getInterAdDetailBack());
        stmt.bindLong(11, entity.getInterAdDetailBackEnabled() ? 1L: 0L);
        stmt.bindString(12, entity.getInterAdTabs());
        stmt.bindLong(13, entity.getInterAdTabsEnabled() ? 1L: 0L);
        // interAdGap is an int, widened to long for bindLong; the other int columns follow the
        // same pattern.
        stmt.bindLong(14, entity.getInterAdGap());
        stmt.bindLong(15, entity.getDlEnabled() ? 1L: 0L);
        stmt.bindLong(16, entity.getAdsEnabled() ? 1L: 0L);
        stmt.bindLong(17, entity.getCaretaEnabled() ? 1L: 0L);
        stmt.bindLong(18, entity.getPortadasEnabled() ? 1L: 0L);
        stmt.bindLong(19, entity.getBreakingnewsEnabled() ? 1L: 0L);
        stmt.bindLong(20, entity.getBreakingnewsNativeAdsGap());
        stmt.bindLong(21, entity.getBreakingnewsNativeAdsEnabled() ? 1L: 0L);
        // Parameter 22 is breakingnewsNativeAds, ordinal 21, a TEXT column placed between int and
        // boolean columns, so the index has to be checked against Properties rather than guessed
        // from its neighbours.
        stmt.bindString(22, entity.getBreakingnewsNativeAds());
        stmt.bindLong(23, entity.getTermsVersion());
        stmt.bindString(24, entity.getAdsWords());
        stmt.bindLong(25, entity.getRelatedArticleTimeout());
        stmt.bindLong(26, entity.getRemoteSearchEnabled() ? 1L: 0L);
        // consentModalCount, ordinal 26, is the last parameter, 27, matching the last column in
        // createTable.
        stmt.bindLong(27, entity.getConsentModalCount());
    }

    @Override
    public Long getKey(Configuracion entity) {
        // A null entity yields a null key, and so does an entity that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Configuracion readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's _id column; with offset 0 the last value,
        // consentModalCount, comes from column 26, and with offset 5 from column 31. The arguments
        // are positional, so their order must match the Configuracion constructor's parameters
        // exactly. Only the id is checked with isNull, because it is the only nullable column; a
        // NULL there becomes null instead of a number.
        Configuracion entity = new Configuracion(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // adDetailHome
            cursor.getShort(offset + 2) != 0, // adDetailHomeEnabled
            cursor.getString(offset + 3), // adDetail
            cursor.getShort(offset + 4) != 0, // adDetailEnabled
            cursor.getString(offset + 5), // interAdDetailIn
            cursor.getShort(offset + 6) != 0, // interAdDetailInEnabled
            cursor.getString(offset + 7), // interAdDetailButton
            cursor.getShort(offset + 8) != 0, // interAdDetailButtonEnabled
            cursor.getString(offset + 9), // interAdDetailBack
            cursor.getShort(offset + 10) != 0, // interAdDetailBackEnabled
            cursor.getString(offset + 11), // interAdTabs
            cursor.getShort(offset + 12) != 0, // interAdTabsEnabled
            cursor.getInt(offset + 13), // interAdGap
            cursor.getShort(offset + 14) != 0, // dlEnabled
            cursor.getShort(offset + 15) != 0, // adsEnabled
            cursor.getShort(offset + 16) != 0, // caretaEnabled
            cursor.getShort(offset + 17) != 0, // portadasEnabled
            cursor.getShort(offset + 18) != 0, // breakingnewsEnabled
            cursor.getInt(offset + 19), // breakingnewsNativeAdsGap
            cursor.getShort(offset + 20) != 0, // breakingnewsNativeAdsEnabled
            cursor.getString(offset + 21), // breakingnewsNativeAds
            cursor.getInt(offset + 22), // termsVersion
            cursor.getString(offset + 23), // adsWords
            cursor.getInt(offset + 24), // relatedArticleTimeout
            cursor.getShort(offset + 25) != 0, // remoteSearchEnabled
            cursor.getInt(offset + 26) // consentModalCount
        );
        // A new object is built for each row; the overload below fills an existing one instead.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, Configuracion entity, int offset) {
        // Refills an existing entity in place from the same column positions as the constructor
        // form, for example when an entity already held in memory is reloaded from its row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAdDetailHome(cursor.getString(offset + 1));
        entity.setAdDetailHomeEnabled(cursor.getShort(offset + 2) != 0);
        entity.setAdDetail(cursor.getString(offset + 3));
        entity.setAdDetailEnabled(cursor.getShort(offset + 4) != 0);
        entity.setInterAdDetailIn(cursor.getString(offset + 5));
        entity.setInterAdDetailInEnabled(cursor.getShort(offset + 6) != 0);
        entity.setInterAdDetailButton(cursor.getString(offset + 7));
        entity.setInterAdDetailButtonEnabled(cursor.getShort(offset + 8) != 0);
        entity.setInterAdDetailBack(cursor.getString(offset + 9));
        entity.setInterAdDetailBackEnabled(cursor.getShort(offset + 10) != 0);
        entity.setInterAdTabs(cursor.getString(offset + 11));
        entity.setInterAdTabsEnabled(cursor.getShort(offset + 12) != 0);
        entity.setInterAdGap(cursor.getInt(offset + 13));
        entity.setDlEnabled(cursor.getShort(offset + 14) != 0);
        entity.setAdsEnabled(cursor.getShort(offset + 15) != 0);
        entity.setCaretaEnabled(cursor.getShort(offset + 16) != 0);
        entity.setPortadasEnabled(cursor.getShort(offset + 17) != 0);
        entity.setBreakingnewsEnabled(cursor.getShort(offset + 18) != 0);
        entity.setBreakingnewsNativeAdsGap(cursor.getInt(offset + 19));
        entity.setBreakingnewsNativeAdsEnabled(cursor.getShort(offset + 20) != 0);
        entity.setBreakingnewsNativeAds(cursor.getString(offset + 21));
        entity.setTermsVersion(cursor.getInt(offset + 22));
        entity.setAdsWords(cursor.getString(offset + 23));
        entity.setRelatedArticleTimeout(cursor.getInt(offset + 24));
        entity.setRemoteSearchEnabled(cursor.getShort(offset + 25) != 0);
        // The last column read, offset plus 26, ends this entity's span of 27 columns in the
        // cursor.
        entity.setConsentModalCount(cursor.getInt(offset + 26));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column at the offset, so a key can be read without building the whole
        // entity; a NULL id gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long updateKeyAfterInsert(Configuracion entity, long rowId) {
        // rowId is the value SQLite returned for the insert, which equals the _id column because
        // of INTEGER PRIMARY KEY. Setting it here lets a later update or delete of the same object
        // find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these rows may be updated in place and that loaded
        // entities can be refreshed from the database.
        return true;
    }
    
}
