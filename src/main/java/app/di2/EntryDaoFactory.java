package app.di2;

import app.services.EntryDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EntryDaoFactory implements Factory<EntryDao> {
  public final ServiceModule module;

  public EntryDaoFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public EntryDao get() {
    return provideEntryDao(module);
  }

  public static EntryDaoFactory create(ServiceModule module) {
    return new EntryDaoFactory(module);
  }

  public static EntryDao provideEntryDao(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntryDao());
  }
}
