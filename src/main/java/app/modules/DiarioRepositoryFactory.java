/*
 * Dagger factory for DiarioRepository. get and the static provide method both call
 * ServiceModule.provideDiarioRepository, and single-instance behaviour under the Singleton scope
 * comes from the component.
 */
package app.modules;

import app.repository.DiarioRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DiarioRepositoryFactory implements Factory<DiarioRepository> {
  public final ServiceModule module;

  public DiarioRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public DiarioRepository get() {
    return provideDiarioRepository(module);
  }

  public static DiarioRepositoryFactory create(ServiceModule module) {
    return new DiarioRepositoryFactory(module);
  }

  /**
   * Throws a NullPointerException when the module returns null, keeping a null repository out of
   * the loaders.
   */
  public static DiarioRepository provideDiarioRepository(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiarioRepository());
  }
}
