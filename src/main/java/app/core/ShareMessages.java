/*
 * Builds text for sharing. It can wrap the shared text in the current language's deep link
 * pattern, then places it in a caller's template. The share body also comes from the matching
 * language entry.
 */
package app.core;

import app.repository.ConfiguracionRepository;
import app.repository.IdiomaRepository;

import com.nordetra.domain.Configuracion;

public abstract class ShareMessages {
    public static String[] splitParts(String raw) {
        // Splits on the literal delimiter "__#__", because none of its characters is special in a
        // regex.
        return raw.split("__#__");
    }

    public static String buildShareMessage(String template, String text, String link,
                                           IdiomaRepository idiomaRepository, ConfiguracionRepository configRepository) {
        // Any failure here is swallowed and the plain text is used, such as an empty configuration
        // list at get(0).
        try {
            Configuracion config = (Configuracion) configRepository.findAll().get(0);
            // with deep links enabled, the shared text is wrapped in the language's deep link format
            if (link != null && config.getDlEnabled()) {
                text = String.format(idiomaRepository.findFirstByIdioma(LanguageUtils
                        .findMatchingLanguage(idiomaRepository)).getDeepLink(), link, text);
            }
        } catch (Exception ignored) {
        }
        // The template needs one %s slot for the text, wrapped or not.
        return String.format(template, text);
    }

    public static String getShareBody(IdiomaRepository idiomaRepository) {
        return idiomaRepository.findFirstByIdioma(LanguageUtils.findMatchingLanguage(idiomaRepository))
                .getIconoCompartirCuerpo();
    }
}
