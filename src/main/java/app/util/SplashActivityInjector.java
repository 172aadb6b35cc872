/*
 * Static setters that fill a SplashActivity's fields with analytics, preferences, and a mapper and
 * repository for each of Configuracion, Diario, Estante, Idioma and NombreEstante, twelve in all.
 * Each method assigns exactly one public field directly with no null check, a later call replaces
 * the earlier value, and no order between calls is required.
 */
package app.util;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;

import services.Analytics;

import com.nordetra.ui.activities.SplashActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.services.IdiomaMapper;
import app.services.NombreEstanteMapper;
import app.services.DiarioMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;

@QualifierMetadata
@DaggerGenerated
public abstract class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfiguracionMapper(SplashActivity instance, ConfiguracionMapper configuracionMapper) {
    instance.configuracionMapper = configuracionMapper;
  }

  /**
   * Repositories land in fields named with Store rather than Repository, e.g. configuracionStore.
   */
  public static void injectConfiguracionStore(SplashActivity instance, ConfiguracionRepository configuracionStore) {
    instance.configuracionStore = configuracionStore;
  }

  public static void injectDiariosMapper(SplashActivity instance, DiarioMapper diariosMapper) {
    instance.diariosMapper = diariosMapper;
  }

  public static void injectDiariosStore(SplashActivity instance, DiarioRepository diariosStore) {
    instance.diariosStore = diariosStore;
  }

  public static void injectEstanteMapper(SplashActivity instance, EstanteMapper estanteMapper) {
    instance.estanteMapper = estanteMapper;
  }

  /**
   * The Estante repository goes to estanteriaStore, while its mapper goes to estanteMapper.
   */
  public static void injectEstanteriaStore(SplashActivity instance, EstanteRepository estanteriaStore) {
    instance.estanteriaStore = estanteriaStore;
  }

  public static void injectIdiomasMapper(SplashActivity instance, IdiomaMapper idiomasMapper) {
    instance.idiomasMapper = idiomasMapper;
  }

  public static void injectIdiomasStore(SplashActivity instance, IdiomaRepository idiomasStore) {
    instance.idiomasStore = idiomasStore;
  }

  /**
   * NombreEstante types are stored under the shorter nombresMapper and nombresStore fields.
   */
  public static void injectNombresMapper(SplashActivity instance, NombreEstanteMapper nombresMapper) {
    instance.nombresMapper = nombresMapper;
  }

  public static void injectNombresStore(SplashActivity instance, NombreEstanteRepository nombresStore) {
    instance.nombresStore = nombresStore;
  }

  public static void injectPreferences(SplashActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
