/*
 * Picks a content language code from the device locale, falling back to "en" when the stored data
 * does not cover the device language.
 */
package app.core;

import app.repository.CategoryNameRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;

import com.nordetra.domain.Idioma;

import java.util.List;
import java.util.Locale;

public abstract class LanguageUtils {
    public static String resolveLanguage(CategoryNameRepository repository) {
        String language = getDeviceLanguage();
        // The device language wins only when it has exactly as many rows as English; e.g. 10 "nl"
        // rows against 10 "en" rows gives "nl", while 3 against 10 gives "en".
        return repository.countByLang(language) == repository.countByLang("en") ? language : "en";
    }

    public static String findMatchingLanguage(IdiomaRepository repository) {
        // Linear scan over all stored languages; the first whose code equals the device language
        // is returned.
        for (Idioma idioma : (List<Idioma>) repository.findAll())
            if (getDeviceLanguage().equals(idioma.getIdioma())) {
                return idioma.getIdioma();
            }

        return "en";
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static String resolveLanguageForDevice(NombreEstanteRepository repository) {
        String language = getDeviceLanguage();
        // Same equal-count rule as resolveLanguage, applied to shelf names through countByIdioma.
        return repository.countByIdioma(language) == repository.countByIdioma("en") ? language : "en";
    }
}
