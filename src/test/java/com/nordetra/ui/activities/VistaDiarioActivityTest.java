/*
 * Exercises the newspaper reader against a local stub server that is started before each test and
 * stopped after it, with the app put through its first start so newspaper data exists. Readers are
 * launched either by a deep link carrying a newspaper code or URL, or by an intent carrying a
 * newspaper object. Each test then checks what the web view loaded, the bottom bar's state, stored
 * favourites and preferences, or which activities were started. Two helpers read the shared text
 * from the next chooser and reduce newspaper lists to ids.
 */
package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.nordetra.domain.Diario;
import com.nordetra.ui.UiRig;
import com.nordetra.ui.fragments.EstanteriaFragment;
import com.nordetra.ui.views.DiariosWebView;
import com.nordetra.ui.views.EstanteView;
import com.nordetra.ui.views.NewsstandView;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Base64;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.repository.DiarioRepository;
import app.repository.FavoriteRepository;
import config.ApiUrls;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class VistaDiarioActivityTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = UiRig.server();
        UiRig.firstStart();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void readingANewspaperLoadsItMarksItReadAndTogglesOneFavourite() throws Exception {
        VistaDiarioActivity reader = Robolectric.buildActivity(VistaDiarioActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("deeplink://breakingnews?codigo=1"))).setup().get();
        // The deep-link load runs through queued work, so the main looper is advanced half a
        // second before the loaded URL and the last-access time are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Diario diario = reader.diarioRepo.findById(1L);
        assertEquals(diario.getUrl(), shadowOf(reader.webView).getLastLoadedUrl());
        assertNotNull(diario.getLastAccess());

        // the bottom bar lists the shelf's active newspapers, the open one selected; a tap opens another
        NewsstandView bar = reader.newsstandView;
        // Lists are compared by id so separate instances of the same newspapers still match; the
        // bar holds the active newspapers of the open one's section, with an empty filter.
        assertEquals(ids(reader.diarioRepo.findBySeccionFiltered(diario.getSeccion(), true, "")), ids(bar.newspapers));
        assertEquals(bar.indexOf(diario), bar.selectedIndex);
        // Picks a position other than the selected one: selected 0 gives 1, anything else gives 0.
        // The section therefore needs at least two newspapers.
        int other = bar.selectedIndex == 0 ? 1 : 0;
        ((NewsstandView.NewspaperHolder) bar.newspapersBar.findViewHolderForAdapterPosition(other)).cover.performClick();
        assertEquals(bar.newspapers.get(other).getUrl(), shadowOf(reader.webView).getLastLoadedUrl());
        assertEquals(other, bar.selectedIndex);

        FavoriteRepository favorites = reader.favoriteRepo;
        String url = reader.getCurrentUrl();
        bar.favoriteButton.performClick();
        // Saving the favourite is awaited by polling the count for the current URL. The stored
        // title is the newspaper's name, and a second tap removes the favourite again.
        UiRig.await(() -> favorites.countByUrl(url) == 1);
        assertEquals(bar.newspapers.get(other).getNombre(), favorites.findAll().get(0).getTitle());
        assertEquals(1, favorites.findAll().size());
        bar.favoriteButton.performClick();
        assertEquals(0, favorites.findAll().size());
    }

    @Test
    public void fontSizeIsKeptPerNewspaperAndTheBarSharesLinkAndNewspaper() {
        Diario diario = new DiarioRepository().findById(2L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VistaDiarioActivity.class)
                .putExtra(VistaDiarioActivity.INTENT_DIARIO_KEY, diario)
                .putExtra(VistaDiarioActivity.INTENT_FAVORITE_URL_KEY, ""); // an empty favourite URL opens the newspaper
        VistaDiarioActivity reader = Robolectric.buildActivity(VistaDiarioActivity.class, intent).setup().get();
        assertEquals(diario.getUrl(), shadowOf(reader.webView).getLastLoadedUrl());

        shadowOf(reader).clickMenuItem(R.id.i_opcion_proporcion_fuente);
        reader.fontSeekBar.setProgress(80);
        // The stop-tracking callback is invoked by hand because setProgress alone never reaches
        // it. That call stores 80 for this newspaper, which a second reader built from the same
        // intent restores.
        shadowOf(reader.fontSeekBar).getOnSeekBarChangeListener().onStopTrackingTouch(reader.fontSeekBar);
        VistaDiarioActivity again = Robolectric.buildActivity(VistaDiarioActivity.class, intent).setup().get();
        assertEquals(80, again.fontSeekBar.getProgress());

        again.newsstandView.shareUrlButton.performClick();
        assertEquals(diario.getUrl(), shared(again));
        again.newsstandView.shareNewspaperButton.performClick();
        // Sharing the newspaper appends its own deep link, code 2 here, after the URL.
        assertEquals(diario.getUrl() + " (deeplink://breakingnews?codigo=2) - shared with Dutch Newspapers", shared(again));
        again.onRefresh();
        // Refreshing reloads the current page exactly once instead of loading a new URL.
        assertEquals(1, shadowOf(again.webView).getReloadInvocations());
    }

    @Test
    public void aNewspapersOwnScriptComesFromTheServerAndIsInjectedWhenThePageFinishes() throws Exception {
        ActivityController<MenuPrincipalActivity> home = UiRig.home(R.id.tab_shelves);
        // The first cover of the first shelf is tapped, and the activity it started is built as
        // the reader, so the newspaper arrives exactly as the shelf sends it.
        EstanteView national = (EstanteView) UiRig.<EstanteriaFragment>shown(home).shelf.getChildAt(0);
        ((EstanteView.NewspaperHolder) national.recyclerView.findViewHolderForAdapterPosition(0)).cover.performClick();
        VistaDiarioActivity reader = Robolectric.buildActivity(VistaDiarioActivity.class,
                shadowOf(home.get()).getNextStartedActivity()).setup().get();
        assertTrue(reader.currentDiario.getCustomJs()); // De Telegraaf, stubs/data/custom/1.js

        // Finishing the page by hand starts fetching the newspaper's script, which arrives later
        // as a javascript: load, hence the wait.
        shadowOf(reader.webView).getWebViewClient().onPageFinished(reader.webView, reader.currentDiario.getUrl());
        UiRig.await(() -> shadowOf(reader.webView).getLastLoadedUrl().contains("window.atob("));
        String injected = shadowOf(reader.webView).getLastLoadedUrl();
        assertTrue(injected.startsWith("javascript:"));
        // The offset 6 is the length of atob(' so the substring is the Base64 text up to the
        // closing quote and parenthesis; decoded, it must equal the stub file.
        int start = injected.indexOf("atob('") + 6;
        String script = injected.substring(start, injected.indexOf("')", start));
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/data/custom/1.js")), StandardCharsets.UTF_8),
                new String(Base64.getDecoder().decode(script), StandardCharsets.UTF_8));
        home.destroy();

        ApiUrls.use(""); // the app's own server hands the scripts out over https only
        assertTrue(ApiUrls.URL_CUSTOM_SCRIPTS.startsWith("https://"));
    }

    @Test
    public void aLinkToAPageOffTheWebGoesHomeInsteadOfOpeningIt() {
        Uri link = Uri.parse("deeplink://breakingnews?url=" + Uri.encode("file:///sdcard/Download/page.html"));
        VistaDiarioActivity reader = Robolectric.buildActivity(VistaDiarioActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();
        // A file URL passed through the deep link is never loaded; the reader finishes and starts
        // the main menu instead.
        assertNull(shadowOf(reader.webView).getLastLoadedUrl());
        assertTrue(reader.isFinishing());
        assertEquals(MenuPrincipalActivity.class.getName(), shadowOf(reader).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRendererStoppedToFreeMemoryClosesTheReaderNotTheApp() {
        VistaDiarioActivity reader = Robolectric.buildActivity(VistaDiarioActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("deeplink://breakingnews?codigo=1"))).setup().get();
        DiariosWebView page = reader.webView;
        // Returning true reports the renderer loss as handled; the reader then destroys its web
        // view, drops the reference and finishes.
        assertTrue(shadowOf(page).getWebViewClient().onRenderProcessGone(page, UiRig.rendererKilled()));
        assertNull(reader.webView);
        assertTrue(shadowOf(page).wasDestroyCalled());
        assertTrue(reader.isFinishing());
    }

    /**
     * Each call consumes the next started activity, a chooser whose wrapped intent carries the
     * shared text, so calls must follow the taps in order.
     */
    private static String shared(VistaDiarioActivity reader) {
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    /**
     * Keeps list order and compares newspapers by id only.
     */
    private static List<Long> ids(List<Diario> diarios) {
        return diarios.stream().map(Diario::getId).collect(Collectors.toList());
    }
}
