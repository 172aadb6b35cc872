/*
 * Builds an about-screen entry that, when tapped, composes a mailto URI from the matching Idioma's
 * address and subject and passes it to IntentFactory as an external intent.
 */
package sections;

import android.net.Uri;

import adapters.AboutSectionsAdapter;

import app.core.IntentFactory;
import app.core.LanguageUtils;
import app.repository.IdiomaRepository;

import com.nordetra.domain.Idioma;
import com.tachanfil.nederlandsekranten.R;

/** Writes an e-mail to the address and subject of the user's language. */
public class FeedbackSection {

    public final IntentFactory intentFactory;

    public FeedbackSection(IntentFactory intentFactory) {
        this.intentFactory = intentFactory;
    }

    public AboutSectionsAdapter.Section build() {
        return new AboutSectionsAdapter.Section(R.string.about_feedback_title, R.string.about_feedback_description, activity -> {
            IdiomaRepository idiomaRepository = new IdiomaRepository();
            Idioma idioma = idiomaRepository.findFirstByIdioma(LanguageUtils.findMatchingLanguage(idiomaRepository));
            // Only the subject is percent-encoded, e.g. "Hi there" becomes "Hi%20there"; the
            // address is inserted as it is stored.
            activity.startActivity(intentFactory.createExternalIntent("mailto:" + idioma.getAcercaDeEmailCuenta()
                    + "?subject=" + Uri.encode(idioma.getAcercaDeEmailAsunto())));
        });
    }
}
