/*
 * Static setters that put the shelf repository and analytics service into the public fields of
 * ShelvesSettingsActivity; the class is abstract and implements no injectMembers, so only these
 * methods are used.
 */
package app.shelves;

import app.repository.EstanteRepository;

import services.Analytics;

import com.nordetra.setting.shelf.ShelvesSettingsActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ShelvesSettingsActivityMembersInjector implements MembersInjector<ShelvesSettingsActivity> {
  public static void injectEstanteService(ShelvesSettingsActivity instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }

  public static void injectAnalyticsService(ShelvesSettingsActivity instance, Analytics analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
