/*
 * Injects the Analytics dependency into a CoversFragment by writing its analytics field directly,
 * so that field cannot be private or final.
 */
package app.fragments;

import services.Analytics;

import com.nordetra.ui.fragments.CoversFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class CoversFragmentMembersInjector implements MembersInjector<CoversFragment> {
  public static void injectAnalyticsService(CoversFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }
}
