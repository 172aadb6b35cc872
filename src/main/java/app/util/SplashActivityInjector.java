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

import app.services.AdAnalytics;
import app.services.AdConsentManager;
import app.services.AdSettings;
import app.services.BannerAdLoader;
import app.services.EntryDao;

@QualifierMetadata
@DaggerGenerated
public abstract class SplashActivityInjector implements MembersInjector<SplashActivity> {
  public static void injectAnalytics(SplashActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectConfiguracionMapper(SplashActivity instance, BannerAdLoader configuracionMapper) {
    instance.configuracionMapper = configuracionMapper;
  }

  public static void injectConfiguracionStore(SplashActivity instance, ConfiguracionRepository configuracionStore) {
    instance.configuracionStore = configuracionStore;
  }

  public static void injectDiariosMapper(SplashActivity instance, AdSettings diariosMapper) {
    instance.diariosMapper = diariosMapper;
  }

  public static void injectDiariosStore(SplashActivity instance, DiarioRepository diariosStore) {
    instance.diariosStore = diariosStore;
  }

  public static void injectEstanteMapper(SplashActivity instance, EntryDao estanteMapper) {
    instance.estanteMapper = estanteMapper;
  }

  public static void injectEstanteriaStore(SplashActivity instance, EstanteRepository estanteriaStore) {
    instance.estanteriaStore = estanteriaStore;
  }

  public static void injectIdiomasMapper(SplashActivity instance, AdAnalytics idiomasMapper) {
    instance.idiomasMapper = idiomasMapper;
  }

  public static void injectIdiomasStore(SplashActivity instance, IdiomaRepository idiomasStore) {
    instance.idiomasStore = idiomasStore;
  }

  public static void injectNombresMapper(SplashActivity instance, AdConsentManager nombresMapper) {
    instance.nombresMapper = nombresMapper;
  }

  public static void injectNombresStore(SplashActivity instance, NombreEstanteRepository nombresStore) {
    instance.nombresStore = nombresStore;
  }

  public static void injectPreferences(SplashActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
