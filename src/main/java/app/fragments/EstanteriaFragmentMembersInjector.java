/*
 * Injects three dependencies into an EstanteriaFragment, one static method each, and each writes a
 * fragment field directly. The methods touch different fields, so their order does not matter.
 */
package app.fragments;

import app.core.AppPreferences;
import app.services.AppRepository;

import services.Analytics;

import com.nordetra.ui.fragments.EstanteriaFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class EstanteriaFragmentMembersInjector implements MembersInjector<EstanteriaFragment> {
  public static void injectPreference(EstanteriaFragment instance, AppPreferences preferences) {
    // Writes the fragment field named preferences.
    instance.preferences = preferences;
  }

  public static void injectAnalyticsService(EstanteriaFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  /**
   * Stores the AppRepository, whose fetchLastLocation reports the newest last-known device
   * location, in the field locationClient.
   */
  public static void injectAppRepository(EstanteriaFragment instance, AppRepository locationClient) {
    instance.locationClient = locationClient;
  }
}
