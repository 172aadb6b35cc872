/*
 * Copies all served settings into one Configuracion under the fixed id 1, so every mapping
 * describes the same row.
 */
package app.services;

import com.nordetra.domain.Configuracion;

import dto.ConfiguracionDto;

/** Maps the served config to the single Configuracion row (id 1). */
public class ConfiguracionMapper {

    public Configuracion map(ConfiguracionDto dto) {
        // Arguments are positional and must follow the Configuracion constructor's order; swapping
        // two fields of the same type would still compile but store the wrong setting.
        return new Configuracion(1L, dto.adDetailHome, dto.adDetailHomeEnabled, dto.adDetail, dto.adDetailEnabled,
                dto.interAdDetailIn, dto.interAdDetailInEnabled, dto.interAdDetailButton, dto.interAdDetailButtonEnabled,
                dto.interAdDetailBack, dto.interAdDetailBackEnabled, dto.interAdTabs, dto.interAdTabsEnabled,
                dto.interAdGap, dto.dlEnabled, dto.adsEnabled, dto.caretaEnabled, dto.portadasEnabled,
                dto.breakingnewsEnabled, dto.breakingnewsNativeAdsGap, dto.breakingnewsNativeAdsEnabled,
                dto.breakingnewsNativeAds, dto.termsVersion, dto.adsWords, dto.relatedArticleTimeout,
                dto.remoteSearchEnabled, dto.consentModalCount);
    }
}
