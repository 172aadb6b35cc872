package app.di2;

import app.services.CategoryNameMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NotesDatabaseFactory implements Factory<CategoryNameMapper> {
  public final ServiceModule module;

  public NotesDatabaseFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public CategoryNameMapper get() {
    return provideNotesDatabase(module);
  }

  public static NotesDatabaseFactory create(ServiceModule module) {
    return new NotesDatabaseFactory(module);
  }

  public static CategoryNameMapper provideNotesDatabase(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotesDatabase());
  }
}
