/*
 * Static setters that place each dependency of a BreakingNewsFragment into one of its fields, one
 * method per field. Method, parameter and field names do not always agree: injectPreference fills
 * imagePreferences and injectAdProvider fills nativeAdLoader, so the field written is the one
 * named in the body. Each call overwrites its field with no check, null included, and the fields
 * must be visible from this package.
 */
package com.nordetra.ui.fragments;

import app.core.AppPreferences;
import app.repository.CategoryNameRepository;
import app.repository.CategoryRepository;
import app.repository.ConfiguracionRepository;
import app.repository.PostRepository;
import app.services.PostMapper;

import services.AdProvider;
import services.Analytics;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class BreakingNewsFragmentMembersInjector implements MembersInjector<BreakingNewsFragment> {
  public static void injectPreference(BreakingNewsFragment instance, AppPreferences imagePreferences) {
    instance.imagePreferences = imagePreferences;
  }

  public static void injectAnalyticsService(BreakingNewsFragment instance, Analytics screenTracker) {
    instance.screenTracker = screenTracker;
  }

  public static void injectConfiguracionService(BreakingNewsFragment instance, ConfiguracionRepository configurationRepository) {
    instance.configurationRepository = configurationRepository;
  }

  public static void injectCategoryRepository(BreakingNewsFragment instance, CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectCategoryNameRepository(BreakingNewsFragment instance, CategoryNameRepository categoryNameRepository) {
    instance.categoryNameRepository = categoryNameRepository;
  }

  public static void injectAdProvider(BreakingNewsFragment instance, AdProvider nativeAdLoader) {
    instance.nativeAdLoader = nativeAdLoader;
  }

  /**
   * injectPostRepository writes the field named postCache.
   */
  public static void injectPostRepository(BreakingNewsFragment instance, PostRepository postCache) {
    instance.postCache = postCache;
  }

  public static void injectPostMapper(BreakingNewsFragment instance, PostMapper postMapper) {
    instance.postMapper = postMapper;
  }
}
