package app.di2;

import app.repository.CategoryRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfigStoreFactory implements Factory<CategoryRepository> {
  public final ServiceModule module;

  public ConfigStoreFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryRepository get() {
    return provideConfigStore(module);
  }

  public static ConfigStoreFactory create(ServiceModule module) {
    return new ConfigStoreFactory(module);
  }

  public static CategoryRepository provideConfigStore(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfigStore());
  }
}
