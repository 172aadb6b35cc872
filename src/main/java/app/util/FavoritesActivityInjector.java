/*
 * Assigns the Analytics tracker and FavoriteRepository to a FavoritesActivity's fields through
 * static methods, one field per call. Because the activity lives in another package, both target
 * fields must be public.
 */
package app.util;

import app.repository.FavoriteRepository;

import services.Analytics;

import com.nordetra.ui.activities.FavoritesActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class FavoritesActivityInjector implements MembersInjector<FavoritesActivity> {
  public static void injectAnalyticsTracker(FavoritesActivity instance, Analytics analyticsTracker) {
    instance.analyticsTracker = analyticsTracker;
  }

  public static void injectFavoriteRepository(FavoritesActivity instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }
}
