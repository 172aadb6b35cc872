/*
 * Factory that hands the Dagger graph a NombreEstanteMapper by asking ServiceModule on every get
 * call; module is public and final, fixed at construction, and the Singleton scope metadata leaves
 * caching to the component.
 */
package app.modules;

import app.services.NombreEstanteMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NombreEstanteMapperFactory implements Factory<NombreEstanteMapper> {
  public final ServiceModule module;

  public NombreEstanteMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public NombreEstanteMapper get() {
    return provideNombreEstanteMapper(module);
  }

  public static NombreEstanteMapperFactory create(ServiceModule module) {
    return new NombreEstanteMapperFactory(module);
  }

  public static NombreEstanteMapper provideNombreEstanteMapper(ServiceModule instance) {
    // Fails fast with NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNombreEstanteMapper());
  }
}
