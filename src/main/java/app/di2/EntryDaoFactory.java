package app.di2;

import app.services.EstanteMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EntryDaoFactory implements Factory<EstanteMapper> {
  public final ServiceModule module;

  public EntryDaoFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public EstanteMapper get() {
    return provideEntryDao(module);
  }

  public static EntryDaoFactory create(ServiceModule module) {
    return new EntryDaoFactory(module);
  }

  public static EstanteMapper provideEntryDao(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntryDao());
  }
}
