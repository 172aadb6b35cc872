/*
 * Lists the reader's saved favourites, filtered by the text in the search field, and opens one
 * when it is tapped. Whatever can change the list ends in loadFavorites: each edit of the search
 * text and each resume call it. loadFavorites asks the repository for all favourites or for a text
 * search, hands the list to the adapter, then sets the empty message from the adapter's count. The
 * adapter reports taps and deletions back through the Listener methods. Entering slides in from
 * the right, and redirect leaves with the opposite slide.
 */
package com.nordetra.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Favorite;
import com.tachanfil.nederlandsekranten.R;

import java.util.List;

import javax.inject.Inject;

import app.adapters.FavoritesAdapter;
import app.repository.FavoriteRepository;

import services.Analytics;

public class FavoritesActivity extends DiariosActivity implements FavoritesAdapter.Listener {

    @Inject
    public Analytics analyticsTracker;

    @Inject
    public FavoriteRepository favoriteRepository;

    public EditText searchInput;
    public TextView emptyView;
    public FavoritesAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_favorites);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        setToolbar(findViewById(R.id.toolbar_favorites), R.drawable.ic_action_back);
        getSupportActionBar().setTitle(R.string.favorites_title);

        emptyView = findViewById(R.id.tv_favorites_empty);
        adapter = new FavoritesAdapter(this);
        RecyclerView list = findViewById(R.id.rv_favorites);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        searchInput = findViewById(R.id.et_favorites_search);
        // Reloads after every change to the text, so each keystroke runs a new repository query.
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                loadFavorites();
            }
        });
        // Returning false hides the keyboard without consuming the action, so the field still
        // handles it in its usual way.
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            hideKeyboard(this);
            return false;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // the reader may have added or removed favourites meanwhile
        loadFavorites();
        analyticsTracker.trackScreen(this, "Favoritos");
    }

    public final void loadFavorites() {
        String keyword = searchInput.getText().toString().trim();
        // The keyword is trimmed first, so a field holding only spaces lists every favourite
        // rather than searching for blanks.
        List<Favorite> favorites = keyword.isEmpty() ? favoriteRepository.findAll() : favoriteRepository.searchByText(keyword);
        adapter.setFavorites(favorites);
        updateEmptyState();
    }

    /**
     * Visible exactly when the adapter holds no rows, whatever filled it.
     */
    public final void updateEmptyState() {
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFavoriteSelected(Favorite favorite) {
        // A favourite tied to a newspaper opens that newspaper's view at the saved URL; one
        // without a newspaper opens the URL through VistaWebActivity.
        if (favorite.getDiario() != null) {
            Intent intent = new Intent(this, VistaDiarioActivity.class);
            intent.putExtra(VistaDiarioActivity.INTENT_DIARIO_KEY, favorite.getDiario());
            intent.putExtra(VistaDiarioActivity.INTENT_FAVORITE_URL_KEY, favorite.getUrl());
            startActivity(intent);
        } else {
            VistaWebActivity.openDiarioOrWeb(this, favorite.getUrl(), true);
        }
    }

    /**
     * Only the empty message is recomputed here, from the adapter's current count; the list is not
     * reloaded from the repository.
     */
    @Override
    public void onFavoriteDeleted(Favorite favorite) {
        updateEmptyState();
    }

    @Override
    public void redirect() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
