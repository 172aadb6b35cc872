/*
 * UI tests for adding, editing and deleting a newspaper by hand, after a first start against the
 * stub server. Each test builds AddNewspaperActivity with the finish-on-success extra, fills the
 * name and URL fields through submit, and reads the outcome from the repository, the toast, the
 * field error or the activity result. Saves and lookups answer from other threads, so the tests
 * wait with UiRig.await instead of asserting at once.
 */
package com.nordetra.setting.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Diario;
import com.nordetra.ui.UiRig;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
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
        // With INTENT_ON_SUCCESS_FINISH set, the screen finishes once a save succeeds.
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
        // The toast uses a custom view, so its message is read from the tv_toast_message field.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_message)).getText().toString();
    }

    @Test
    public void savesAManualNewspaperOnTheChosenShelfAndCloses() throws Exception {
        // A URL typed without a scheme.
        submit("Mijn Krant", "www.mijnkrant.example");
        UiRig.await(() -> !diarios.findManualByUrl("mijnkrant.example").isEmpty());
        Diario saved = diarios.findManualByUrl("mijnkrant.example").get(0);
        assertEquals("Mijn Krant", saved.getNombre());
        assertEquals("https://www.mijnkrant.example", saved.getUrl());
        assertTrue(saved.getActivo());
        // Finishing happens only after time passes on the main looper, so the test advances it by
        // one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void refusesAnEmptyNameAnUnreadableUrlAndARestrictedUrl() throws Exception {
        int count = diarios.findAll().size();
        submit("", "https://www.mijnkrant.example");
        // An empty name is refused at once with a toast; nothing waits on another thread.
        assertEquals(screen.getString(R.string.add_newspaper_inputs_error), lastToast());

        EditText url = screen.findViewById(R.id.et_add_newspaper_url);
        submit("Geen Krant", "geen url");
        // The URL check answers asynchronously, so the field error is waited for.
        UiRig.await(() -> url.getError() != null);
        assertEquals(screen.getString(R.string.add_newspaper_invalid_url), url.getError().toString());

        // the rules asked for on opening have arrived by now
        submit("Marktplaats", "https://www.marktplaats.nl/");
        assertEquals(screen.getString(R.string.add_newspaper_restricted_url_error), lastToast());
        // None of the three refused submits added a newspaper.
        assertEquals(count, diarios.findAll().size());

        ((EditText) screen.findViewById(R.id.et_add_newspaper_name)).setText("De Telegraaf"); // a known name fills its URL
        // Typing a known name fills the URL field by itself.
        assertEquals("https://www.telegraaf.nl/", url.getText().toString());
    }

    @Test
    public void aDirectorySuggestionIsSavedOnThePickedShelf() throws Exception {
        // Opens the shelf picker; picking list item 2 leads to shelf 3 in the seeded data, as
        // checked below.
        screen.findViewById(R.id.tv_add_newspaper_category_type).performClick();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(2);
        EditText name = screen.findViewById(R.id.et_add_newspaper_name);
        name.requestFocus();
        name.setText("dagblad");
        RecyclerView suggestions = screen.findViewById(R.id.list);
        // The directory search for "dagblad" answers asynchronously with two matches from the stub
        // server.
        UiRig.await(() -> suggestions.getAdapter().getItemCount() == 2);
        // Creates and binds a holder by hand so the click does not depend on the list having been
        // laid out.
        RecyclerView.ViewHolder first = suggestions.getAdapter().createViewHolder(suggestions, 0);
        suggestions.getAdapter().bindViewHolder(first, 0);
        first.itemView.performClick();
        Diario saved = diarios.findByHost("www.haarlemsdagblad.nl");
        assertEquals(3L, saved.getSeccion());
        // A newspaper taken from the directory is stored as imported.
        assertTrue(saved.getImported());
    }

    @Test
    public void editsAndDeletesAManualNewspaperReturningOk() throws Exception {
        Diario mine = new Diario(null, 0L, "Mijn Blad", "", 2, 1, true, "https://blad.example/",
                0, false, 0, false, true, false, "", "", true, null, false);
        diarios.insert(mine);
        // Passing newspaperId opens the screen in edit mode for that newspaper.
        Intent intent = new Intent().putExtra("newspaperId", mine.getId()).putExtra("INTENT_ON_SUCCESS_FINISH", true);
        screen = Robolectric.buildActivity(AddNewspaperActivity.class, intent).setup().get();
        submit("Ons Blad", "https://onsblad.example/");
        UiRig.await(() -> "Ons Blad".equals(diarios.findById(mine.getId()).getNombre()));
        assertEquals("https://onsblad.example/", diarios.findById(mine.getId()).getUrl());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A second screen on the same intent is used for the delete path.
        screen = Robolectric.buildActivity(AddNewspaperActivity.class, intent).setup().get();
        screen.findViewById(R.id.btn_delete_newspaper).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the confirmed deletion runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(diarios.findById(mine.getId()));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }
}
