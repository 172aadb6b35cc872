package app.modules;

import app.di2.ServiceModule;
import app.services.AdAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdAnalyticsFactory implements Factory<AdAnalytics> {
  public final ServiceModule module;

  public AdAnalyticsFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AdAnalytics get() {
    return provideAdAnalytics(module);
  }

  public static AdAnalyticsFactory create(ServiceModule module) {
    return new AdAnalyticsFactory(module);
  }

  public static AdAnalytics provideAdAnalytics(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoodDao());
  }
}
