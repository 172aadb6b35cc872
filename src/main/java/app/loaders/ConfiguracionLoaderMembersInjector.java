/*
 * Dagger members injector for ConfiguracionLoader. Each method assigns one of its public @Inject
 * fields: configuration repository, configuration mapper, newspaper repository and app
 * preferences.
 */
package app.loaders;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.services.ConfiguracionMapper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class ConfiguracionLoaderMembersInjector implements MembersInjector<ConfiguracionLoader> {
  /**
   * The field named configuracionService holds a ConfiguracionRepository.
   */
  public static void injectConfiguracionService(ConfiguracionLoader instance,
      ConfiguracionRepository configuracionService) {
    instance.configuracionService = configuracionService;
  }

  public static void injectConfiguracionMapper(ConfiguracionLoader instance,
      ConfiguracionMapper configuracionMapper) {
    instance.configuracionMapper = configuracionMapper;
  }

  /**
   * The field named newspaperService holds the DiarioRepository.
   */
  public static void injectNewspaperService(ConfiguracionLoader instance,
      DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }

  public static void injectPreference(ConfiguracionLoader instance, AppPreferences preference) {
    instance.preference = preference;
  }
}
