package app.modules;

import app.repository.CategoryNameRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SyncManagerFactory implements Factory<CategoryNameRepository> {
  public final ServiceModule module;

  public SyncManagerFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryNameRepository get() {
    return provideSyncManager(module);
  }

  public static SyncManagerFactory create(ServiceModule module) {
    return new SyncManagerFactory(module);
  }

  public static CategoryNameRepository provideSyncManager(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncManager());
  }
}
