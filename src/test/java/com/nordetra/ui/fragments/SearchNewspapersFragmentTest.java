/*
 * Checks the search tab in its two modes, chosen by the remote-search flag on the first
 * configuration row before the activity starts. Local mode filters the stored newspapers into a
 * local adapter. Remote mode lists the stub server's directory in a newspaper adapter. A tapped
 * remote result opens the reader for a newspaper already held and the add screen otherwise.
 * Helpers fake focus changes and row taps without real touch input.
 */
package com.nordetra.ui.fragments;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.dtos.NewspaperDto;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import adapters.*;
import app.repository.ConfiguracionRepository;
import stubserver.StubServer;

/** Searching newspapers, locally or in the remote directory. */
@RunWith(RobolectricTestRunner.class)
public class SearchNewspapersFragmentTest {
    private StubServer server;
    private ActivityController<MenuPrincipalActivity> home;
    private SearchNewspapersFragment fragment;
    private EditText input;

    @After
    public void tearDown() {
        home.destroy();
        server.stop();
    }

    /**
     * Seeding, the flag change and the server all come before the home activity is built, so the
     * fragment opens in the chosen mode.
     */
    private void open(boolean remote) throws Exception {
        UiRig.seed();
        ConfiguracionRepository configs = new ConfiguracionRepository();
        Configuracion config = configs.findAll().get(0);
        config.setRemoteSearchEnabled(remote);
        configs.update(config);
        server = UiRig.server();
        home = UiRig.home(R.id.tab_search);
        fragment = UiRig.shown(home);
        input = fragment.searchInput.getEditText();
    }

    /** A tap into (or out of) the search field. */
    private void focus(boolean focused) {
        // Calls the field's focus listener directly instead of moving real focus.
        input.getOnFocusChangeListener().onFocusChange(input, focused);
    }

    private RecyclerView.Adapter adapter() {
        return fragment.recyclerView.getAdapter();
    }

    /** Taps the row and returns the screen it starts. */
    private Intent tap(int position) {
        // Builds and binds a holder by hand with view type 0, so any row can be tapped without
        // laying out the list.
        RecyclerView.ViewHolder holder = adapter().createViewHolder(fragment.recyclerView, 0);
        adapter().bindViewHolder(holder, position);
        holder.itemView.performClick();
        return shadowOf(home.get()).getNextStartedActivity();
    }

    private List<String> remoteNames() {
        List<String> names = new ArrayList<>();
        // Works only while the remote adapter is shown; on the local adapter the casts fail.
        for (Object item : ((NewspaperAdapter) adapter()).getItems()) names.add(((NewspaperItem) item).getNewspaper().getName());
        return names;
    }

    @Test
    public void localSearchNeedsTwoCharactersAndShowsMatchesOrTheEmptyState() throws Exception {
        open(false);
        focus(true);
        // A single character gives no rows and no empty-state view, while the longer query below
        // finds one match.
        input.setText("t");
        assertEquals(0, adapter().getItemCount());
        assertEquals(View.GONE, fragment.noResultsView.getVisibility());

        input.setText("telegraaf");
        assertTrue(adapter() instanceof LocalNewspaperAdapter);
        assertEquals(1, adapter().getItemCount());
        assertEquals(View.GONE, fragment.noResultsView.getVisibility());
        Intent open = tap(0);
        assertEquals(VistaDiarioActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("De Telegraaf", ((Diario) open.getSerializableExtra("IntentNewspaper")).getNombre());

        // A query with no match empties the list and shows the no-results view.
        input.setText("zzz");
        assertEquals(0, adapter().getItemCount());
        assertEquals(View.VISIBLE, fragment.noResultsView.getVisibility());
    }

    @Test
    public void remoteSearchListsTheDirectoryAndOpensKnownOrAddsUnknownNewspapers() throws Exception {
        open(true);
        focus(false); // the directory, without the newspapers already on the shelves
        // Remote results do not appear at once, so the test polls until the newspaper adapter has
        // rows.
        UiRig.await(() -> adapter() instanceof NewspaperAdapter && adapter().getItemCount() > 0);
        // The expected directory is in alphabetical order and leaves out newspapers already on the
        // shelves.
        assertEquals(asList("BN DeStem", "Eindhovens Dagblad", "Haarlems Dagblad", "Leidsch Dagblad", "Tubantia",
                "Voetbal International", "Voetbalzone"), remoteNames());

        focus(true);
        input.setText("eindhovens");
        UiRig.await(() -> adapter().getItemCount() == 1);
        // An unknown newspaper opens the add screen with its DTO and a flag asking that screen to
        // finish on success.
        Intent add = tap(0);
        assertEquals(AddNewspaperActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("https://www.ed.nl/", ((NewspaperDto) add.getSerializableExtra("newspaper")).getUrl());
        assertTrue(add.getBooleanExtra("INTENT_ON_SUCCESS_FINISH", false));

        input.setText("nrc");
        UiRig.await(() -> remoteNames().equals(asList("NRC")));
        // A remote hit for a newspaper already held opens the reader instead of the add screen.
        assertEquals(VistaDiarioActivity.class.getName(), tap(0).getComponent().getClassName());

        home.recreate(); // the typed search and its results come back
        // Recreation builds a new fragment and view, so both fields must be looked up again.
        fragment = UiRig.shown(home);
        input = fragment.searchInput.getEditText();
        UiRig.await(() -> adapter() instanceof NewspaperAdapter && remoteNames().equals(asList("NRC")));
        // The fragment's own add button also opens the add screen.
        fragment.getView().findViewById(R.id.btn_add_newspaper).performClick();
        assertEquals(AddNewspaperActivity.class.getName(), shadowOf(home.get()).getNextStartedActivity().getComponent().getClassName());

        // back on the tab, the shown directory is restored
        input.setText("");
        // Clearing the text and leaving the field brings back all seven directory entries, and
        // calling restoreResults again must keep them at seven.
        focus(false);
        UiRig.await(() -> remoteNames().size() == 7);
        fragment.restoreResults();
        UiRig.await(() -> remoteNames().size() == 7);
    }
}
