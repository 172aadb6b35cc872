/*
 * Static setters that write the newspaper, shelf and shelf-name repositories and the analytics
 * service into the public fields of AddShelfActivity. Being abstract, with no injectMembers body,
 * the class is used only through these static methods.
 */
package app.shelves;

import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import services.Analytics;

import com.nordetra.setting.shelf.AddShelfActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class AddShelfActivityMembersInjector implements MembersInjector<AddShelfActivity> {
  public static void injectNewspaperService(AddShelfActivity instance, DiarioRepository newspaperService) {
    // Direct field writes mean each field must stay public and keep its name, or this file stops
    // compiling.
    instance.newspaperService = newspaperService;
  }

  public static void injectNombreEstanteService(AddShelfActivity instance, NombreEstanteRepository nombreEstanteService) {
    instance.nombreEstanteService = nombreEstanteService;
  }

  public static void injectEstanteService(AddShelfActivity instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }

  public static void injectAnalyticsService(AddShelfActivity instance, Analytics analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
