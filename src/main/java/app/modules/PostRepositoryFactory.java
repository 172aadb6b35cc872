/*
 * Factory behind the PostRepository binding; each get calls ServiceModule.providePostRepository
 * through the static provide method, and reuse of one repository relies on the component honouring
 * the Singleton scope metadata.
 */
package app.modules;

import app.repository.PostRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PostRepositoryFactory implements Factory<PostRepository> {
  public final ServiceModule module;

  public PostRepositoryFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public PostRepository get() {
    return providePostRepository(module);
  }

  public static PostRepositoryFactory create(ServiceModule module) {
    return new PostRepositoryFactory(module);
  }

  public static PostRepository providePostRepository(ServiceModule instance) {
    // Null from the module is turned into a NullPointerException at provide time.
    return Preconditions.checkNotNullFromProvides(instance.providePostRepository());
  }
}
