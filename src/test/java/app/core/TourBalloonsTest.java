/*
 * Checks the home screen's first-run tour under Robolectric. On a first launch the breaking news,
 * search and settings balloons appear in turn as each balloon's button is clicked, and a second
 * launch shows none.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The first-run tour of the home screen is shown once. */
@RunWith(RobolectricTestRunner.class)
public class TourBalloonsTest {

    /**
     * Runs the main looper so the posted tour and any popup work happen, then returns the most
     * recent popup the application recorded.
     */
    private static PopupWindow balloon() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String title(PopupWindow window) {
        return ((TextView) window.getContentView().findViewById(R.id.title)).getText().toString();
    }

    @Test
    public void tourWalksThroughTheTabsOnceAndNotAgain() {
        UiRig.seed();
        ActivityController<MenuPrincipalActivity> home = Robolectric.buildActivity(MenuPrincipalActivity.class).setup();
        PopupWindow first = balloon();
        assertTrue(first.isShowing());
        assertEquals(home.get().getString(R.string.balloons_breaking_news_title), title(first));

        // Clicking the balloon's button dismisses it and opens the next one in the chain.
        first.getContentView().findViewById(R.id.button).performClick(); // "next"
        PopupWindow second = balloon();
        assertFalse(first.isShowing());
        assertEquals(home.get().getString(R.string.balloons_search_title), title(second));
        second.getContentView().findViewById(R.id.button).performClick();
        PopupWindow last = balloon();
        assertEquals(home.get().getString(R.string.balloons_settings_title), title(last));
        home.destroy();

        // The settings flag was cleared when its balloon appeared, so the new activity shows
        // nothing, even though that balloon was never clicked, and the latest popup is still the
        // old one.
        ActivityController<MenuPrincipalActivity> again = Robolectric.buildActivity(MenuPrincipalActivity.class).setup();
        assertSame(last, balloon()); // no balloon this time
        again.destroy();
    }
}
