package com.nordetra.setting.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.nordetra.domain.Diario;
import com.nordetra.ui.UiRig;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.repository.DiarioRepository;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AddNewspaperActivityTest {
    private StubServer server;
    private AddNewspaperActivity screen;
    private DiarioRepository diarios;

    @Before
    public void setUp() throws Exception {
        server = UiRig.server();
        UiRig.firstStart();
        diarios = new DiarioRepository();
        screen = Robolectric.buildActivity(AddNewspaperActivity.class,
                new Intent().putExtra("INTENT_ON_SUCCESS_FINISH", true)).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void submit(String name, String url) {
        ((EditText) screen.findViewById(R.id.et_add_newspaper_name)).setText(name);
        ((EditText) screen.findViewById(R.id.et_add_newspaper_url)).setText(url);
        screen.findViewById(R.id.btn_add_newspaper).performClick();
    }

    private String lastToast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    @Test
    public void savesAManualNewspaperOnTheChosenShelfAndCloses() throws Exception {
        submit("Mijn Krant", "www.mijnkrant.example");
        UiRig.await(() -> !diarios.findManualByUrl("mijnkrant.example").isEmpty());
        Diario saved = diarios.findManualByUrl("mijnkrant.example").get(0);
        assertEquals("Mijn Krant", saved.getNombre());
        assertEquals("https://www.mijnkrant.example", saved.getUrl());
        assertTrue(saved.getActivo());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAnEmptyNameAnUnreadableUrlAndARestrictedUrl() throws Exception {
        int count = diarios.findAll().size();
        submit("", "https://www.mijnkrant.example");
        assertEquals(screen.getString(R.string.add_newspaper_inputs_error), lastToast());

        EditText url = screen.findViewById(R.id.et_add_newspaper_url);
        submit("Geen Krant", "geen url");
        UiRig.await(() -> url.getError() != null);
        assertEquals(screen.getString(R.string.add_newspaper_invalid_url), url.getError().toString());

        // the rules asked for on opening have arrived by now
        submit("Marktplaats", "https://www.marktplaats.nl/");
        assertEquals(screen.getString(R.string.add_newspaper_restricted_url_error), lastToast());
        assertEquals(count, diarios.findAll().size());
    }
}
