/*
 * Static setters that write the preferences and analytics fields of a NewsWelcomeActivity; each
 * assigns the given reference unchanged, so the target must already exist and either call may come
 * first.
 */
package com.nordetra.welcome;

import app.core.AppPreferences;

import services.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class NewsWelcomeActivity_MembersInjector implements MembersInjector<NewsWelcomeActivity> {
  public static void injectPreference(NewsWelcomeActivity instance, AppPreferences preference) {
    instance.preference = preference;
  }

  public static void injectAnalyticsService(NewsWelcomeActivity instance, Analytics analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
