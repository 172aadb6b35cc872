/*
 * Dagger factory for CategoryNameRepository. Both get and the static provide method call
 * ServiceModule.provideCategoryNameRepository, and the Singleton scope in the metadata is applied
 * by the component around this factory.
 */
package app.modules;

import app.repository.CategoryNameRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CategoryNameRepositoryFactory implements Factory<CategoryNameRepository> {
  public final ServiceModule module;

  public CategoryNameRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryNameRepository get() {
    return provideCategoryNameRepository(module);
  }

  public static CategoryNameRepositoryFactory create(ServiceModule module) {
    return new CategoryNameRepositoryFactory(module);
  }

  /**
   * A null from the module method fails here with a NullPointerException instead of reaching the
   * loaders.
   */
  public static CategoryNameRepository provideCategoryNameRepository(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryNameRepository());
  }
}
