/*
 * Dagger factory for the FavoriteRepository binding: get delegates to the static provide method,
 * which calls ServiceModule on every call, so any single shared instance has to come from the
 * component caching this factory.
 */
package app.modules;

import app.repository.FavoriteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteRepositoryFactory implements Factory<FavoriteRepository> {
  public final ServiceModule module;

  public FavoriteRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FavoriteRepository get() {
    return provideFavoriteRepository(module);
  }

  public static FavoriteRepositoryFactory create(ServiceModule module) {
    return new FavoriteRepositoryFactory(module);
  }

  public static FavoriteRepository provideFavoriteRepository(ServiceModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteRepository());
  }
}
