/*
 * Fetches the configuration document through MainService, maps its dto to a Configuracion, stores
 * it, and then copies its ad words onto the stored newspapers. The load method takes no callback
 * and ignores errors, so callers cannot tell whether a refresh happened.
 */
package app.loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.services.network.MainService;
import com.nordetra.services.network.types.ServerError;

import javax.inject.Inject;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.services.ConfiguracionMapper;
import callback.ResultCallback;
import dto.ConfiguracionDocument;

// Replaces the app configuration with the server's
public class ConfiguracionLoader {

    @Inject
    public ConfiguracionRepository configuracionService;
    @Inject
    public ConfiguracionMapper configuracionMapper;
    @Inject
    public DiarioRepository newspaperService;
    @Inject
    public AppPreferences preference;

    public ConfiguracionLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void load() {
        MainService.getInstance().fetchConfig(new ResultCallback<ConfiguracionDocument, ServerError>() {
            @Override
            public void onSuccess(ConfiguracionDocument document) {
                Configuracion configuracion = configuracionMapper.map(document.getConfiguracionDto());
                // The configuration is saved before its ad words reach the newspapers, so both
                // come from the same document.
                configuracionService.update(configuracion);
                newspaperService.updateAdsWords(configuracion.getAdsWords());
            }

            // A failed fetch leaves the stored configuration and newspapers as they were.
            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
