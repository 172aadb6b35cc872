/*
 * Shows a splash layout, injects its dependencies, then, on a background thread, fills each empty
 * local store (configuration, shelves with their names, newspapers, languages) from bundled raw
 * JSON resources via Gson and the mappers, and starts a loader for each store that now has rows.
 * Configuration is seeded first because the routing checks read its first row. After a one-second
 * pause, the finally block picks the next screen: welcome on first run, the terms screen when the
 * saved terms version differs from the configuration's, otherwise the main menu. The splash then
 * finishes itself.
 */
package com.nordetra.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core.AppPreferences;

import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;

import services.Analytics;

import com.google.gson.Gson;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Configuracion;
import com.nordetra.welcome.WelcomeActivity;
import com.tachanfil.nederlandsekranten.R;

import app.loaders.BreakingNewsLoader;
import app.loaders.ConfiguracionLoader;
import app.loaders.DiariosLoader;
import app.loaders.EstanteriaLoader;
import app.loader.LoadCallback;
import app.loaders.EstantesLoader;
import app.loaders.IdiomasLoader;

import java.io.Reader;
import java.io.StringReader;
import java.util.Scanner;

import javax.inject.Inject;

import app.services.IdiomaMapper;
import app.services.NombreEstanteMapper;
import app.services.DiarioMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;

import dto.ConfiguracionDocument;
import dto.DiariosResponse;
import dto.EstanteDto;
import dto.EstanteriaResponse;
import dto.IdiomasResponse;

public class SplashActivity extends Activity {
    /**
     * Taken from the application singleton in the constructor because an Activity's own context is
     * not attached yet at that point; openRawResource reads resources through it from the worker
     * thread.
     */
    private final Context context;

    /**
     * Public so the injector can set them; all stay null until inject runs in onCreate, so nothing
     * may touch them earlier.
     */
    @Inject public DiarioMapper diariosMapper;
    @Inject public NombreEstanteMapper nombresMapper;
    @Inject public EstanteRepository estanteriaStore;
    @Inject public ConfiguracionMapper configuracionMapper;
    @Inject public ConfiguracionRepository configuracionStore;
    @Inject public DiarioRepository diariosStore;
    @Inject public EstanteMapper estanteMapper;
    @Inject public NombreEstanteRepository nombresStore;
    @Inject public AppPreferences preferences;
    @Inject public IdiomaRepository idiomasStore;
    @Inject public IdiomaMapper idiomasMapper;
    @Inject public Analytics analytics;

    /**
     * These loaders live as long as this activity instance, while the language and configuration
     * loaders are created locally in onCreate.
     */
    private final EstanteriaLoader estanteriaLoader = new EstanteriaLoader();
    private final EstantesLoader estantesLoader = new EstantesLoader();
    private final BreakingNewsLoader breakingNewsLoader = new BreakingNewsLoader();
    private final DiariosLoader diariosLoader = new DiariosLoader();

    public SplashActivity() {
        super();
        this.context = DiariosApplication.getInstance().getAppContext();
    }

    /**
     * The "\\A" delimiter makes the Scanner return the whole stream as one token; an empty
     * resource makes next() throw, which the worker thread's catch absorbs before routing.
     */
    private Reader openRawResource(int id) {
        // read whole before parsing, so that the resource's stream is closed
        try (Scanner in = new Scanner(context.getResources().openRawResource(id)).useDelimiter("\\A")) {
            return new StringReader(in.next());
        }
    }

    /**
     * Counts as outdated when the saved version differs from the first configuration row's; an
     * empty store (get(0) throws) or any other failure also returns true, sending the user to the
     * terms screen.
     */
    private boolean hasOutdatedTerms() {
        try {
            Configuracion configuracion = configuracionStore.findAll().get(0);
            return preferences.getTermsVersion() != configuracion.getTermsVersion();
        } catch (Exception ignored) {
            return true;
        }
    }

    /**
     * A saved terms version of -1 marks a user who has never accepted; a failure reading it is
     * treated as a first run too.
     */
    private boolean isFirstRun() {
        try {
            return preferences.getTermsVersion() == -1;
        } catch (Exception ignored) {
            return true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The extra may be missing, giving null; only an explicit true plays the slide-in
        // animation.
        Boolean firstAccess = (Boolean) getIntent().getSerializableExtra("firstAccess");

        if (firstAccess != null && firstAccess) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
        setContentView(R.layout.activity_splash);

        DiariosApplication application = (DiariosApplication) getApplication();
        // Injection must happen here, before analytics and preferences are used on the next line
        // and before the worker thread starts.
        application.getAppComponent().inject(this);

        analytics.setUserId(preferences.getUserUuid());

        final IdiomasLoader idiomasLoader = new IdiomasLoader();
        final ConfiguracionLoader configuracionLoader = new ConfiguracionLoader();
        // Resource reads, JSON parsing and store queries run off the UI thread; the activity is
        // started and finished from this thread too.
        new Thread() {
            @Override
            public void run() {
                // Seeds empty tables from bundled raw resources, then routes to the next screen.
                try {

                    Gson gson = new Gson();

                    if (configuracionStore.findAll().isEmpty()) {
                        ConfiguracionDocument configuracionDocument = gson.fromJson(openRawResource(R.raw.configuracion), ConfiguracionDocument.class);
                        configuracionStore.update(configuracionMapper.map(configuracionDocument.getConfiguracionDto()));
                        configuracionLoader.load();
                    }

                    if (!configuracionStore.findAll().isEmpty()) {
                        configuracionLoader.load();
                    }


                    if (estanteriaStore.findAll().isEmpty()) {
                        EstanteriaResponse response = gson.fromJson(openRawResource(R.raw.estanteria), EstanteriaResponse.class);
                        // Shelves are inserted first, then the names of every shelf DTO, one
                        // insertAll per shelf.
                        estanteriaStore.insertAll(estanteMapper.map(response.getEstantesDto()));
                        for (EstanteDto estante : response.getEstantesDto()) {
                            nombresStore.insertAll(nombresMapper.map(estante.getNombresDTO()));
                        }
                    }

                    if (!estanteriaStore.findAll().isEmpty()) {
                        estanteriaLoader.execute(null);
                    }


                    if (diariosStore.findAll().isEmpty()) {
                        DiariosResponse response = gson.fromJson(openRawResource(R.raw.diarios), DiariosResponse.class);
                        diariosStore.insertAll(diariosMapper.map(response.getDiariosDto()));
                    }

                    if (!diariosStore.findAll().isEmpty()) {
                        // The newspaper load runs after the language loader reports back, whether
                        // it succeeded or failed.
                        idiomasLoader.execute(new LoadCallback() {
                            @Override
                            public void onError() {
                                diariosLoader.load();
                            }

                            @Override
                            public void onSuccess() {
                                diariosLoader.load();
                            }
                        });
                    }

                    if (idiomasStore.findAll().isEmpty()) {
                        // Language seed data comes from the raw resource named social.
                        IdiomasResponse response = gson.fromJson(openRawResource(R.raw.social), IdiomasResponse.class);
                        idiomasStore.insertAll(idiomasMapper.map(response.getIdiomasDto()));
                    }

                    if (!idiomasStore.findAll().isEmpty()) {
                        estantesLoader.execute(null);
                    }

                    // The breaking-news loader starts only when the first configuration row has
                    // its flag enabled.
                    if (!configuracionStore.findAll().isEmpty()) {
                        if (configuracionStore.findAll().get(0).getBreakingnewsEnabled())
                            breakingNewsLoader.execute(null);
                    }

                    // Keeps the splash on screen about one more second; an interruption falls into
                    // the catch and routing still happens.
                    Thread.sleep(1000);
                } catch (Exception e) {
                    // Any seeding failure is only logged, so the user is always routed onward from
                    // the finally block.
                    e.printStackTrace();
                } finally {
                    // First run is checked before outdated terms because a saved -1 would also
                    // differ from the configured version. Example: saved 3 and configured 3 reach
                    // the menu; saved 3 and configured 4 open the terms screen in accept mode.
                    if (isFirstRun()) {
                        Intent mainIntent = new Intent(DiariosApplication.getInstance().getAppContext(), WelcomeActivity.class);
                        startActivity(mainIntent);
                    } else if (hasOutdatedTerms()) {
                        Intent mainIntent = new Intent(DiariosApplication.getInstance().getAppContext(), TerminosActivity.class);
                        mainIntent.putExtra("INTENT_SHOULD_ACCEPT_TERMS", true);
                        startActivity(mainIntent);
                    } else {
                        Intent mainIntent = new Intent(SplashActivity.this, MenuPrincipalActivity.class);
                        startActivity(mainIntent);
                    }
                    // Finishing removes the splash so that going back from the next screen does
                    // not return here.
                    SplashActivity.this.finish();
                }
            }
        }.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        analytics.trackScreen(this, "Splash");
    }
}
