/*
 * Sets the two injected fields of a ConfigView with one static method per field, each assigning
 * the public field directly. The two methods touch different fields, so they can run in either
 * order.
 */
package app.config;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ConfigViewMembersInjector implements MembersInjector<ConfigView> {
  public static void injectConfiguracionService(ConfigView instance, ConfiguracionRepository configuracionService) {
    instance.configuracionService = configuracionService;
  }

  public static void injectPreference(ConfigView instance, AppPreferences preference) {
    instance.preference = preference;
  }
}
