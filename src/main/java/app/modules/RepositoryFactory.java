/*
 * Dagger factory that gets the app repository by asking the given AppComponent on every get. It
 * holds no instance of its own, so any reuse depends on what the component returns.
 */
package app.modules;

import app.services.AppRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryFactory implements Factory<AppRepository> {
  public final AppComponent component;

  public RepositoryFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AppRepository get() {
    return provideRepository(component);
  }

  public static RepositoryFactory create(AppComponent component) {
    return new RepositoryFactory(component);
  }

  public static AppRepository provideRepository(AppComponent component) {
    // A null from the component is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(component.provideAppRepository());
  }
}
