/*
 * Static helpers that read night mode from the current configuration and convert between dp and
 * pixels using the display density.
 */
package app.core;

import android.content.Context;
import android.content.res.Configuration;

public abstract class DarkModeUtil {
    public static boolean isDarkMode(Context context) {
        // Keeps only the night bits of uiMode; UI_MODE_NIGHT_NO and UI_MODE_NIGHT_UNDEFINED both
        // count as not dark.
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int dpToPx(float dp, Context context) {
        // Rounds to the nearest pixel: 10 dp at density 2.625 is 26.25, which gives 26 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static float pxToDp(int px, Context context) {
        // Not rounded: 26 px at density 2.625 gives about 9.9 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int convertDimension(int dp, Context context) {
        return dpToPx(dp, context);
    }
}
