/*
 * Dagger factory for CategoryNameMapper. Each get asks ServiceModule.provideCategoryNameMapper for
 * an instance, and any single-instance behaviour under the Singleton scope comes from the
 * component caching this provider.
 */
package app.modules;

import app.services.CategoryNameMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CategoryNameMapperFactory implements Factory<CategoryNameMapper> {
  public final ServiceModule module;

  public CategoryNameMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryNameMapper get() {
    return provideCategoryNameMapper(module);
  }

  public static CategoryNameMapperFactory create(ServiceModule module) {
    return new CategoryNameMapperFactory(module);
  }

  /**
   * Throws instead of returning null, so BreakingNewsLoader's categoryNameMapper field is never
   * filled with null by injection.
   */
  public static CategoryNameMapper provideCategoryNameMapper(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryNameMapper());
  }
}
