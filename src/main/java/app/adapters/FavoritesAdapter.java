/*
 * Lists saved Favorite articles, each with a title, a publisher/date line and an image loaded by
 * Glide. The repository is injected in the constructor through the app component, and the list is
 * swapped with setFavorites. A row tap goes to the listener. The delete view removes the favorite
 * from the repository, then from the adapter's list with a row animation, and then tells the
 * listener.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Favorite;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.repository.FavoriteRepository;

/**
 * The saved articles: a tap opens one, the cross deletes it.
 */
public class FavoritesAdapter extends RecyclerView.Adapter<FavoritesAdapter.FavoriteHolder> {

    @Inject
    public FavoriteRepository favoriteRepository;

    /**
     * Starts empty, so getItemCount is 0 before setFavorites. setFavorites stores the caller's
     * list by reference, so deletes also remove from that list.
     */
    public List<Favorite> favorites = new ArrayList<>();
    public final Listener listener;

    public interface Listener {
        void onFavoriteSelected(Favorite favorite);

        void onFavoriteDeleted(Favorite favorite);
    }

    public FavoritesAdapter(Listener listener) {
        this.listener = listener;
        // Fills favoriteRepository; it must run before any row is bound, because delete taps use
        // it.
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void setFavorites(List<Favorite> favorites) {
        this.favorites = favorites;
        // Redraws every row, since the new list may differ in any way.
        notifyDataSetChanged();
    }

    @Override
    public FavoriteHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FavoriteHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false));
    }

    @Override
    public void onBindViewHolder(FavoriteHolder holder, int position) {
        Favorite favorite = favorites.get(position);
        holder.title.setText(favorite.getTitle());
        // Joins publisher and creation date with a middle dot, leaving out a null one: publisher
        // "A" with created "B" gives "A · B", only created "B" gives "B", and both null give "".
        String publisher = favorite.getPublisher() != null ? favorite.getPublisher() : "";
        if (favorite.getCreated() != null) {
            publisher = publisher.isEmpty() ? favorite.getCreated() : publisher + " · " + favorite.getCreated();
        }
        holder.publisher.setText(publisher);
        // Prefers the article image and falls back to the logo; the placeholder shows while the
        // image loads.
        Glide.with(holder.image.getContext())
                .load(favorite.getImage() != null ? favorite.getImage() : favorite.getLogo())
                .placeholder(R.drawable.post_placeholder)
                .into(holder.image);
        holder.itemView.setOnClickListener(v -> listener.onFavoriteSelected(favorite));
        holder.delete.setOnClickListener(v -> {
            favoriteRepository.delete(favorite);
            // Looks the favorite up again instead of using the bound position, since earlier
            // removals may have shifted it; a result of -1 (no longer in the list) skips only the
            // list and view update.
            int index = favorites.indexOf(favorite);
            if (index >= 0) {
                favorites.remove(index);
                // Animates only this row away instead of redrawing the whole list.
                notifyItemRemoved(index);
            }
            listener.onFavoriteDeleted(favorite);
        });
    }

    @Override
    public int getItemCount() {
        return favorites.size();
    }

    public static class FavoriteHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final TextView publisher;
        public final View delete;

        public FavoriteHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_favorite_image);
            title = itemView.findViewById(R.id.tv_favorite_title);
            publisher = itemView.findViewById(R.id.tv_favorite_publisher);
            delete = itemView.findViewById(R.id.iv_favorite_delete);
        }
    }
}
