package com.nordetra.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.nordetra.domain.Diario;
import com.nordetra.ui.UiRig;
import com.nordetra.ui.views.NewsstandView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import app.repository.FavoriteRepository;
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
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Diario diario = reader.diarioRepo.findById(1L);
        assertEquals(diario.getUrl(), shadowOf(reader.webView).getLastLoadedUrl());
        assertNotNull(diario.getLastAccess());

        // the bottom bar lists the shelf's active newspapers, the open one selected; a tap opens another
        NewsstandView bar = reader.newsstandView;
        assertEquals(ids(reader.diarioRepo.findBySeccionFiltered(diario.getSeccion(), true, "")), ids(bar.newspapers));
        assertEquals(bar.indexOf(diario), bar.selectedIndex);
        int other = bar.selectedIndex == 0 ? 1 : 0;
        ((NewsstandView.NewspaperHolder) bar.newspapersBar.findViewHolderForAdapterPosition(other)).cover.performClick();
        assertEquals(bar.newspapers.get(other).getUrl(), shadowOf(reader.webView).getLastLoadedUrl());
        assertEquals(other, bar.selectedIndex);

        FavoriteRepository favorites = reader.favoriteRepo;
        String url = reader.getCurrentUrl();
        bar.favoriteButton.performClick();
        UiRig.await(() -> favorites.countByUrl(url) == 1);
        assertEquals(1, favorites.findAll().size());
        bar.favoriteButton.performClick();
        assertEquals(0, favorites.findAll().size());
    }

    private static List<Long> ids(List<Diario> diarios) {
        return diarios.stream().map(Diario::getId).collect(Collectors.toList());
    }
}
