/*
 * Static setters that assign a ShelfSettingsAdapter's two repository fields, one per method; the
 * class is abstract and has no instance members, so callers use the static methods on an adapter
 * that already exists.
 */
package app.shelves;

import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class ShelfSettingsAdapterMembersInjector implements MembersInjector<ShelfSettingsAdapter> {
  public static void injectNombreEstanteService(ShelfSettingsAdapter instance, NombreEstanteRepository nombreEstanteService) {
    instance.nombreEstanteService = nombreEstanteService;
  }

  public static void injectEstanteService(ShelfSettingsAdapter instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }
}
