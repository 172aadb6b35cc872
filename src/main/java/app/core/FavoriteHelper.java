/*
 * Adds a newspaper to the favorites store by fetching its details asynchronously through
 * NewspaperService, mapping them with the supplied mapper, attaching the optional Diario and its
 * keywords, saving through the repository and logging an analytics event; nothing happens on
 * failure or if the URL is already stored.
 */
package app.core;

import app.repository.FavoriteRepository;

import services.Analytics;

import com.nordetra.domain.Diario;
import com.nordetra.domain.Favorite;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.types.ServerError;

import callback.ResultCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.services.FavoriteMapper;

import model.NewspaperDetail;

public abstract class FavoriteHelper {
    public static void addFavorite(FavoriteRepository favoriteRepository, String url, Diario diario, Analytics analytics, FavoriteMapper favoriteMapper) {
        NewspaperService.getInstance().fetchNewspaper(url, new ResultCallback<NewspaperDetail, ServerError>() {
            @Override
            public void onSuccess(NewspaperDetail newspaper) {
                // Skips a null result and any URL already counted in the repository, so repeated
                // calls never store duplicates.
                if (newspaper != null && favoriteRepository.countByUrl(newspaper.getUrl()) <= 0) {
                    // The creation stamp is taken when the response arrives, in "dd MM yyyy,
                    // HH:mm" with the default locale.
                    newspaper.setCreated(new SimpleDateFormat("dd MM yyyy, HH:mm").format(Calendar.getInstance().getTime()));

                    Favorite favorite = favoriteMapper.toFavorite(newspaper);
                    if (diario != null) {
                        favorite.setDiario(diario);
                        favorite.setKeywords(diario.getKeywords());
                    } else {
                        // Without a Diario, keywords are set to an empty string rather than left
                        // unset.
                        favorite.setKeywords("");
                    }
                    favorite.setMarked(false);

                    favoriteRepository.update(favorite);

                    analytics.logEvent("AgregarFavorito", newspaper.getUrl());
                }
            }
            // Errors are swallowed: nothing is saved or logged.
            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
