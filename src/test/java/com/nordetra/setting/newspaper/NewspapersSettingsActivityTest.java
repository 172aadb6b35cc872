/*
 * Seeds one shelf with two newspapers and drives the newspaper settings list: switching off a
 * newspaper is stored and posts exactly one NewspaperEditionEvent. An external newspaper shows an
 * edit icon that opens AddNewspaperActivity with its id, and a delete icon that removes it once
 * confirmed. The test subscribes to the default EventBus only around the toggle.
 */
package com.nordetra.setting.newspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.domain.NombreEstante;
import com.tachanfil.nederlandsekranten.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;
import events.NewspaperEditionEvent;

/** Newspapers listed under their shelf; hiding one is stored and announced; an external one opens for editing or is deleted. */
@RunWith(RobolectricTestRunner.class)
public class NewspapersSettingsActivityTest {
    private final List<Object> events = new ArrayList<>();

    @Subscribe
    public void onEdition(NewspaperEditionEvent event) {
        events.add(event);
    }

    @Test
    public void togglesNewspaperAndEditsExternalOne() {
        // Empties the shelf, shelf-name and newspaper tables so that only the seeded rows are
        // listed.
        new EstanteRepository().getDao().deleteAll();
        new EstanteRepository().insert(new Estante(null, 1L, 0L, true, false));
        new NombreEstanteRepository().deleteAll();
        new NombreEstanteRepository().insert(new NombreEstante(null, 1L, "en", "National", false));
        DiarioRepository diarios = new DiarioRepository();
        diarios.deleteAll();
        // Newspaper 600 is the one whose row shows no edit icon; 601 is the external one that can
        // be edited and deleted.
        diarios.insert(new Diario(600L, 600L, "De Krant", "krant.png", 1, 0, true, "https://krant.example/",
                0, false, 0, false, true, false, "", "", false, null, false));
        diarios.insert(new Diario(601L, 0L, "Mijn Blad", "", 1, 1, true, "https://blad.example/",
                0, false, 0, false, true, false, "", "", true, null, false));

        NewspapersSettingsActivity activity = Robolectric.buildActivity(NewspapersSettingsActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_newspapers_settings);
        // Three rows: the shelf heading at 0, then newspapers 600 and 601 at positions 1 and 2.
        assertEquals(3, list.getAdapter().getItemCount());

        // Registering only around the click means the event count reflects just this toggle.
        EventBus.getDefault().register(this);
        try {
            list.getChildAt(1).findViewById(R.id.sc_settings_row_active).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        assertFalse(diarios.findById(600L).getActivo());
        assertEquals(1, events.size());

        // The row for 600 hides its edit icon, while the row for 601 below can be clicked.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.iv_settings_row_edit).getVisibility());
        list.getChildAt(2).findViewById(R.id.iv_settings_row_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddNewspaperActivity.class.getName(), edit.getComponent().getClassName());
        // The id travels as a serializable Long extra.
        assertEquals(601L, edit.getSerializableExtra("newspaperId"));

        list.getChildAt(2).findViewById(R.id.iv_settings_row_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles the looper so the deletion and the list refresh both land before the counts are
        // read.
        ShadowLooper.idleMainLooper();
        assertNull(diarios.findById(601L));
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
