/*
 * Supplies the ApplicationService from the AppComponent module: get and the static
 * provideApplicationService both delegate to the module, and create wraps a module in a new
 * factory.
 */
package app.modules;

import app.services.ApplicationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ApplicationServiceFactory implements Factory<ApplicationService> {
  public final AppComponent component;

  public ApplicationServiceFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public ApplicationService get() {
    return provideApplicationService(component);
  }

  public static ApplicationServiceFactory create(AppComponent component) {
    return new ApplicationServiceFactory(component);
  }

  public static ApplicationService provideApplicationService(AppComponent component) {
    // Each call asks the module again, which builds a new ApplicationService; a null result throws
    // instead of being returned.
    return Preconditions.checkNotNullFromProvides(component.provideApplicationService());
  }
}
