/*
 * Static setters that store the configuration and shelf repositories, the shelf-name repository,
 * the newspaper repository, the configuration mapper and analytics into public fields of
 * AddNewspaperActivity. The class is abstract and has no injectMembers body, so only these static
 * methods are used.
 */
package com.nordetra.setting.newspaper;

import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;
import app.services.ConfiguracionMapper;

import services.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class AddNewspaperActivityMembersInjector implements MembersInjector<AddNewspaperActivity> {
  public static void injectConfiguracionService(AddNewspaperActivity instance, ConfiguracionRepository configuracionRepo) {
    instance.configuracionRepo = configuracionRepo;
  }

  public static void injectEstanteService(AddNewspaperActivity instance, EstanteRepository estanteRepo) {
    instance.estanteRepo = estanteRepo;
  }

  /**
   * The NombreEstanteRepository lands in the field estanteLookup and the newspaper repository in
   * diarioRepo, so the method names do not match these fields.
   */
  public static void injectNombreEstanteService(AddNewspaperActivity instance, NombreEstanteRepository estanteLookup) {
    instance.estanteLookup = estanteLookup;
  }

  public static void injectNewspaperService(AddNewspaperActivity instance, DiarioRepository diarioRepo) {
    instance.diarioRepo = diarioRepo;
  }

  public static void injectConfiguracionMapper(AddNewspaperActivity instance, ConfiguracionMapper configuracionMapper) {
    instance.configuracionMapper = configuracionMapper;
  }

  public static void injectAnalyticsService(AddNewspaperActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
