/*
 * Drives the breaking news tab of the main menu against a stub server that serves a writable copy
 * of the stub data, so a test can add a newer post to posts.json and have it fetched. Setup waits
 * for the first page of 20 posts. Helpers read the adapter's posts, fire the refresh listener in
 * either direction, append a post a minute newer than the first one shown, and lay the list out at
 * phone size to check the top cards. Tests cover category tabs and paging, the refresh timer after
 * the view is rebuilt, the more-news pill, the images menu, card actions, image rebinding, and
 * recreation with native ads configured.
 */
package com.nordetra.ui.fragments;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Post;
import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.adapters.BreakingNewsAdapter;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tachanfil.nederlandsekranten.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import events.AppBackgroundEvent;
import events.CategoriesUpdatedEvent;
import holders.PostViewHolder;
import stubserver.StubServer;

/** Breaking news tabs, paging both ways, the "more news" pill and the images switch. */
@RunWith(RobolectricTestRunner.class)
public class BreakingNewsFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private StubServer server;
    private ActivityController<MenuPrincipalActivity> home;
    private BreakingNewsFragment fragment;

    @Before
    public void setUp() throws Exception {
        // Every stub data file is copied into a fresh temporary folder, so addNewerPost can
        // rewrite posts.json without touching the shared stubs; the server then serves from that
        // folder.
        for (File f : new File("stubs/data").listFiles()) Files.copy(f.toPath(), folder.getRoot().toPath().resolve(f.getName()));
        UiRig.seed();
        server = UiRig.server(folder.getRoot().toPath());
        home = UiRig.home(R.id.tab_breaking_news);
        fragment = UiRig.shown(home);
        // A first page holds 20 posts, and tests start only once it has arrived.
        UiRig.await(() -> posts().size() == 20);
    }

    @After
    public void tearDown() {
        // The home activity is destroyed first, then the server is stopped.
        home.destroy();
        server.stop();
    }

    private BreakingNewsAdapter adapter() {
        return (BreakingNewsAdapter) fragment.recyclerView.getAdapter();
    }

    @SuppressWarnings("unchecked")
    private List<Post> posts() {
        return adapter().getPosts();
    }

    private void pull(SwipyRefreshLayoutDirection direction) {
        // The listener sits in a private field of the refresh layout, so it is read by reflection
        // and called with the direction a swipe would give.
        ReflectionHelpers.<SwipyRefreshLayout.OnRefreshListener>getField(fragment.refreshLayout, "mListener").onRefresh(direction);
    }

    // The server gets a post "Breaking", a minute newer than the one shown first
    private void addNewerPost(Post shownFirst) throws Exception {
        Path file = folder.getRoot().toPath().resolve("posts.json");
        JsonObject json = JsonParser.parseString(new String(Files.readAllBytes(file), "UTF-8")).getAsJsonObject();
        // The copy starts from the first post in the file, so it keeps that post's other fields,
        // including its category; only id, title and date are overwritten.
        JsonObject fresh = json.getAsJsonArray("posts").get(0).getAsJsonObject().deepCopy();
        fresh.addProperty("id", 9999);
        fresh.addProperty("title", "Breaking");
        // Example: a first post published at T gets a copy at T + 60000 ms, newer than anything
        // shown, so a pull from the top fetches exactly this one post.
        fresh.addProperty("published_date", shownFirst.getPublished_date() + 60000L);
        json.getAsJsonArray("posts").add(fresh);
        Files.write(file, json.toString().getBytes("UTF-8"));
    }

    // Lays the list out at a phone's size; the cards at positions 0..2 show the first three posts
    private void assertTheTopCardsShowTheFirstPosts() {
        // Exact 1080 by 1920 specs force a real layout, so view holders exist for the first
        // positions; without it the lookup finds no holder.
        fragment.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        fragment.recyclerView.layout(0, 0, 1080, 1920);
        for (int i = 0; i < 3; i++) {
            PostViewHolder card = (PostViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(i);
            assertEquals(posts().get(i).getTitle(), card.title.getText().toString());
        }
    }

    @Test
    public void categoryTabsAndPagesOfPostsInBothDirections() throws Exception {
        TabLayout tabs = fragment.getView().findViewById(R.id.tl_categories);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) names.add(tabs.getTabAt(i).getText().toString());
        assertEquals(asList("News", "Sports", "Business", "Technology"), names);
        List<Post> first = posts();
        // Starting at 1 lets each post be compared with the one before it: dates fall strictly
        // down the page, so the first page is newest first.
        for (int i = 1; i < 20; i++) {
            assertEquals(1L, first.get(i).getCategory_id());
            assertTrue(first.get(i - 1).getPublished_date() > first.get(i).getPublished_date());
        }

        pull(SwipyRefreshLayoutDirection.BOTTOM); // older than the last post shown
        // A bottom pull appends the next 20 older posts, giving 40, and the first of them is older
        // than the last post of the first page.
        UiRig.await(() -> posts().size() == 40);
        assertTrue(posts().get(20).getPublished_date() < first.get(19).getPublished_date());

        addNewerPost(first.get(0));
        pull(SwipyRefreshLayoutDirection.TOP); // newer than the first post shown
        // The top pull finds only the post added a minute ahead, so the count goes from 40 to 41
        // with that post at the head.
        UiRig.await(() -> posts().size() == 41);
        assertEquals("Breaking", posts().get(0).getTitle());

        tabs.getTabAt(1).select();
        // Selecting the second tab replaces the list with the first page of category 2.
        UiRig.await(() -> posts().size() == 20 && posts().get(0).getCategory_id() == 2L);

        EventBus.getDefault().post(new CategoriesUpdatedEvent()); // the categories came again from the server
        // Rebuilding the tabs after the event keeps their number and the selected second tab.
        assertEquals(names.size(), tabs.getTabCount());
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void aRecreatedViewLooksForNewerPostsWithOneTimer() {
        // The timer is private, so it is read by reflection before the view is detached and
        // attached again, which tears it down and builds it anew.
        Timer first = ReflectionHelpers.getField(fragment, "timer");
        fragment.getParentFragmentManager().beginTransaction().detach(fragment).commitNow();
        fragment.getParentFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The old timer must be cancelled, not merely replaced, or two timers would keep checking
        // for newer posts.
        assertNotSame(first, ReflectionHelpers.getField(fragment, "timer"));
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() { // a cancelled timer takes no task
            public void run() {
            }
        }, 60000));
    }

    @Test
    public void morePillScrollsToTheTopAndTheImagesSwitchIsRemembered() throws Exception {
        // Scrolling to 15 moves the top out of view before the pill is shown by hand and tapped.
        fragment.recyclerView.scrollToPosition(15);
        addNewerPost(posts().get(0));
        fragment.moreNewsView.setVisibility(View.VISIBLE);
        fragment.moreNewsView.performClick(); // the tap loads the newer post and scrolls up to it
        // Three conditions must hold together: the pill is hidden, the first visible position is
        // 0, and there are 21 posts once the newer one is prepended.
        UiRig.await(() -> fragment.moreNewsView.getVisibility() == View.GONE
                && fragment.layoutManager.findFirstVisibleItemPosition() == 0 && posts().size() == 21);
        assertEquals("Breaking", posts().get(0).getTitle());
        assertTheTopCardsShowTheFirstPosts();

        // Each images menu item updates both the stored preference and the adapter's flag, and the
        // two are checked to agree after each click.
        shadowOf(home.get()).clickMenuItem(R.id.i_pic_on);
        assertFalse(new AppPreferences().isShowBreakingNewsImages() || adapter().showMedia);
        shadowOf(home.get()).clickMenuItem(R.id.i_pic_off);
        assertTrue(new AppPreferences().isShowBreakingNewsImages() && adapter().showMedia);
    }

    @Test
    public void aPostSharesAndOpensItsLinkAndPlaysItsVideo() {
        Post post = posts().get(1);
        post.setVideo_url("https://video.example/clip.mp4");
        // A holder is created and bound directly for position 1, outside the layout, so the card
        // reflects the post just changed.
        RecyclerView.ViewHolder card = adapter().createViewHolder(fragment.recyclerView, adapter().getItemViewType(1));
        adapter().bindViewHolder(card, 1);
        PostViewHolder holder = (PostViewHolder) card;
        assertEquals(View.VISIBLE, holder.videoPlayer.getVisibility());
        assertEquals("https://video.example/clip.mp4", holder.videoPlayer.getCurrentUrl());

        holder.shareButton.performClick();
        // The share goes through a chooser, and the text of its wrapped intent includes the post
        // link.
        Intent share = shadowOf(home.get()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(post.getLink()));
        holder.title.performClick(); // a known newspaper's link opens in its reader
        // The started activity's data ends with the encoded link, as a reader deep link carries it
        // in its url parameter.
        assertTrue(shadowOf(home.get()).getNextStartedActivity().getDataString().endsWith(Uri.encode(post.getLink())));
    }

    @Test
    public void aCardReboundToAnotherPostDoesNotGetTheFormerPostsImage() throws Exception {
        // Post 1 gets a local image file and post 2 none, so any bitmap left on the card after
        // rebinding could only come from post 1's late load.
        posts().get(1).setImage_url(new File("src/main/res/drawable-nodpi/newspaper_mask.png").getAbsolutePath());
        posts().get(2).setImage_url("");
        PostViewHolder card = (PostViewHolder) adapter().createViewHolder(fragment.recyclerView, adapter().getItemViewType(1));
        adapter().bindViewHolder(card, 1);
        adapter().bindViewHolder(card, 2); // scrolled on before the image came
        // Fifty rounds of a 20 ms sleep followed by a main looper idle give the loader about a
        // second to deliver on the main thread.
        for (int i = 0; i < 50; i++) { // the image loader's time to deliver
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(card.postImage.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theFeedSurvivesRecreationWithEmptyAdSlotsAndComingBackRefreshes() throws Exception {
        ConfiguracionRepository configs = new ConfiguracionRepository();
        Configuracion config = configs.findAll().get(0);
        // Native ads are switched on, with a gap of 5 and an ad unit, before the tab change, so
        // both the reload and the recreation see this configuration.
        config.setBreakingnewsNativeAdsEnabled(true);
        config.setBreakingnewsNativeAdsGap(5);
        config.setBreakingnewsNativeAds("ad-unit");
        configs.update(config);
        ((TabLayout) fragment.getView().findViewById(R.id.tl_categories)).getTabAt(2).select();
        UiRig.await(() -> posts().size() == 20 && posts().get(0).getCategory_id() == 3L);
        List<Post> shown = posts();

        home.recreate(); // posts come back from the cache, the ads stand-in fills no slot
        fragment = UiRig.shown(home);
        // The same first post id before and after recreation shows the list came back as it was.
        assertEquals(shown.get(0).getId(), posts().get(0).getId());
        // The item count equals the 20 posts, so despite the gap of 5 no ad row has been inserted.
        UiRig.await(() -> adapter().getItemCount() == 20 && posts().get(19).getCategory_id() == 3L);

        fragment.lastUpdateTime = 0; // back in the foreground after a long while
        EventBus.getDefault().post(new AppBackgroundEvent(false));
        // With lastUpdateTime zeroed, the return from background counts as stale: the list is
        // cleared at once, then refilled with a fresh first page of 20.
        assertTrue(posts().isEmpty());
        UiRig.await(() -> posts().size() == 20);
    }
}
