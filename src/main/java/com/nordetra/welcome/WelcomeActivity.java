/*
 * First-run screen with a terms link and an accept button. On accept it records the terms version
 * from the stored configuration, opens the splash screen marked as a first access and closes
 * itself. Dependencies are injected in onCreate after the layout is set and before any click can
 * use them, and onResume reports the screen to analytics.
 */
package com.nordetra.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.ui.activities.DiariosActivity;
import com.nordetra.ui.activities.SplashActivity;
import com.nordetra.ui.activities.TerminosActivity;
import com.tachanfil.nederlandsekranten.R;

import javax.inject.Inject;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import app.repository.EstanteRepository;

import services.Analytics;

/**
 * First run: the user accepts the current terms, then the splash routes on to the main screen.
 */
public class WelcomeActivity extends DiariosActivity {

    @Inject
    public EstanteRepository estanteService;

    @Inject
    public AppPreferences preference;

    @Inject
    public Analytics analyticsService;

    @Inject
    public ConfiguracionRepository configuracionService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        findViewById(R.id.tv_welcome_terms).setOnClickListener(v ->
                startActivity(new Intent(this, TerminosActivity.class)));
        findViewById(R.id.btn_welcome_accept).setOnClickListener(v -> accept());
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsService.trackScreen(this, "Bienvenida");
    }

    public final void accept() {
        // Takes the first stored configuration row; if the configuration table is empty, get(0)
        // throws, so the configuration must be stored before the user accepts.
        Configuracion configuracion = configuracionService.findAll().get(0);
        // The stored value is the configuration's terms version at the moment the user accepts.
        preference.setTermsVersion(configuracion.getTermsVersion());

        Intent intent = new Intent(this, SplashActivity.class);
        // The firstAccess=true extra travels to SplashActivity with the intent; finish closes this
        // screen so that back does not return to it.
        intent.putExtra("firstAccess", true);
        startActivity(intent);
        finish();
    }
}
