/*
 * Lists the user's shelves, attaches the adapter's touch helper to the list, and lets the user
 * delete a shelf after confirming. The adapter loads the shelves itself through reloadShelves and
 * calls back through onShelfDelete; deletion goes through the injected EstanteRepository.
 */
package com.nordetra.setting.shelf;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.nederlandsekranten.R;

import javax.inject.Inject;

import app.repository.EstanteRepository;
import app.shelves.ShelfSettingsAdapter;

import services.Analytics;

public class ShelvesSettingsActivity extends DiariosActivity implements ShelfSettingsAdapter.Listener {

    @Inject
    public EstanteRepository estanteService;

    @Inject
    public Analytics analyticsService;

    public ShelfSettingsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_shelves_settings);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        setToolbar(findViewById(R.id.toolbar_shelves_settings), R.drawable.ic_action_back);
        getSupportActionBar().setTitle(R.string.shelves_settings_title);

        adapter = new ShelfSettingsAdapter(this);
        RecyclerView list = findViewById(R.id.rv_shelves_settings);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Attaches the helper built by the adapter to this list so its gestures act on the rows
        // shown here.
        adapter.createTouchHelper().attachToRecyclerView(list);
        // The first load happens here; later loads follow each confirmed deletion.
        adapter.reloadShelves();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The screen name "EditarEstantes" is reported on every resume, not just on first
        // creation.
        analyticsService.trackScreen(this, "EditarEstantes");
    }

    @Override
    public void onShelfDelete(Estante estante) {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.delete_shelf_title)
                .setMessage(R.string.delete_shelf_confirm)
                .setPositiveButton(R.string.delete_confirm_ok, (dialog, which) -> {
                    // Reload follows the delete so the list reflects the removed shelf; cancelling
                    // does nothing.
                    estanteService.deleteShelf(estante);
                    adapter.reloadShelves();
                })
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void redirect() {
        // Same exit animation pair as the other settings screens' redirect.
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
