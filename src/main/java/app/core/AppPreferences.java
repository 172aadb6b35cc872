/*
 * Wraps one private shared-preferences file with typed getters and setters for user settings,
 * consent state, tour balloon flags and a per-install identifier. The constructor takes its
 * context from the application singleton, so that singleton must exist before any instance is
 * made. Setters write synchronously with commit; only the identifier is written asynchronously
 * with apply. Each getter supplies its own default for an absent key, and those defaults differ by
 * setting, so an unset flag may read as true.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetra.DiariosApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

public class AppPreferences {
    private static final String PREFERENCE_ASK_PERMISSIONS_LOCATION = "Preference ask permissions location";
    private static final String PREFERENCE_BREAKING_NEWS_SHOW_IMAGES = "Preference breaking news show images";
    private static final String PREFERENCE_EXTERNAL_BROWSER = "Preference external browser";
    private static final String PREFERENCE_INCOGNITO_MODE = "Preference incognito mode";
    private static final String PREFERENCE_KEEP_SCREEN_ON = "Preference keep screen on";
    private static final String PREFERENCE_INTER_AD_QUANTITY = "Preference inter ad quantity";
    private static final String PREFERENCE_MARQUEE_ON = "Preference marquee on";
    private static final String PREFERENCE_NAVIGATION_WITH_GESTURES = "Preference navigation with gestures";
    private static final String PREFERENCE_SHOW_RECENT_SHELVE = "Preference show recent shelve";
    private static final String PREFERENCE_SUGGEST_RELATED_ARTICLES = "Preference suggest related articles";
    private static final String PREFERENCE_TERMS_VERSION = "Preference terms version";
    private static final String PREFERENCE_GDPR_CONSENT_VALID = "PREFERENCE_GDPR_CONSENT_VALID";
    private static final String PREFERENCE_GDPR_CONSENT_COUNTER = "PREFERENCE_GDPR_CONSENT_COUNTER";

    private static final String PREFERENCE_SHOW_ADD_NEWSPAPER_WIDGET = "PREFERENCE_SHOW_ADD_NEWSPAPER_WIDGET";
    /**
     * Prefix only: the balloon name is appended to form one boolean key per balloon, as in
     * setBalloonShown and isBalloonShown.
     */
    private static final String PREFERENCE_SHOW_BALLOON = "SHOW_BALLOON_";

    private static final String PREFERENCE_LAST_NEWS_VERSION = "PREFERENCE_LAST_NEWS_VERSION";

    private static final String PREFERENCE_USER_UUID = "PREFERENCE_USER_UUID";

    public final Context context;
    public final SharedPreferences prefs;

    public AppPreferences() {
        context = DiariosApplication.getInstance().getAppContext();
        // The file is named after the package with a "_preferences" suffix; mode 0 is
        // Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(context.getPackageName() + "_preferences",0);
    }

    /**
     * Blanking the date means it no longer equals today's formatted yyyyMMdd string, so
     * isPermissionAskDue reports true again.
     */
    public void clearAskPermissionsDate() {
        SharedPreferences.Editor e = prefs.edit();
        e.putString(PREFERENCE_ASK_PERMISSIONS_LOCATION, "");
        e.commit();
    }

    public void setBreakingNewsShowImages(boolean showImages) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_BREAKING_NEWS_SHOW_IMAGES, showImages);
        e.commit();
    }

    public void setGdprConsentCounter(int counter) {
        SharedPreferences.Editor e = prefs.edit();
        // Negative counters are clamped to 0 before storing.
        e.putInt(PREFERENCE_GDPR_CONSENT_COUNTER, Math.max(counter, 0));
        e.commit();
    }

    public void setGdprConsentValid(boolean valid) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_GDPR_CONSENT_VALID, valid);
        e.commit();
    }

    public void setExternalBrowser(boolean externalBrowser) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_EXTERNAL_BROWSER, externalBrowser);
        e.commit();
    }

    public void setIncognitoMode(boolean incognitoMode) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_INCOGNITO_MODE, incognitoMode);
        e.commit();
    }

    public void setInterAdQuantity(int quantity) {
        SharedPreferences.Editor e = prefs.edit();
        // Negative quantities are stored as 0, so the getter never returns a value below its
        // default.
        e.putInt(PREFERENCE_INTER_AD_QUANTITY, Math.max(quantity, 0));
        e.commit();
    }

    public void setKeepScreenOn(boolean keepScreenOn) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_KEEP_SCREEN_ON, keepScreenOn);
        e.commit();
    }

    public void setMarqueeOn(boolean marqueeOn) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_MARQUEE_ON, marqueeOn);
        e.commit();
    }

    public void setNavigationWithGestures(boolean navigationWithGestures) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_NAVIGATION_WITH_GESTURES, navigationWithGestures);
        e.commit();
    }

    public void setShowAddNewspaperWidget(boolean showAddNewspaperWidget) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_SHOW_ADD_NEWSPAPER_WIDGET, showAddNewspaperWidget);
        e.commit();
    }

    public void setBalloonShown(String name, boolean show) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_SHOW_BALLOON + name, show);
        e.commit();
    }

    public void setShowRecentShelve(boolean showRecentShelve) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_SHOW_RECENT_SHELVE, showRecentShelve);
        e.commit();
    }

    public void setSuggestRelatedArticles(boolean suggestRelatedArticles) {
        SharedPreferences.Editor e = prefs.edit();
        e.putBoolean(PREFERENCE_SUGGEST_RELATED_ARTICLES, suggestRelatedArticles);
        e.commit();
    }

    public void setTermsVersion(int termsVersion) {
        SharedPreferences.Editor e = prefs.edit();
        e.putInt(PREFERENCE_TERMS_VERSION, termsVersion);
        e.commit();
    }

    public void setLastNewsVersion() {
        SharedPreferences.Editor e = prefs.edit();
        // Takes no argument and always stores 1.
        e.putInt(PREFERENCE_LAST_NEWS_VERSION, 1);
        e.commit();
    }

    public void setAskPermissionsDate() {
        // Stores the day only, in the default locale, so isPermissionAskDue compares by calendar
        // day, not by elapsed hours.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());

        SharedPreferences.Editor e = prefs.edit();
        e.putString(PREFERENCE_ASK_PERMISSIONS_LOCATION, currentDateandTime);
        e.commit();
    }

    //////////////////////////

    public boolean isPermissionAskDue() {
        // Formats today with the same pattern as setAskPermissionsDate; any difference, including
        // a never-set value, makes the ask due, so it can return false at most until the day
        // changes.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        return !currentDateandTime.equals(getAskPermissionsDate());
    }

    public boolean isShowBreakingNewsImages() {
        return prefs.getBoolean(PREFERENCE_BREAKING_NEWS_SHOW_IMAGES, true);
    }

    public int getGdprConsentCounter() {
        // An unset counter reads as Integer.MAX_VALUE rather than 0, so callers can tell never-set
        // from a stored zero.
        return prefs.getInt(PREFERENCE_GDPR_CONSENT_COUNTER, Integer.MAX_VALUE);
    }

    public boolean isGdprConsentValid() {
        return prefs.getBoolean(PREFERENCE_GDPR_CONSENT_VALID, false);
    }

    public boolean isExternalBrowser() {
        return prefs.getBoolean(PREFERENCE_EXTERNAL_BROWSER, false);
    }

    public boolean isIncognitoMode() {
        return prefs.getBoolean(PREFERENCE_INCOGNITO_MODE, false);
    }

    public int getInterAdQuantity() {
        return prefs.getInt(PREFERENCE_INTER_AD_QUANTITY, 0);
    }

    public boolean isKeepScreenOn() {
        return prefs.getBoolean(PREFERENCE_KEEP_SCREEN_ON, false);
    }

    public String getAskPermissionsDate() {
        return prefs.getString(PREFERENCE_ASK_PERMISSIONS_LOCATION, "");
    }

    public boolean isMarqueeOn() {
        return prefs.getBoolean(PREFERENCE_MARQUEE_ON, true);
    }

    public boolean isNavigationWithGestures() {
        return prefs.getBoolean(PREFERENCE_NAVIGATION_WITH_GESTURES, true);
    }

    public String getUserUuid() {
        // Generated lazily on the first call and persisted, so later calls return the same random
        // UUID until the preferences are cleared.
        String uuid = prefs.getString(PREFERENCE_USER_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();

            // apply writes in the background; the in-memory value is visible to the next read at
            // once.
            prefs.edit().putString(PREFERENCE_USER_UUID, uuid).apply();
        }
        return uuid;
    }

    public boolean isShowAddNewspaperWidget() {
        return prefs.getBoolean(PREFERENCE_SHOW_ADD_NEWSPAPER_WIDGET, true);
    }

    public boolean isBalloonShown(String name) {
        // Defaults to true, so a balloon name that was never stored reads as true.
        return prefs.getBoolean(PREFERENCE_SHOW_BALLOON + name, true);
    }

    public boolean isShowRecentShelve() {
        return prefs.getBoolean(PREFERENCE_SHOW_RECENT_SHELVE, true);
    }

    public boolean isSuggestRelatedArticles() {
        return prefs.getBoolean(PREFERENCE_SUGGEST_RELATED_ARTICLES, true);
    }

    public int getTermsVersion() {
        // Returns -1 when no terms version has been stored.
        return prefs.getInt(PREFERENCE_TERMS_VERSION, -1);
    }
}
