/*
 * Dagger factory for FavoriteMapper. Each get delegates to ServiceModule.provideFavoriteMapper,
 * and the component caching this provider makes the Singleton scope hold.
 */
package app.modules;

import app.services.FavoriteMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FavoriteMapperFactory implements Factory<FavoriteMapper> {
  public final ServiceModule module;

  public FavoriteMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public FavoriteMapper get() {
    return provideFavoriteMapper(module);
  }

  public static FavoriteMapperFactory create(ServiceModule module) {
    return new FavoriteMapperFactory(module);
  }

  /**
   * The module's result is checked and a null causes a NullPointerException instead of being
   * injected.
   */
  public static FavoriteMapper provideFavoriteMapper(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFavoriteMapper());
  }
}
