/*
 * Screen with a single name field that creates a new shelf. On a non-blank name it creates the
 * shelf, logs an analytics event and shows a toast, then either finishes or returns to
 * MenuPrincipalActivity depending on the INTENT_ON_SUCCESS_FINISH extra read in onCreate.
 */
package com.nordetra.setting.shelf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.nordetra.DiariosApplication;
import com.nordetra.ui.activities.DiariosActivity;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.tachanfil.nederlandsekranten.R;

import javax.inject.Inject;

import app.core.ToastHelper;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import services.Analytics;

public class AddShelfActivity extends DiariosActivity {

    @Inject
    public DiarioRepository newspaperService;

    @Inject
    public NombreEstanteRepository nombreEstanteService;

    @Inject
    public EstanteRepository estanteService;

    @Inject
    public Analytics analyticsService;

    public EditText nameInput;
    public boolean finishOnSuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_add_shelf);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        setToolbar(findViewById(R.id.toolbar_add_shelf), R.drawable.ic_action_back);
        getSupportActionBar().setTitle(R.string.add_shelf_title);

        // Defaults to false when the extra is absent, which sends a successful add back to the
        // main menu.
        finishOnSuccess = getIntent().getBooleanExtra("INTENT_ON_SUCCESS_FINISH", false);
        nameInput = findViewById(R.id.et_add_shelf_name);
        findViewById(R.id.btn_add_shelf).setOnClickListener(v -> addShelf());
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsService.trackScreen(this, "AgregarEstante");
    }

    public final void addShelf() {
        hideKeyboard(this);
        // Trimming means "  Sport " is saved as "Sport" and a name of only spaces counts as empty.
        String name = nameInput.getText().toString().trim();
        // Blank names show an error toast and create nothing; the screen stays open.
        if (name.isEmpty()) {
            ToastHelper.makeCustomToast(this, getString(R.string.add_shelf_name_error)).show();
            return;
        }
        estanteService.createShelf(name);
        analyticsService.logEvent("AgregarEstante", name);
        ToastHelper.makeCustomToast(this, getString(R.string.add_shelf_success)).show();
        if (finishOnSuccess) {
            finish();
        } else {
            Intent intent = new Intent(this, MenuPrincipalActivity.class);
            // CLEAR_TOP removes the activities above an existing MenuPrincipalActivity in the
            // task, this screen included, instead of stacking a new copy on top.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        // Runs on both branches, so either exit plays the same slide-out animation as redirect.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void redirect() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }
}
