/*
 * Dagger factory for EstanteRepository. Each get calls ServiceModule.provideEstanteRepository, and
 * the component applies the Singleton scope from the metadata by caching this provider.
 */
package app.modules;

import app.repository.EstanteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EstanteRepositoryFactory implements Factory<EstanteRepository> {
  public final ServiceModule module;

  public EstanteRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public EstanteRepository get() {
    return provideEstanteRepository(module);
  }

  public static EstanteRepositoryFactory create(ServiceModule module) {
    return new EstanteRepositoryFactory(module);
  }

  /**
   * A null from the module fails here with a NullPointerException, so EstantesLoader's
   * estanteService field is never injected as null.
   */
  public static EstanteRepository provideEstanteRepository(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEstanteRepository());
  }
}
