/*
 * Dagger factory that supplies the configuration repository by calling provideConfigRepository on
 * the given ServiceModule. It caches nothing itself: each get reaches the module, which builds a
 * new repository on every call.
 */
package app.modules;

import app.repository.ConfiguracionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigRepositoryFactory implements Factory<ConfiguracionRepository> {
  public final ServiceModule module;

  public ConfigRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ConfiguracionRepository get() {
    return provideConfigRepository(module);
  }

  public static ConfigRepositoryFactory create(ServiceModule module) {
    return new ConfigRepositoryFactory(module);
  }

  public static ConfiguracionRepository provideConfigRepository(ServiceModule instance) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideConfigRepository());
  }
}
