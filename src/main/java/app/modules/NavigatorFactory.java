/*
 * Dagger factory that supplies an IntentFactory from NavigationModule.provideNavigator. get keeps
 * no instance, so each call returns the new object the module builds. The static method provides
 * one without a factory.
 */
package app.modules;

import app.core.IntentFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NavigatorFactory implements Factory<IntentFactory> {
  public final NavigationModule module;

  public NavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public IntentFactory get() {
    return provideNavigator(module);
  }

  public static NavigatorFactory create(NavigationModule module) {
    return new NavigatorFactory(module);
  }

  public static IntentFactory provideNavigator(NavigationModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator());
  }
}
