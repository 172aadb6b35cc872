/*
 * Bottom bar that shows one section's newspapers as a horizontal strip of covers, highlights the
 * selected one and forwards taps on covers and on three action buttons to listeners set by the
 * host. The constructor injects the preferences and newspaper repository, inflates the layout and
 * wires the strip's adapter, which reads this view's newspapers list and selectedIndex directly.
 * setNewspapers reloads that list from the repository, and setSelectedItemOnBottomBar moves the
 * highlight; both redraw the whole strip. Injection runs in the constructor, before
 * setOnNewsstandActionSelectedListener or setNewspapers can read the injected fields.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.AppPreferences;
import app.core.NewspaperImages;
import app.repository.DiarioRepository;

import listeners.NewsstandActionListener;
import listeners.OnNewspaperSelectedListener;

/**
 * The reader's bottom bar: a strip with the other newspapers of the shelf, and the actions
 * share link, share newspaper and favourite.
 */
public class NewsstandView extends LinearLayout {
    @Inject
    public AppPreferences preference;
    @Inject
    public DiarioRepository newspaperService;

    public RecyclerView newspapersBar;
    public ImageView shareUrlButton;
    public ImageView shareNewspaperButton;
    public ImageView favoriteButton;

    public final List<Diario> newspapers = new ArrayList<>();
    public int selectedIndex = -1;
    public NewsstandActionListener actionListener;
    public OnNewspaperSelectedListener newspaperSelectedListener;

    public NewsstandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DiariosApplication.getInstance().getAppComponent().inject(this);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // Inflating with this view as root attaches the layout's children to this LinearLayout, so
        // the findViewById calls below can find them.
        inflate(context, R.layout.view_newsstand, this);

        newspapersBar = findViewById(R.id.rv_newsstand_newspapers);
        newspapersBar.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        newspapersBar.setAdapter(new NewspapersBarAdapter());

        shareUrlButton = findViewById(R.id.iv_newsstand_share_url);
        shareNewspaperButton = findViewById(R.id.iv_newsstand_share_newspaper);
        favoriteButton = findViewById(R.id.iv_newsstand_favorite);

        // Each button checks actionListener when it is clicked, so taps made before a listener is
        // set do nothing.
        shareUrlButton.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onShareUrl();
        });
        shareNewspaperButton.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onShareNewspaper();
        });
        favoriteButton.setOnClickListener(v -> {
            if (actionListener != null) actionListener.onToggleFavorite();
        });
    }

    public void setOnNewsstandActionSelectedListener(NewsstandActionListener listener) {
        actionListener = listener;
        // the external browser is offered only when the user turned it on in the settings
        if (preference.isExternalBrowser()) {
            listener.onExternalBrowserClick();
        }
    }

    public void setNewspapers(long seccion, OnNewspaperSelectedListener listener) {
        newspaperSelectedListener = listener;
        // Clearing and refilling keeps the same final list instance that the adapter reads.
        newspapers.clear();
        newspapers.addAll(newspaperService.findBySeccionFiltered(seccion, true, ""));
        refreshBar();
    }

    /**
     * Compares ids with equals, so a different Diario object with the same id still matches; for
     * ids [4, 9, 12] and a diario with id 9 it returns 1, and it returns -1 when no id matches.
     */
    public int indexOf(Diario diario) {
        for (int i = 0; i < newspapers.size(); i++) {
            if (newspapers.get(i).getId().equals(diario.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * An index of -1 clears the highlight: no row has position -1, so every cover is drawn at half
     * alpha, and no scroll happens.
     */
    public void setSelectedItemOnBottomBar(int index) {
        selectedIndex = index;
        refreshBar();
        if (index >= 0) {
            newspapersBar.scrollToPosition(index);
        }
    }

    public void refreshBar() {
        // notifyDataSetChanged rebinds every row, which is how the alpha highlight moves; the
        // adapter is never null because the constructor sets it.
        newspapersBar.getAdapter().notifyDataSetChanged();
    }

    public void setBarVisibility(int visibility) {
        // The strip and the share-newspaper button are hidden or shown together, while the
        // share-URL and favourite buttons keep their visibility.
        newspapersBar.setVisibility(visibility);
        shareNewspaperButton.setVisibility(visibility);
    }

    public void setVisibilityByScroll(int visibility) {
        // Passes any visibility value through, whereas resetVisibility below always restores
        // VISIBLE.
        setVisibility(visibility);
    }

    public void resetVisibility() {
        setVisibility(VISIBLE);
    }

    public void setCurrentUrlIsFavorite(boolean favorite) {
        // The selected state and the star icon change together so that they stay in step; true
        // shows the filled star.
        favoriteButton.setSelected(favorite);
        favoriteButton.setImageResource(favorite ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
    }

    public class NewspapersBarAdapter extends RecyclerView.Adapter<NewspaperHolder> {
        @Override
        public NewspaperHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view to the parent
            // itself.
            return new NewspaperHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_newsstand_newspaper, parent, false));
        }

        @Override
        public void onBindViewHolder(NewspaperHolder holder, int position) {
            Diario diario = newspapers.get(position);
            holder.cover.setContentDescription(diario.getNombre());
            // Only the row at selectedIndex is fully opaque; with selectedIndex 2, rows 0, 1 and 3
            // are drawn at alpha 0.5.
            holder.cover.setAlpha(position == selectedIndex ? 1f : 0.5f);
            NewspaperImages.loadCover(diario, holder.cover);
            // The click reads getAdapterPosition when tapped, so it reports the row's current
            // position, which can be RecyclerView.NO_POSITION during layout changes; diario is the
            // object captured at bind time.
            holder.cover.setOnClickListener(v -> {
                if (newspaperSelectedListener != null) {
                    newspaperSelectedListener.onNewspaperSelected(holder.getAdapterPosition(), diario);
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so the adapter must be notified after each change
            // to the list, as setNewspapers does through refreshBar.
            return newspapers.size();
        }
    }

    /**
     * A static holder keeps no reference to the outer view; the cover is looked up once for each
     * inflated item.
     */
    public static class NewspaperHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;

        public NewspaperHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_newsstand_cover);
        }
    }
}
