/*
 * Static setters that place sixteen dependencies into public fields of a VistaDiarioActivity: an
 * ad provider, analytics, an intent factory, preferences, and a mapper and repository for each of
 * Configuracion, Diario, Estante, Favorite, Idioma and NombreEstante. Each method assigns one
 * field with no null check and no required order, and a repeated call replaces the earlier value.
 * Several field names differ from their types, so search by field name when tracing a dependency.
 */
package app.util;

import app.core.AppPreferences;
import app.core.IntentFactory;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.FavoriteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;

import services.AdProvider;
import services.Analytics;

import com.nordetra.ui.activities.VistaDiarioActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.services.IdiomaMapper;
import app.services.NombreEstanteMapper;
import app.services.FavoriteMapper;
import app.services.DiarioMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;

@QualifierMetadata
@DaggerGenerated
public abstract class VistaDiarioActivityInjector implements MembersInjector<VistaDiarioActivity> {
  /**
   * The AdProvider is stored under adManager, so the field and type names differ here.
   */
  public static void injectAdManager(VistaDiarioActivity instance, AdProvider adManager) {
    instance.adManager = adManager;
  }

  public static void injectAnalyticsTracker(VistaDiarioActivity instance, Analytics analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectConfiguracionMapper(VistaDiarioActivity instance, ConfiguracionMapper configuracionMapper) {
    instance.configuracionMapper = configuracionMapper;
  }

  /**
   * The method and parameter say Repo, but the field written is configuracionRepository.
   */
  public static void injectConfiguracionRepo(VistaDiarioActivity instance,
      ConfiguracionRepository configuracionRepo) {
    instance.configuracionRepository = configuracionRepo;
  }

  /**
   * The shared IntentFactory type is stored as shareIntentFactory in this activity.
   */
  public static void injectShareIntentFactory(VistaDiarioActivity instance,
      IntentFactory shareIntentFactory) {
    instance.shareIntentFactory = shareIntentFactory;
  }

  public static void injectDiarioMapper(VistaDiarioActivity instance, DiarioMapper diarioMapper) {
    instance.diarioMapper = diarioMapper;
  }

  public static void injectDiarioRepo(VistaDiarioActivity instance, DiarioRepository diarioRepo) {
    instance.diarioRepo = diarioRepo;
  }

  public static void injectEstanteMapper(VistaDiarioActivity instance, EstanteMapper estanteMapper) {
    instance.estanteMapper = estanteMapper;
  }

  public static void injectEstanteRepo(VistaDiarioActivity instance,
      EstanteRepository estanteRepo) {
    instance.estanteRepo = estanteRepo;
  }

  public static void injectFavoriteMapper(VistaDiarioActivity instance, FavoriteMapper favoriteMapper) {
    instance.favoriteMapper = favoriteMapper;
  }

  public static void injectFavoriteRepo(VistaDiarioActivity instance, FavoriteRepository favoriteRepo) {
    instance.favoriteRepo = favoriteRepo;
  }

  public static void injectIdiomaMapper(VistaDiarioActivity instance, IdiomaMapper idiomaMapper) {
    instance.idiomaMapper = idiomaMapper;
  }

  public static void injectIdiomaRepo(VistaDiarioActivity instance, IdiomaRepository idiomaRepo) {
    instance.idiomaRepo = idiomaRepo;
  }

  /**
   * The NombreEstante mapper goes to nombreMapper, while its repository goes to nombreEstanteRepo.
   */
  public static void injectNombreMapper(VistaDiarioActivity instance, NombreEstanteMapper nombreMapper) {
    instance.nombreMapper = nombreMapper;
  }

  public static void injectNombreEstanteRepo(VistaDiarioActivity instance, NombreEstanteRepository nombreEstanteRepo) {
    instance.nombreEstanteRepo = nombreEstanteRepo;
  }

  /**
   * AppPreferences is stored in a field named sessionManager, not preferences as in the other
   * activities shown.
   */
  public static void injectSessionManager(VistaDiarioActivity instance, AppPreferences sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
