/*
 * Dagger factory that supplies AppPreferences from NavigationModule.providePreferences. get keeps
 * no instance, so each call returns the new preferences object the module builds. create wraps a
 * module in a new factory.
 */
package app.modules;

import app.core.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class PreferencesFactory implements Factory<AppPreferences> {
  public final NavigationModule module;

  public PreferencesFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public AppPreferences get() {
    return providePreferences(module);
  }

  public static PreferencesFactory create(NavigationModule module) {
    return new PreferencesFactory(module);
  }

  public static AppPreferences providePreferences(NavigationModule instance) {
    // A null from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences());
  }
}
