/*
 * Static setters that assign nine dependencies to public fields of a VistaWebActivity: an ad
 * provider, analytics, an intent factory, preferences, a Favorite mapper and repository, an Idioma
 * repository, and a Configuracion mapper and repository. Each call overwrites one field with no
 * null check.
 */
package app.util;

import app.core.AppPreferences;
import app.core.IntentFactory;
import app.repository.ConfiguracionRepository;
import app.repository.FavoriteRepository;
import app.repository.IdiomaRepository;

import services.AdProvider;
import services.Analytics;

import com.nordetra.ui.activities.VistaWebActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import app.services.FavoriteMapper;
import app.services.ConfiguracionMapper;

@QualifierMetadata
@DaggerGenerated
public abstract class VistaWebActivityInjector implements MembersInjector<VistaWebActivity> {
  public static void injectAdProvider(VistaWebActivity instance, AdProvider adProvider) {
    instance.adProvider = adProvider;
  }

  /**
   * Analytics goes to a field named tracker here.
   */
  public static void injectTracker(VistaWebActivity instance, Analytics tracker) {
    instance.tracker = tracker;
  }

  /**
   * Configuracion types are stored in fields spelled configuration, e.g. configurationStore for
   * the repository.
   */
  public static void injectConfigurationMapper(VistaWebActivity instance, ConfiguracionMapper configurationMapper) {
    instance.configurationMapper = configurationMapper;
  }

  public static void injectConfigurationStore(VistaWebActivity instance, ConfiguracionRepository configurationStore) {
    instance.configurationStore = configurationStore;
  }

  public static void injectIntentFactory(VistaWebActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * The FavoriteMapper lands in favoriteSaver, not in a field named after its type.
   */
  public static void injectFavoriteSaver(VistaWebActivity instance, FavoriteMapper favoriteSaver) {
    instance.favoriteSaver = favoriteSaver;
  }

  public static void injectFavoriteRepository(VistaWebActivity instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }

  public static void injectIdiomaRepository(VistaWebActivity instance, IdiomaRepository idiomaRepository) {
    instance.idiomaRepository = idiomaRepository;
  }

  public static void injectPreferences(VistaWebActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
