/*
 * Lists the user's newspapers grouped under their shelf names and lets the user edit or delete
 * each one. Every reload builds a flat list of shelf headers each followed by its newspapers and
 * hands it to the adapter, which reports changes, edits and deletions back through the Listener
 * methods. Edits open AddNewspaperActivity; a successful return, a confirmed deletion or a
 * reported change posts a NewspaperEditionEvent on the default EventBus.
 */
package com.nordetra.setting.newspaper;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.nederlandsekranten.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.LanguageUtils;
import app.newspapers.NewspaperSettingsAdapter;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;
import app.services.DiarioMapper;

import events.NewspaperEditionEvent;

import services.Analytics;

public class NewspapersSettingsActivity extends DiariosActivity implements NewspaperSettingsAdapter.Listener {

    @Inject
    public DiarioRepository newspaperService;

    @Inject
    public DiarioMapper diarioMapper;

    @Inject
    public EstanteRepository estanteService;

    @Inject
    public NombreEstanteRepository nombreEstanteService;

    @Inject
    public Analytics analyticsService;

    public NewspaperSettingsAdapter adapter;

    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as AndroidX requires for result launchers.
     */
    public final ActivityResultLauncher<Intent> editNewspaper = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // Cancelled or failed edits leave the list and other subscribers untouched; only
                // RESULT_OK reloads and posts the event.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    loadNewspapers();
                    EventBus.getDefault().post(new NewspaperEditionEvent());
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_newspapers_settings);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        // Injection has already run by now, so the repositories are set before loadNewspapers
        // reads them at the end of onCreate.
        setToolbar(findViewById(R.id.toolbar_newspapers_settings), R.drawable.ic_action_back);
        getSupportActionBar().setTitle(R.string.newspapers_settings_title);

        adapter = new NewspaperSettingsAdapter(this);
        RecyclerView list = findViewById(R.id.rv_newspapers_settings);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        loadNewspapers();
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsService.trackScreen(this, "EditarDiarios");
    }

    /**
     * Walks all shelves in the order findAll returns them and, for each shelf with newspapers,
     * adds the shelf's name in the resolved language followed by its Diario rows; e.g. shelf A
     * with two newspapers and an empty shelf B give [name of A, d1, d2].
     */
    public final void loadNewspapers() {
        String language = LanguageUtils.resolveLanguageForDevice(nombreEstanteService);
        List<Object> items = new ArrayList<>();
        for (Estante estante : estanteService.findAll()) {
            List<Diario> diarios = newspaperService.findBySeccion(estante.getSeccion());
            // Empty shelves are skipped so no header appears without newspapers under it.
            if (diarios.isEmpty()) {
                continue;
            }
            items.add(nombreEstanteService.findByIdiomaAndSeccion(language, estante.getSeccion()).getNombre());
            items.addAll(diarios);
        }
        adapter.setItems(items);
    }

    @Override
    public void onNewspaperChanged(Diario diario) {
        // Only posts the event; this list is not reloaded.
        EventBus.getDefault().post(new NewspaperEditionEvent());
    }

    @Override
    public void onNewspaperEdit(Diario diario) {
        Intent intent = new Intent(this, AddNewspaperActivity.class);
        // Extras pass the newspaper id and ask AddNewspaperActivity to finish on success; the key
        // strings must match what that activity reads.
        intent.putExtra("newspaperId", diario.getId());
        intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
        editNewspaper.launch(intent);
    }

    @Override
    public void onNewspaperDelete(Diario diario) {
        new AlertDialog.Builder(this, R.style.AlertDialogTheme)
                .setTitle(R.string.delete_newspaper_title)
                .setMessage(R.string.delete_newspaper_confirm)
                .setPositiveButton(R.string.delete_confirm_ok, (dialog, which) -> {
                    // Deletes first, then reloads so the removed newspaper disappears, then
                    // notifies subscribers.
                    newspaperService.delete(diario);
                    loadNewspapers();
                    EventBus.getDefault().post(new NewspaperEditionEvent());
                })
                .setNegativeButton(R.string.action_cancel, null)
                .show();
    }

    @Override
    public void redirect() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
