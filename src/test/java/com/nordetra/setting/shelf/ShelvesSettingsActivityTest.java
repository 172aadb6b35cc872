/*
 * Resets the shelf tables to three known shelves before each test and exercises the shelf settings
 * list and AddShelfActivity. The first test hides one shelf, moves the first shelf to the end and
 * deletes the new first one, checking the repository after each step. The second test shows that
 * an empty name adds nothing and keeps the screen open, while a padded name is trimmed, stored in
 * English and closes the screen.
 */
package com.nordetra.setting.shelf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Estante;
import com.nordetra.domain.NombreEstante;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

/** Shelf settings (show/hide, reorder, delete) and adding a shelf. */
@RunWith(RobolectricTestRunner.class)
public class ShelvesSettingsActivityTest {

    private EstanteRepository estantes;
    private NombreEstanteRepository nombres;

    @Before
    public void seedShelves() {
        estantes = new EstanteRepository();
        nombres = new NombreEstanteRepository();
        // Clears existing rows first, so the counts below see only the seeded shelves.
        estantes.getDao().deleteAll();
        nombres.deleteAll();
        for (long seccion = 1; seccion <= 3; seccion++) {
            estantes.insert(new Estante(null, seccion, seccion - 1, true, false));
            nombres.insert(new NombreEstante(null, seccion, "en", "Shelf " + seccion, false));
        }
    }

    @Test
    public void hidesReordersAndDeletesShelves() {
        ShelvesSettingsActivity activity = Robolectric.buildActivity(ShelvesSettingsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_shelves_settings);
        assertEquals(3, list.getAdapter().getItemCount());

        list.getChildAt(0).findViewById(R.id.sc_settings_row_active).performClick();
        // Hiding the first shelf leaves 2 of the 3 shelves active.
        assertEquals(2, estantes.findActiveShelves(false).size());

        // Moving position 0 to 2 turns the order 1, 2, 3 into 2, 3, 1, so shelf 2 comes first and
        // shelf 1 last.
        activity.adapter.moveShelf(0, 2);
        List<Estante> ordered = estantes.findAll();
        assertEquals(2L, ordered.get(0).getSeccion());
        assertEquals(1L, ordered.get(2).getSeccion());

        // Idles the looper so the list shows the new order; position 0 is then shelf 2, the one
        // deleted below.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_settings_row_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, estantes.findAll().size());
        assertNull(estantes.findBySeccion(2));
    }

    @Test
    public void addShelfCreatesNamedShelfAndRefusesEmptyName() {
        Intent intent = new Intent().putExtra("INTENT_ON_SUCCESS_FINISH", true);
        AddShelfActivity activity = Robolectric.buildActivity(AddShelfActivity.class, intent).setup().get();

        // Clicking with an empty name adds no shelf and keeps the screen open.
        activity.findViewById(R.id.btn_add_shelf).performClick();
        assertEquals(3, estantes.findAll().size());
        assertFalse(activity.isFinishing());

        ((EditText) activity.findViewById(R.id.et_add_shelf_name)).setText(" Sport ");
        activity.findViewById(R.id.btn_add_shelf).performClick();
        List<Estante> all = estantes.findAll();
        // The new shelf is the last one returned.
        Estante added = all.get(all.size() - 1);
        assertEquals(4, all.size());
        assertTrue(added.getAddedManually());
        // " Sport " is stored trimmed as "Sport" under the language "en".
        assertEquals("Sport", nombres.findByIdiomaAndSeccion("en", added.getSeccion()).getNombre());
        assertTrue(activity.isFinishing());
    }
}
