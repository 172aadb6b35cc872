/*
 * Seeds one newspaper and two favourites, one linked to that newspaper by its id and one with no
 * newspaper, then drives the favourites screen through its search box, item taps and delete icon.
 * The filter takes effect only after the main looper idles. Each tap is checked through the next
 * started activity: the linked favourite opens the reader with the newspaper object and article
 * URL, and the other opens the web view marked as coming from favourites.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Diario;
import com.nordetra.domain.Favorite;
import com.tachanfil.nederlandsekranten.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.repository.DiarioRepository;
import app.repository.FavoriteRepository;

/** Filter, open (reader when the favourite has a newspaper, web view otherwise) and delete down to the empty state. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesActivityTest {

    @Test
    public void filtersOpensAndDeletesFavorites() {
        DiarioRepository diarioRepository = new DiarioRepository();
        // Both repositories are emptied before inserting, so the adapter count of 2 reflects only
        // the rows added here.
        diarioRepository.deleteAll();
        Diario diario = new Diario(500L, 500L, "Het Dagblad", "dagblad.png", 1, 0, true, "https://dagblad.example/",
                0, false, 0, false, true, false, "", "", false, null, false);
        diarioRepository.insert(diario);
        FavoriteRepository favoriteRepository = new FavoriteRepository();
        favoriteRepository.deleteAll();
        // The second argument 500 matches the newspaper's id, which is what routes this favourite
        // to the reader; the next favourite leaves it null and so ends up in the web view.
        favoriteRepository.insert(new Favorite(null, 500L, null, "Storm over Holland", null, "Het Dagblad", null,
                "", "https://dagblad.example/storm", "2024-01-02", "weer", false));
        favoriteRepository.insert(new Favorite(null, null, null, "Beurs stijgt", null, null, null,
                "", "https://unknown.example/beurs", null, "geld", false));

        FavoritesActivity activity = Robolectric.buildActivity(FavoritesActivity.class).setup().visible().get();
        RecyclerView list = activity.findViewById(R.id.rv_favorites);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) activity.findViewById(R.id.et_favorites_search)).setText("storm");
        // The search text is applied through the main looper, so the count is read only after
        // idling; "storm" leaves one of the two entries.
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Intent reader = shadowOf(activity).getNextStartedActivity();
        assertEquals(VistaDiarioActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(diario.getId(), ((Diario) reader.getSerializableExtra("IntentNewspaper")).getId());
        assertEquals("https://dagblad.example/storm", reader.getStringExtra("IntentFavoriteNewspaperUrl"));

        ((EditText) activity.findViewById(R.id.et_favorites_search)).setText("beurs");
        ShadowLooper.idleMainLooper();
        list.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(VistaWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://unknown.example/beurs", web.getStringExtra("IntentWebUrl"));
        assertEquals(true, web.getBooleanExtra("IntentFromFavorites", false));

        // The only visible entry is deleted, so one favourite is still stored, yet the empty view
        // shows: it follows the filtered list, not the repository.
        list.getChildAt(0).findViewById(R.id.iv_favorite_delete).performClick();
        assertEquals(1, favoriteRepository.findAll().size());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_favorites_empty).getVisibility());
    }
}
