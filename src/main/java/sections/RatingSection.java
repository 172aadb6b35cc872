/*
 * Builds an about-screen entry whose tap resolves the Idioma for the user's language and opens its
 * rating link through IntentFactory.createExternalIntent.
 */
package sections;

import adapters.AboutSectionsAdapter;

import app.core.IntentFactory;
import app.core.LanguageUtils;
import app.repository.IdiomaRepository;

import com.tachanfil.nederlandsekranten.R;

/** Opens the rating page of the user's language. */
public class RatingSection {

    public final IntentFactory intentFactory;

    public RatingSection(IntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    public AboutSectionsAdapter.Section build() {
        return new AboutSectionsAdapter.Section(R.string.about_rating_title, R.string.about_rating_description, activity -> {
            // The lookup runs on every tap with a fresh repository, so nothing about the language
            // is fixed when build runs.
            IdiomaRepository idiomaRepository = new IdiomaRepository();
            activity.startActivity(intentFactory.createExternalIntent(idiomaRepository
                    .findFirstByIdioma(LanguageUtils.findMatchingLanguage(idiomaRepository)).getAcercaDeCalificarLink()));
        });
    }
}
