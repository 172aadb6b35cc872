/*
 * Dagger factory that supplies an EstanteMapper from ServiceModule.provideEstanteMapper. get holds
 * nothing between calls, so each call returns the new mapper the module builds. create wraps a
 * module in a new factory.
 */
package app.modules;

import app.services.EstanteMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EstanteMapperFactory implements Factory<EstanteMapper> {
  public final ServiceModule module;

  public EstanteMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public EstanteMapper get() {
    return provideEstanteMapper(module);
  }

  public static EstanteMapperFactory create(ServiceModule module) {
    return new EstanteMapperFactory(module);
  }

  public static EstanteMapper provideEstanteMapper(ServiceModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEstanteMapper());
  }
}
