/*
 * Returns to MenuPrincipalActivity from any activity and finishes the caller.
 */
package navigation;

import android.app.Activity;
import android.content.Intent;

import com.nordetra.ui.activities.MenuPrincipalActivity;

public abstract class HomeNavigator {

    public static void navigateHome(Activity activity) {
        Intent intent = new Intent(activity, MenuPrincipalActivity.class);
        // If the menu is already in the task, the activities above it close and the existing
        // instance receives the intent instead of a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
