/*
 * Writes screen and event calls to Logcat at debug level under the tag Analytics. setUserId keeps
 * an id that only trackScreen adds to its line, and the activity passed to trackScreen is not
 * read.
 */
package services;

import android.app.Activity;
import android.util.Log;

public class Analytics {
    private static final String TAG = "Analytics";

    public String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void trackScreen(Activity activity, String screenName) {
        Log.d(TAG, "screen " + screenName + " user " + userId);
    }

    public void trackEvent(String category, String action, String label) {
        Log.d(TAG, "event " + category + " " + action + " " + label);
    }

    public void logEvent(String name, String value) {
        Log.d(TAG, "event " + name + " " + value);
    }
}
