/*
 * Builds an about-screen entry whose tap looks up the Idioma matching the user's language and
 * opens its Facebook link through the injected IntentFactory.
 */
package sections;

import adapters.AboutSectionsAdapter;

import app.core.IntentFactory;
import app.core.LanguageUtils;
import app.repository.IdiomaRepository;

import com.tachanfil.nederlandsekranten.R;

/** Opens the app's page (Facebook link of the user's language). */
public class AppsSection {

    public final IntentFactory intentFactory;

    public AppsSection(IntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    public AboutSectionsAdapter.Section build() {
        return new AboutSectionsAdapter.Section(R.string.about_apps_title, R.string.about_apps_description, activity -> {
            // A new repository is created on every tap, so the language is resolved when the user
            // clicks, not when build runs.
            IdiomaRepository idiomaRepository = new IdiomaRepository();
            activity.startActivity(intentFactory.createExternalIntent(idiomaRepository
                    .findFirstByIdioma(LanguageUtils.findMatchingLanguage(idiomaRepository)).getAcercaDeFacebookLink()));
        });
    }
}
