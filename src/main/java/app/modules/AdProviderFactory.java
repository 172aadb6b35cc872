/*
 * Supplies the AdProvider from the AppComponent module: get and the static provideAdProvider both
 * call the module's provideAdProvider, and create wraps a module in a new factory.
 */
package app.modules;

import services.AdProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AdProviderFactory implements Factory<AdProvider> {
  public final AppComponent component;

  public AdProviderFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public AdProvider get() {
    return provideAdProvider(component);
  }

  public static AdProviderFactory create(AppComponent component) {
    return new AdProviderFactory(component);
  }

  public static AdProvider provideAdProvider(AppComponent component) {
    // Throws if the module returns null, so a null AdProvider is never injected.
    return Preconditions.checkNotNullFromProvides(component.provideAdProvider());
  }
}
