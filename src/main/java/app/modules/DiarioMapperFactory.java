/*
 * Dagger factory that supplies a DiarioMapper from ServiceModule.provideDiarioMapper. get does no
 * caching, so each call returns the new mapper the module builds. The static method provides one
 * without a factory instance.
 */
package app.modules;

import app.services.DiarioMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DiarioMapperFactory implements Factory<DiarioMapper> {
  public final ServiceModule module;

  public DiarioMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public DiarioMapper get() {
    return provideDiarioMapper(module);
  }

  public static DiarioMapperFactory create(ServiceModule module) {
    return new DiarioMapperFactory(module);
  }

  public static DiarioMapper provideDiarioMapper(ServiceModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiarioMapper());
  }
}
