/*
 * Dagger factory for ConfiguracionMapper. It calls ServiceModule.provideConfiguracionMapper on
 * every get, and the component wraps it to honour the Singleton scope named in its metadata.
 */
package app.modules;

import app.services.ConfiguracionMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ConfiguracionMapperFactory implements Factory<ConfiguracionMapper> {
  public final ServiceModule module;

  public ConfiguracionMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public ConfiguracionMapper get() {
    return provideConfiguracionMapper(module);
  }

  public static ConfiguracionMapperFactory create(ServiceModule module) {
    return new ConfiguracionMapperFactory(module);
  }

  /**
   * Rejects a null from the module with a NullPointerException, so ConfiguracionLoader always gets
   * a mapper.
   */
  public static ConfiguracionMapper provideConfiguracionMapper(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguracionMapper());
  }
}
