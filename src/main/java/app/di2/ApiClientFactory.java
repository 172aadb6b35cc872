package app.di2;

import app.services.CategoryMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApiClientFactory implements Factory<CategoryMapper> {
  public final ServiceModule module;

  public ApiClientFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryMapper get() {
    return provideApiClient(module);
  }

  public static ApiClientFactory create(ServiceModule module) {
    return new ApiClientFactory(module);
  }

  public static CategoryMapper provideApiClient(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiClient());
  }
}
