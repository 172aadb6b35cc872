package com.nordetra.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.nordetra.domain.Configuracion;

import n2.b_2;

import x3.a_2;
import x3.f_2;

/**
 * DAO for table "CONFIGURACION".
 */
public class ConfiguracionDao extends a_2<Configuracion, Long> {

    public static final String TABLENAME = "CONFIGURACION";

    /**
     * Properties of entity Configuracion.
     */
    public static class Properties {
        public final static f_2 Id = new f_2(0, Long.class, "id", true, "_id");
        public final static f_2 AdDetailHome = new f_2(1, String.class, "adDetailHome", false, "AD_DETAIL_HOME");
        public final static f_2 AdDetailHomeEnabled = new f_2(2, boolean.class, "adDetailHomeEnabled", false, "AD_DETAIL_HOME_ENABLED");
        public final static f_2 AdDetail = new f_2(3, String.class, "adDetail", false, "AD_DETAIL");
        public final static f_2 AdDetailEnabled = new f_2(4, boolean.class, "adDetailEnabled", false, "AD_DETAIL_ENABLED");
        public final static f_2 InterAdDetailIn = new f_2(5, String.class, "interAdDetailIn", false, "INTER_AD_DETAIL_IN");
        public final static f_2 InterAdDetailInEnabled = new f_2(6, boolean.class, "interAdDetailInEnabled", false, "INTER_AD_DETAIL_IN_ENABLED");
        public final static f_2 InterAdDetailButton = new f_2(7, String.class, "interAdDetailButton", false, "INTER_AD_DETAIL_BUTTON");
        public final static f_2 InterAdDetailButtonEnabled = new f_2(8, boolean.class, "interAdDetailButtonEnabled", false, "INTER_AD_DETAIL_BUTTON_ENABLED");
        public final static f_2 InterAdDetailBack = new f_2(9, String.class, "interAdDetailBack", false, "INTER_AD_DETAIL_BACK");
        public final static f_2 InterAdDetailBackEnabled = new f_2(10, boolean.class, "interAdDetailBackEnabled", false, "INTER_AD_DETAIL_BACK_ENABLED");
        public final static f_2 InterAdTabs = new f_2(11, String.class, "interAdTabs", false, "INTER_AD_TABS");
        public final static f_2 InterAdTabsEnabled = new f_2(12, boolean.class, "interAdTabsEnabled", false, "INTER_AD_TABS_ENABLED");
        public final static f_2 InterAdGap = new f_2(13, int.class, "interAdGap", false, "INTER_AD_GAP");
        public final static f_2 DlEnabled = new f_2(14, boolean.class, "dlEnabled", false, "DL_ENABLED");
        public final static f_2 AdsEnabled = new f_2(15, boolean.class, "adsEnabled", false, "ADS_ENABLED");
        public final static f_2 CaretaEnabled = new f_2(16, boolean.class, "caretaEnabled", false, "CARETA_ENABLED");
        public final static f_2 PortadasEnabled = new f_2(17, boolean.class, "portadasEnabled", false, "PORTADAS_ENABLED");
        public final static f_2 BreakingnewsEnabled = new f_2(18, boolean.class, "breakingnewsEnabled", false, "BREAKINGNEWS_ENABLED");
        public final static f_2 BreakingnewsNativeAdsGap = new f_2(19, int.class, "breakingnewsNativeAdsGap", false, "BREAKINGNEWS_NATIVE_ADS_GAP");
        public final static f_2 BreakingnewsNativeAdsEnabled = new f_2(20, boolean.class, "breakingnewsNativeAdsEnabled", false, "BREAKINGNEWS_NATIVE_ADS_ENABLED");
        public final static f_2 BreakingnewsNativeAds = new f_2(21, String.class, "breakingnewsNativeAds", false, "BREAKINGNEWS_NATIVE_ADS");
        public final static f_2 TermsVersion = new f_2(22, int.class, "termsVersion", false, "TERMS_VERSION");
        public final static f_2 AdsWords = new f_2(23, String.class, "adsWords", false, "ADS_WORDS");
        public final static f_2 RelatedArticleTimeout = new f_2(24, int.class, "relatedArticleTimeout", false, "RELATED_ARTICLE_TIMEOUT");
        public final static f_2 RemoteSearchEnabled = new f_2(25, boolean.class, "remoteSearchEnabled", false, "REMOTE_SEARCH_ENABLED");
        public final static f_2 ConsentModalCount = new f_2(26, int.class, "consentModalCount", false, "CONSENT_MODAL_COUNT");
    }


    public ConfiguracionDao(a4.a_2 config, b_2 daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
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
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONFIGURACION\"";
        db.execSQL(sql);
    }

    @Override
    public void d(SQLiteStatement stmt, Configuracion entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getAdDetailHome());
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
        stmt.bindLong(14, entity.getInterAdGap());
        stmt.bindLong(15, entity.getDlEnabled() ? 1L: 0L);
        stmt.bindLong(16, entity.getAdsEnabled() ? 1L: 0L);
        stmt.bindLong(17, entity.getCaretaEnabled() ? 1L: 0L);
        stmt.bindLong(18, entity.getPortadasEnabled() ? 1L: 0L);
        stmt.bindLong(19, entity.getBreakingnewsEnabled() ? 1L: 0L);
        stmt.bindLong(20, entity.getBreakingnewsNativeAdsGap());
        stmt.bindLong(21, entity.getBreakingnewsNativeAdsEnabled() ? 1L: 0L);
        stmt.bindString(22, entity.getBreakingnewsNativeAds());
        stmt.bindLong(23, entity.getTermsVersion());
        stmt.bindString(24, entity.getAdsWords());
        stmt.bindLong(25, entity.getRelatedArticleTimeout());
        stmt.bindLong(26, entity.getRemoteSearchEnabled() ? 1L: 0L);
        stmt.bindLong(27, entity.getConsentModalCount());
    }

    @Override
    public Long m(Configuracion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public Configuracion D(Cursor cursor, int offset) {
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
        return entity;
    }
     
    @Override
    public void E(Cursor cursor, Configuracion entity, int offset) {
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
        entity.setConsentModalCount(cursor.getInt(offset + 26));
     }
    
    @Override
    public Long F(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Long J(Configuracion entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public boolean v() {
        return true;
    }
    
}
