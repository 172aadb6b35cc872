/*
 * Supplies Analytics by calling AppComponent.provideAnalytics each time get is called. The scope
 * annotation records singleton scope, but this factory itself caches nothing.
 */
package app.modules;

import services.Analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsFactory implements Factory<Analytics> {
  public final AppComponent component;

  public AnalyticsFactory(AppComponent component) {
    this.component = component;
  }

  @Override
  public Analytics get() {
    return provideAnalytics(component);
  }

  public static AnalyticsFactory create(AppComponent component) {
    return new AnalyticsFactory(component);
  }

  public static Analytics provideAnalytics(AppComponent component) {
    // A null from the module throws here instead of being injected.
    return Preconditions.checkNotNullFromProvides(component.provideAnalytics());
  }
}
