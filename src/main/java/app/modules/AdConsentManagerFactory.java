package app.modules;

import app.di2.ServiceModule;
import app.services.AdConsentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdConsentManagerFactory implements Factory<AdConsentManager> {
  public final ServiceModule module;

  public AdConsentManagerFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public AdConsentManager get() {
    return provideAdConsentManager(module);
  }

  public static AdConsentManagerFactory create(ServiceModule module) {
    return new AdConsentManagerFactory(module);
  }

  public static AdConsentManager provideAdConsentManager(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageDao());
  }
}
