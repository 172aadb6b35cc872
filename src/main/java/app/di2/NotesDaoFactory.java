package app.di2;

import app.services.ConfiguracionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotesDaoFactory implements Factory<ConfiguracionMapper> {
  public final ServiceModule module;

  public NotesDaoFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ConfiguracionMapper get() {
    return provideNotesDao(module);
  }

  public static NotesDaoFactory create(ServiceModule module) {
    return new NotesDaoFactory(module);
  }

  public static ConfiguracionMapper provideNotesDao(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotesDao());
  }
}
