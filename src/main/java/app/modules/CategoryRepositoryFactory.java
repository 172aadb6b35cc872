/*
 * Dagger factory for CategoryRepository. Each get delegates to
 * ServiceModule.provideCategoryRepository, and caching under the Singleton scope is done by the
 * component, not here.
 */
package app.modules;

import app.repository.CategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CategoryRepositoryFactory implements Factory<CategoryRepository> {
  public final ServiceModule module;

  public CategoryRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryRepository get() {
    return provideCategoryRepository(module);
  }

  public static CategoryRepositoryFactory create(ServiceModule module) {
    return new CategoryRepositoryFactory(module);
  }

  /**
   * A module method that returns null makes this throw a NullPointerException, so an injected
   * repository field is never null.
   */
  public static CategoryRepository provideCategoryRepository(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryRepository());
  }
}
