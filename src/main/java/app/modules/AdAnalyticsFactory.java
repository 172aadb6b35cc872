package app.modules;

import app.di2.ServiceModule;
import app.services.IdiomaMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdAnalyticsFactory implements Factory<IdiomaMapper> {
  public final ServiceModule module;

  public AdAnalyticsFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IdiomaMapper get() {
    return provideAdAnalytics(module);
  }

  public static AdAnalyticsFactory create(ServiceModule module) {
    return new AdAnalyticsFactory(module);
  }

  public static IdiomaMapper provideAdAnalytics(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoodDao());
  }
}
