/*
 * Dagger factory that produces IdiomaRepository by calling the stored ServiceModule each time get
 * runs; the static provide method lets generated code call the module without building a factory.
 */
package app.modules;

import app.repository.IdiomaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IdiomaRepositoryFactory implements Factory<IdiomaRepository> {
  public final ServiceModule module;

  public IdiomaRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IdiomaRepository get() {
    return provideIdiomaRepository(module);
  }

  public static IdiomaRepositoryFactory create(ServiceModule module) {
    return new IdiomaRepositoryFactory(module);
  }

  public static IdiomaRepository provideIdiomaRepository(ServiceModule instance) {
    // Null from provideIdiomaRepository throws NullPointerException instead of entering the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideIdiomaRepository());
  }
}
