/*
 * Static setters that assign Analytics, a ConfiguracionRepository and AppPreferences to public
 * fields of a TerminosActivity. Each call only overwrites one field, and the repository goes to
 * the field named configuracionStore.
 */
package app.util;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;

import services.Analytics;

import com.nordetra.ui.activities.TerminosActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class TerminosActivityInjector implements MembersInjector<TerminosActivity> {
  public static void injectAnalytics(TerminosActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfiguracionStore(TerminosActivity instance,
      ConfiguracionRepository configuracionStore) {
    instance.configuracionStore = configuracionStore;
  }

  public static void injectPreferences(TerminosActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
