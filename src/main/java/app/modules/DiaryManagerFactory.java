package app.modules;

import app.repository.DiarioRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DiaryManagerFactory implements Factory<DiarioRepository> {
  public final ServiceModule module;

  public DiaryManagerFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public DiarioRepository get() {
    return provideDiaryManager(module);
  }

  public static DiaryManagerFactory create(ServiceModule module) {
    return new DiaryManagerFactory(module);
  }

  public static DiarioRepository provideDiaryManager(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDiaryManager());
  }
}
