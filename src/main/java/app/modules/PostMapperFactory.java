/*
 * Provides PostMapper to the Dagger graph: get passes the stored ServiceModule to the static
 * provide method, which calls providePostMapper on every request.
 */
package app.modules;

import app.services.PostMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PostMapperFactory implements Factory<PostMapper> {
  public final ServiceModule module;

  public PostMapperFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PostMapper get() {
    return providePostMapper(module);
  }

  public static PostMapperFactory create(ServiceModule module) {
    return new PostMapperFactory(module);
  }

  public static PostMapper providePostMapper(ServiceModule instance) {
    // Throws NullPointerException if providePostMapper returns null, so no null mapper is ever
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePostMapper());
  }
}
