/*
 * Dagger members injector for FavoritesAdapter that assigns the FavoriteRepository directly to the
 * adapter's field.
 */
package app.adapters;

import app.repository.FavoriteRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class FavoritesAdapterMembersInjector implements MembersInjector<FavoritesAdapter> {
  public static void injectFavoriteRepository(FavoritesAdapter instance, FavoriteRepository favoriteRepository) {
    instance.favoriteRepository = favoriteRepository;
  }
}
