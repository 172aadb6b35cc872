/*
 * Dagger members injector for AboutActivity. Each static method writes one dependency directly
 * into a field of the given activity, so those fields cannot be private.
 */
package app.about;

import app.core.IntentFactory;

import services.Analytics;

import com.nordetra.about.AboutActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class AboutActivityMembersInjector implements MembersInjector<AboutActivity> {
  public static void injectIntentFactory(AboutActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * The Analytics instance is stored in the activity's analytics field, even though the method's
   * name speaks of a service.
   */
  public static void injectAnalyticsService(AboutActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
