/*
 * Builds an about-screen entry that starts a share intent whose text ShareMessages derives from a
 * fresh IdiomaRepository each time the entry is tapped.
 */
package sections;

import adapters.AboutSectionsAdapter;

import app.core.IntentFactory;
import app.core.ShareMessages;
import app.repository.IdiomaRepository;

import com.tachanfil.nederlandsekranten.R;

/** Shares the app with the share text of the user's language. */
public class SharingSection {

    public final IntentFactory intentFactory;

    public SharingSection(IntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    public AboutSectionsAdapter.Section build() {
        return new AboutSectionsAdapter.Section(R.string.about_sharing_title, R.string.about_sharing_description, activity ->
                activity.startActivity(intentFactory.createShareIntent(activity, ShareMessages.getShareBody(new IdiomaRepository()))));
    }
}
