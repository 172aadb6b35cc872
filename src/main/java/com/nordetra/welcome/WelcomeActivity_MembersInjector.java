/*
 * Four static setters, one for each injected field of WelcomeActivity: the shelf repository, the
 * preferences, the analytics and the configuration repository. Each is a plain assignment with no
 * check, so the calls can run in any order. A field stays null until its setter runs, and onResume
 * and accept read the analytics, preferences and configuration fields.
 */
package com.nordetra.welcome;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import app.repository.EstanteRepository;

import services.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class WelcomeActivity_MembersInjector implements MembersInjector<WelcomeActivity> {
  public static void injectEstanteService(WelcomeActivity instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }

  public static void injectPreference(WelcomeActivity instance, AppPreferences preference) {
    instance.preference = preference;
  }

  public static void injectAnalyticsService(WelcomeActivity instance, Analytics analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectConfiguracionService(WelcomeActivity instance, ConfiguracionRepository configuracionService) {
    instance.configuracionService = configuracionService;
  }
}
