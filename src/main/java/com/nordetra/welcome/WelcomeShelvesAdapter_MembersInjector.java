/*
 * Static setters that write the shelf-name and shelf repository fields of a WelcomeShelvesAdapter,
 * the same pair ShelfSettingsAdapterMembersInjector sets; each assigns the reference directly, so
 * a null argument leaves the field null.
 */
package com.nordetra.welcome;

import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class WelcomeShelvesAdapter_MembersInjector implements MembersInjector<WelcomeShelvesAdapter> {
  public static void injectNombreEstanteService(WelcomeShelvesAdapter instance, NombreEstanteRepository nombreEstanteService) {
    instance.nombreEstanteService = nombreEstanteService;
  }

  public static void injectEstanteService(WelcomeShelvesAdapter instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }
}
