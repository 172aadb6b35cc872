/*
 * Dagger factory that supplies CategoryMapper by calling ServiceModule.provideCategoryMapper on
 * each get. The singleton scope in its metadata is applied by the component that wraps this
 * factory, not by the factory itself.
 */
package app.modules;

import app.services.CategoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CategoryMapperFactory implements Factory<CategoryMapper> {
  public final ServiceModule module;

  public CategoryMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryMapper get() {
    return provideCategoryMapper(module);
  }

  public static CategoryMapperFactory create(ServiceModule module) {
    return new CategoryMapperFactory(module);
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null, so a null
   * mapper never reaches an injected field.
   */
  public static CategoryMapper provideCategoryMapper(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCategoryMapper());
  }
}
