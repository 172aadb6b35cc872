package app.modules;

import app.di2.ServiceModule;
import app.services.NombreEstanteMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdConsentManagerFactory implements Factory<NombreEstanteMapper> {
  public final ServiceModule module;

  public AdConsentManagerFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public NombreEstanteMapper get() {
    return provideAdConsentManager(module);
  }

  public static AdConsentManagerFactory create(ServiceModule module) {
    return new AdConsentManagerFactory(module);
  }

  public static NombreEstanteMapper provideAdConsentManager(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageDao());
  }
}
