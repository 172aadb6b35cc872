/*
 * Supplies IdiomaMapper to the Dagger graph by calling the ServiceModule provide method on each
 * get; create and the constructor only store the module, and the class holds no instance of its
 * own.
 */
package app.modules;

import app.services.IdiomaMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class IdiomaMapperFactory implements Factory<IdiomaMapper> {
  public final ServiceModule module;

  public IdiomaMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public IdiomaMapper get() {
    return provideIdiomaMapper(module);
  }

  public static IdiomaMapperFactory create(ServiceModule module) {
    return new IdiomaMapperFactory(module);
  }

  public static IdiomaMapper provideIdiomaMapper(ServiceModule instance) {
    // A null from the module is rejected here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIdiomaMapper());
  }
}
