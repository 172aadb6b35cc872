/*
 * Static setters that store the preferences, analytics, newspaper repository and configuration
 * repository into the public fields of SettingsActivity. The class is abstract and never
 * implements injectMembers, so only these static methods are used.
 */
package app.settings;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;

import services.Analytics;

import com.nordetra.setting.SettingsActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * The method is named injectPreference but writes the field preferences; setter and field names
   * differ in three of the four methods here.
   */
  public static void injectPreference(SettingsActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectAnalyticsService(SettingsActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectNewspaperService(SettingsActivity instance, DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }

  public static void injectConfiguracionService(SettingsActivity instance, ConfiguracionRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
