/*
 * Static setters that write each injected dependency straight into a public field of
 * NewspapersSettingsActivity: the newspaper and shelf repositories, the shelf-name repository, the
 * newspaper mapper and analytics. The class is abstract and defines no injectMembers, so it is
 * only used through these static methods.
 */
package app.newspapers;

import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;
import app.services.DiarioMapper;

import services.Analytics;

import com.nordetra.setting.newspaper.NewspapersSettingsActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class NewspapersSettingsActivityMembersInjector implements MembersInjector<NewspapersSettingsActivity> {
  public static void injectNewspaperService(NewspapersSettingsActivity instance, DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }

  public static void injectDiarioMapper(NewspapersSettingsActivity instance, DiarioMapper diarioMapper) {
    instance.diarioMapper = diarioMapper;
  }

  public static void injectEstanteService(NewspapersSettingsActivity instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }

  /**
   * Each setter assigns the field by name, so renaming or hiding a field in the activity breaks
   * compilation here.
   */
  public static void injectNombreEstanteService(NewspapersSettingsActivity instance, NombreEstanteRepository nombreEstanteService) {
    instance.nombreEstanteService = nombreEstanteService;
  }

  public static void injectAnalyticsService(NewspapersSettingsActivity instance, Analytics analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
