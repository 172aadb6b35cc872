/*
 * Builds an about-screen entry that opens TerminosActivity from the tapping activity, with no
 * IntentFactory or language lookup.
 */
package sections;

import android.content.Intent;

import adapters.AboutSectionsAdapter;

import com.nordetra.ui.activities.TerminosActivity;
import com.tachanfil.nederlandsekranten.R;

/** Shows the terms of use. */
public class InfoSection {

    public AboutSectionsAdapter.Section build() {
        return new AboutSectionsAdapter.Section(R.string.about_info_title, R.string.about_info_description, activity ->
                activity.startActivity(new Intent(activity, TerminosActivity.class)));
    }
}
