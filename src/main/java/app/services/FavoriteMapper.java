package app.services;

import com.nordetra.domain.Favorite;

import model.NewspaperDetail;

/** Turns the site information of a page into a Favorite (keywords, marked and diario are set by the caller). */
public class FavoriteMapper {

    public Favorite toFavorite(NewspaperDetail detail) {
        // A null detail throws here. The null and false fields are left for the caller to set.
        return new Favorite(null, null, detail.getImage(), detail.getTitle(), detail.getLogo(), detail.getPublisher(),
                detail.getBrand(), detail.getDescription(), detail.getUrl(), detail.getCreated(), null, false);
    }
}
