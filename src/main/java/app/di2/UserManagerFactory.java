package app.di2;

import app.repository.EstanteRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UserManagerFactory implements Factory<EstanteRepository> {
  public final ServiceModule module;

  public UserManagerFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public EstanteRepository get() {
    return provideUserManager(module);
  }

  public static UserManagerFactory create(ServiceModule module) {
    return new UserManagerFactory(module);
  }

  public static EstanteRepository provideUserManager(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideUserManager());
  }
}
