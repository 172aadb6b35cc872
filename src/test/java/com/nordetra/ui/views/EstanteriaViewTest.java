/*
 * Builds shelf views directly in a plain AppCompatActivity and reads their labels by creating and
 * binding each shelf holder by hand. It checks shelf names in the device language, with an English
 * fallback. It checks the recent shelf, which appears once a newspaper is marked accessed and can
 * be turned off in preferences. It also checks that moves of shelves, and of newspapers within a
 * shelf, persist when views are rebuilt or the repository is queried again.
 */
package com.nordetra.ui.views;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.nordetra.domain.Diario;
import com.nordetra.ui.UiRig;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core.AppPreferences;
import app.repository.DiarioRepository;

/** Shelves, their order and names, the recent shelf, drag-to-reorder. */
@RunWith(RobolectricTestRunner.class)
public class EstanteriaViewTest {
    /**
     * Captured at construction, before any test changes the default locale, so tearDown can
     * restore it.
     */
    private final Locale locale = Locale.getDefault();
    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity activity;
    private final DiarioRepository diarios = new DiarioRepository();

    @Before
    public void setUp() {
        UiRig.seed();
        controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.destroy();
        Locale.setDefault(locale);
    }

    private static List<String> labels(EstanteriaView view) {
        EstanteriaView.ShelfAdapter adapter = (EstanteriaView.ShelfAdapter) view.getAdapter();
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Binding each position into a fresh holder reads the labels without the RecyclerView
            // being laid out.
            EstanteriaView.ShelfHolder holder = adapter.onCreateViewHolder(view, 0);
            adapter.onBindViewHolder(holder, i);
            labels.add(holder.estanteView.getLabel().toString());
        }
        return labels;
    }

    private List<String> names(long seccion) {
        List<String> names = new ArrayList<>();
        for (Diario d : diarios.findBySeccionFiltered(seccion, true, "")) names.add(d.getNombre());
        return names;
    }

    @Test
    public void shelvesInOrderInTheDeviceLanguageOrEnglishWithARecentShelfOnceANewspaperIsOpened() {
        Locale.setDefault(new Locale("nl", "NL"));
        EstanteriaView view = new EstanteriaView(activity);
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("Landelijk", "Regionaal", "Financieel"), labels(view));

        // Marking one newspaper accessed makes the same view's adapter list the recent shelf
        // first, without rebuilding the view.
        diarios.markAccessed(diarios.findBySeccion(2L).get(0));
        assertEquals(asList(activity.getString(R.string.shelve_recent), "Landelijk", "Regionaal", "Financieel"), labels(view));

        new AppPreferences().setShowRecentShelve(false);
        assertEquals(asList("Landelijk", "Regionaal", "Financieel"), labels(new EstanteriaView(activity)));
        Locale.setDefault(Locale.FRANCE); // no shelf names in French
        assertEquals(asList("National", "Regional", "Business"), labels(new EstanteriaView(activity)));
    }

    @Test
    public void draggedShelvesAndNewspapersKeepTheirNewOrder() {
        Locale.setDefault(Locale.UK);
        diarios.markAccessed(diarios.findBySeccion(3L).get(0));
        EstanteriaView.ShelfAdapter shelves = (EstanteriaView.ShelfAdapter) new EstanteriaView(activity).getAdapter();
        shelves.onItemMove(0, 1); // the recent shelf stays on top
        // With the recent shelf first, moving 1 to 2 swaps National and Regional. A new view shows
        // the swap, so the moves were stored.
        shelves.onItemMove(1, 2);
        assertEquals(asList(activity.getString(R.string.shelve_recent), "Regional", "National", "Business"),
                labels(new EstanteriaView(activity)));

        List<String> before = names(1L);
        EstanteView shelf = new EstanteView(activity);
        shelf.setSeccionId(1L);
        shelf.setItems(diarios.findBySeccionFiltered(1L, true, ""));
        ((EstanteView.NewspaperAdapter) shelf.recyclerView.getAdapter()).onItemMove(0, 1);
        List<String> after = names(1L);
        assertEquals(asList(before.get(1), before.get(0)), after.subList(0, 2));
        assertEquals(before.size(), after.size());
    }
}
