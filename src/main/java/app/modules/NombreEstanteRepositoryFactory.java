/*
 * Dagger factory for NombreEstanteRepository: create wraps a ServiceModule, get forwards to the
 * static provide method, and that method calls the module fresh each time, so the Singleton scope
 * depends on the component wrapping this factory.
 */
package app.modules;

import app.repository.NombreEstanteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NombreEstanteRepositoryFactory implements Factory<NombreEstanteRepository> {
  public final ServiceModule module;

  public NombreEstanteRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public NombreEstanteRepository get() {
    return provideNombreEstanteRepository(module);
  }

  public static NombreEstanteRepositoryFactory create(ServiceModule module) {
    return new NombreEstanteRepositoryFactory(module);
  }

  public static NombreEstanteRepository provideNombreEstanteRepository(ServiceModule instance) {
    // A null repository from the module throws NullPointerException here, not later at its first
    // use.
    return Preconditions.checkNotNullFromProvides(instance.provideNombreEstanteRepository());
  }
}
