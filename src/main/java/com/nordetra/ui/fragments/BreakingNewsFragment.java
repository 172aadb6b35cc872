/*
 * Shows a category-tabbed, pull-to-refresh feed of news posts with native ads mixed in, fetched
 * page by page relative to the first or last post shown. Scrolling, pull gestures, tab taps, a
 * one-minute timer, the more-news pill and a return from background all lead to startNewsRequest,
 * which picks an anchor post and passes it to fetchPosts; results are prepended or appended to
 * both newsItems and the adapter. Loaded ads wait in pendingItems until flushPendingItems splices
 * them into newsItems every adInterval positions. The loading flag gates the scroll, pull and
 * timer triggers, and lastRequestKey drops a request identical to the one in flight. Shown posts
 * are written to PostRepository on save and read back when the fragment is re-created with a saved
 * category.
 */
package com.nordetra.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.MenuHost;
import androidx.core.view.MenuProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.CategoryNameRepository;
import app.repository.CategoryRepository;
import app.repository.ConfiguracionRepository;
import app.repository.PostRepository;

import services.AdProvider;
import services.Analytics;

import callback.ResultCallback;
import app.loaders.BreakingNewsLoader;
import config.AppFlags;
import app.core.AppPreferences;
import app.core.DarkModeUtil;
import app.services.PostMapper;
import dto.PostDto;
import events.AppBackgroundEvent;
import events.CategoriesUpdatedEvent;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.google.android.material.tabs.TabLayout;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Category;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Post;
import com.nordetra.services.network.BreakingNewsService;
import com.nordetra.services.network.types.ServerError;
import com.nordetra.ui.adapters.BreakingNewsAdapter;
import com.nordetra.ui.views.DiariosVideoPlayer;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import ads.NativeAdModel;

public class BreakingNewsFragment extends Fragment {

    @Inject
    Analytics screenTracker;

    @Inject
    ConfiguracionRepository configurationRepository;

    @Inject
    CategoryRepository categoryRepository;

    @Inject
    PostRepository postCache;

    @Inject
    AppPreferences imagePreferences;

    @Inject
    AdProvider nativeAdLoader;

    @Inject
    protected CategoryNameRepository categoryNameRepository;

    @Inject
    PostMapper postMapper;

    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    SwipyRefreshLayout refreshLayout;

    /**
     * Set by startNewsRequest and cleared by the fetch callbacks or when there is no category;
     * while set, the scroll, pull-to-refresh and minute-timer triggers start nothing.
     */
    private boolean loading;
    /**
     * Selected category; while null, startNewsRequest fetches nothing and only resets the spinner.
     */
    Long categoryId;
    /**
     * Millis of the last background or foreground event, or of the restored save; onAppStateChange
     * compares against it for the five-minute reload.
     */
    long lastUpdateTime;
    Configuracion configuration;
    TextView moreNewsView;

    private Menu menu;
    private Timer timer;
    private Timer moreNewsTimer = null;
    private BreakingNewsAdapter adapter;
    /**
     * Index in newsItems where flushPendingItems puts the next ad; it grows by adInterval for each
     * placed ad.
     */
    private int nextAdPosition;
    /**
     * One less than the configured ad gap; at zero or below, showNativeAds loads no ads.
     */
    private int adInterval;
    /**
     * Posts and ads in display order; flushPendingItems hands this whole list to the adapter, so
     * appends and prepends must keep it in step with the adapter.
     */
    private final List newsItems = new ArrayList();
    /**
     * Ads that are loaded but not yet placed; emptied by flushPendingItems and clearFeed.
     */
    private final List pendingItems = new ArrayList();

    /**
     * Paging trigger: reaching the end of the list loads older posts, and a fast upward fling
     * while the first row is shown loads newer ones.
     */
    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        // Last state seen, so onScrolled can tell a fling (SETTLING) from a drag.
        private int scrollState = 0;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            scrollState = newState;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            int totalItemCount = layoutManager.getItemCount();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();

            if (!loading) {
                // The end is reached when the first visible index plus the visible count covers
                // every item; for example, first 7 with 3 visible of 10 loads older posts. An
                // empty layout (index -1) and lists under five items never page.
                if ((firstVisibleItem + visibleItemCount >= totalItemCount) && firstVisibleItem >= 0 && totalItemCount >= 5) {
                    requestNewsPage(categoryId, true);
                } else {
                    // a fling upwards while the first item is shown asks for newer posts
                    float scrollDist = DarkModeUtil.convertDimension(dy, getContext());
                    if (scrollState == RecyclerView.SCROLL_STATE_SETTLING && firstVisibleItem == 0 && scrollDist < -20) {
                        startNewsRequest(categoryId, false, false);
                    }
                }
            }
        }
    };

    /**
     * Key of the request in flight; the callbacks reset it to empty for the current category so
     * the same page can be asked for again later.
     */
    private String lastRequestKey = "";

    private void requestNewsPage(Long categoryId, boolean loadOlder) {
        startNewsRequest(categoryId, loadOlder, false);
    }

    /**
     * Shows the spinner at the edge being loaded and picks the anchor: the last post for older,
     * the first post for newer, and none for an empty list, so the server returns the newest page.
     * A true scrollToTop means the user is scrolled down, so new posts only raise the pill.
     */
    private void startNewsRequest(Long categoryId, boolean loadOlder, boolean scrollToTop) {
        loading = true;
        refreshLayout.setDirection(loadOlder ? SwipyRefreshLayoutDirection.BOTTOM : SwipyRefreshLayoutDirection.TOP);
        refreshLayout.post(new Runnable() {
            public void run() {
                refreshLayout.setRefreshing(true);
            }
        });

        Post anchorPost = null;
        if (!adapter.hasNoPosts()) {
            anchorPost = loadOlder ? adapter.getLastPost() : adapter.getFirstPost();
        }

        // Without a category nothing is fetched, so loading and the spinner are reset here instead
        // of in a callback.
        if (categoryId != null) {
            fetchPosts(categoryId, loadOlder, anchorPost, scrollToTop);
        } else {
            loading = false;
            refreshLayout.post(() -> refreshLayout.setRefreshing(false));
        }
    }

    /**
     * Asks the service for posts after the anchor's published date (newer) or before it (older),
     * together with the anchor's hash; a key equal to the pending one returns without fetching.
     */
    private void fetchPosts(final Long categoryId, final boolean loadOlder, Post anchorPost, final boolean scrollToTop) {
        // For example, category 4, loading newer, anchor id 12 gives "Cat-4-Direc-1-Post-12"; with
        // no anchor, the post part is 0.
        String requestKey = buildRequestKey(categoryId, loadOlder, anchorPost);

        if (lastRequestKey.equals(requestKey)) {
            return;
        }
        lastRequestKey = requestKey;

        String afterDate = null;
        String beforeDate = null;
        String hash = null;

        if (anchorPost != null) {
            hash = anchorPost.getHash();
            String postDate = anchorPost.getPublishedDateString();
            if (!loadOlder) {
                afterDate = postDate;
            } else {
                beforeDate = postDate;
            }
        }

        BreakingNewsService.getInstance().fetchPosts(categoryId.toString(), afterDate, beforeDate, hash, new ResultCallback<List<PostDto>, ServerError>() {
            @Override
            public void onSuccess(final List<PostDto> records) {
                // A reply for a category that is no longer selected is dropped and keeps
                // lastRequestKey; only loading and the spinner are reset.
                if (categoryId.equals(BreakingNewsFragment.this.categoryId)) {
                    List<Post> posts = postMapper.map(records);
                    try {
                        // An empty list or an older page is always added. Newer posts over a
                        // filled list are prepended only when the user is at the top; otherwise
                        // they are not added and only the pill is shown.
                        if (adapter.hasNoPosts() || loadOlder) {
                            if (loadOlder) {
                                appendItems(posts);
                                // Nudges the list down by 50 (converted by convertDimension) so
                                // the added rows come into view; the prepend branches nudge up
                                // instead.
                                recyclerView.smoothScrollBy(0, DarkModeUtil.convertDimension(50, getContext()));
                            } else {
                                prependItems(posts);
                                recyclerView.smoothScrollBy(0, -DarkModeUtil.convertDimension(50, getContext()));
                            }
                        } else {
                            if (posts.size() > 0) {
                                if (scrollToTop) {
                                    // These posts are discarded; tapping the pill reruns the
                                    // request without scrollToTop, so they get prepended then.
                                    scheduleMoreNewsHide(posts.size());
                                } else {
                                    prependItems(posts);
                                    recyclerView.smoothScrollBy(0, -DarkModeUtil.convertDimension(50, getContext()));
                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        posts.clear();
                    }
                    // Cleared after a handled reply, so a later identical request (same anchor) is
                    // not treated as a duplicate.
                    lastRequestKey = "";
                }
                loading = false;
                refreshLayout.setRefreshing(false);
            }

            @Override
            public void onError(ServerError error) {
                loading = false;
                refreshLayout.setRefreshing(false);
                if (categoryId.equals(BreakingNewsFragment.this.categoryId)) {
                    lastRequestKey = "";
                }
            }
        });
    }

    /**
     * Requests ads for the first configured ad unit id, only when ads are enabled, ids exist and
     * adInterval is positive. Each loaded ad waits in pendingItems until onFinished places the
     * batch.
     */
    private void showNativeAds() {
        if (configuration != null && configuration.getBreakingnewsNativeAdsEnabled()) {
            if (configuration.getBreakingnewsNativeAdsIds() != null && configuration.getBreakingnewsNativeAdsIds().size() > 0) {
                if (adInterval > 0) {
                    nativeAdLoader.loadAd(getActivity(), (String) configuration.getBreakingnewsNativeAdsIds().get(0), 5, new AdProvider.AdLoadListener() {
                        @Override
                        public void onAdLoaded(NativeAdModel adModel) {
                            pendingItems.add(adModel);
                        }

                        @Override
                        public void onFinished() {
                            flushPendingItems();
                        }
                    });
                }
            }
        }
    }

    /**
     * Keeps newsItems and the adapter in step and starts a new ad load for every added page.
     */
    private void appendItems(List posts) {
        newsItems.addAll(posts);
        showNativeAds();
        adapter.appendItems(posts);
    }

    private void prependItems(List posts) {
        newsItems.addAll(0, posts);
        showNativeAds();
        adapter.prependItems(posts);
    }

    /**
     * Inserts pending ads into newsItems at nextAdPosition, then every adInterval further on, and
     * replaces the adapter's content. For example, with gap 5, onCreate gives adInterval 4 and
     * start 3; three ads over 20 items land at 3, 7 and 11.
     */
    private void flushPendingItems() {
        if (pendingItems.size() <= 0) {
            return;
        }
        // Taken once before inserting, so placed ads do not stretch the range; ads whose slot is
        // at or past this count stay unplaced.
        final int totalItems = adapter.countItems();

        for (int index = 0, last = pendingItems.size(); index < last; index++) {
            if (nextAdPosition >= totalItems) {
                break;
            }
            newsItems.add(nextAdPosition, pendingItems.get(index));
            nextAdPosition += adInterval;
        }

        adapter.replaceItems(newsItems);
        adapter.notifyDataSetChanged();
        // onDestroy releases only the ads the adapter holds, so ads that found no slot are
        // destroyed here before the queue is cleared.
        for (Object unplaced : pendingItems) {
            if (!newsItems.contains(unplaced)) {
                ((NativeAdModel) unplaced).destroy();
            }
        }
        pendingItems.clear();
    }

    /**
     * Keeps the selection on a cached category, falling back to the first one when none matches,
     * then asks for the newest page; with needsRefreshLoad the feed is emptied first. Does nothing
     * when no categories are cached.
     */
    private void validateCategorySelection(final boolean needsRefreshLoad) {
        List cachedCategories = categoryRepository.findAll();
        if (cachedCategories.size() > 0) {
            boolean needsToUpdateCategory = true;

            try {
                if (categoryId != null) {
                    for (Object categoryObject : cachedCategories) {
                        Category category = (Category) categoryObject;
                        if (category.getId().equals(categoryId)) {
                            needsToUpdateCategory = false;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (needsToUpdateCategory) {
                categoryId = ((Category) cachedCategories.get(0)).getId();
            }

            if (needsRefreshLoad) {
                clearFeed();
            }
            requestNewsPage(categoryId, false);
        }
    }

    private String buildRequestKey(Long categoryId, boolean loadOlder, Post anchor) {
        return String.format("Cat-%d-Direc-%d-Post-%d",
                categoryId,
                loadOlder ? 0 : 1,
                anchor != null ? anchor.getId() : 0L);
    }

    /**
     * Resets the ad slot to the configured gap minus one, or to 0 without a configuration, and
     * empties both lists and the adapter.
     */
    private void clearFeed() {
        nextAdPosition = configuration != null ? (configuration.getBreakingnewsNativeAdsGap() - 1) : 0;
        pendingItems.clear();
        newsItems.clear();
        adapter.clearItems();
    }

    /**
     * Rebuilds the tabs and selects the current category's tab, or the first tab when none
     * matches. The listener is attached after that select, so the select does not clear and
     * refetch; validateCategorySelection does the load instead.
     */
    private void setupCategoryTabs(final List categories) {
        TabLayout tabLayout = getView().findViewById(R.id.tl_categories);
        tabLayout.setVisibility(View.VISIBLE);
        // updated categories replace the tabs and their listener
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.removeAllTabs();

        int selectedIndex = 0;
        int index = 0;
        for (Object object : categories) {
            Category category = (Category) object;
            tabLayout.addTab(tabLayout.newTab().setText(category.getTranslatedName(categoryNameRepository)));
            if (categoryId != null && category.getId().equals(categoryId)) {
                selectedIndex = index;
            }
            index++;
        }

        // With no categories, getTabAt(0) returns null and the resulting exception is swallowed.
        try {
            tabLayout.getTabAt(selectedIndex).select();
        } catch (Exception ignore) {

        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pill refers to the previous category's posts, so it is hidden on a switch.
                moreNewsView.setVisibility(View.GONE);
                Category category = (Category) categories.get(tab.getPosition());
                categoryId = category.getId();
                clearFeed();
                showNativeAds();
                requestNewsPage(categoryId, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                recyclerView.scrollToPosition(0);
                requestNewsPage(categoryId, false);
            }
        });
        validateCategorySelection(false);
    }

    /**
     * An empty cache starts a BreakingNewsLoader, and no tabs are built here; otherwise the tabs
     * are built from the cache at once.
     */
    private void loadCategoriesAndTabs() {
        List categories = categoryRepository.findAll();
        if (categories.isEmpty()) {
            BreakingNewsLoader loader = new BreakingNewsLoader();
            loader.execute(null);
        } else {
            setupCategoryTabs(categories);
        }
    }

    /**
     * Keeps the menu icon, the stored preference and the adapter in agreement.
     */
    private void applyImagesEnabled(boolean isChecked) {
        applyPictureMenuState(isChecked);
        imagePreferences.setBreakingNewsShowImages(isChecked);
        adapter.setShowMedia(isChecked);
    }

    /**
     * Shows the pill and replaces any earlier timer, so the 10-second hide countdown restarts on
     * each new batch.
     */
    private void scheduleMoreNewsHide(int moreItems) {
        if (moreNewsTimer != null) {
            moreNewsTimer.cancel();
        }
        moreNewsView.setVisibility(View.VISIBLE);
        moreNewsTimer = new Timer();
        moreNewsTimer.schedule(new HideMoreNewsTask(this), 10000);
    }

    /**
     * Only one of the two picture items is visible: i_pic_on while images are shown, i_pic_off
     * otherwise; tapping the visible one flips the state. Does nothing before the menu is created.
     */
    private void applyPictureMenuState(boolean isChecked) {
        if (menu != null) {
            if (isChecked) {
                menu.findItem(R.id.i_pic_off).setVisible(false);
                menu.findItem(R.id.i_pic_on).setVisible(true);
            } else {
                menu.findItem(R.id.i_pic_on).setVisible(false);
                menu.findItem(R.id.i_pic_off).setVisible(true);
            }
        }
    }

    /**
     * Card width is the screen width minus twice spacing_big, and 65% of that in landscape. For
     * example, 1080 px with 32 px spacing gives 1016 in portrait; 1920 px in landscape gives
     * round(1856 × 0.65) = 1206.
     */
    private int computeItemWidth() {
        Point displaySize = new Point();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getSize(displaySize);

        int maxWidth = displaySize.x - Math.round(getResources().getDimension(R.dimen.spacing_big) * 2.0F);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return maxWidth;
        }
        return Math.round(maxWidth * 0.65F);
    }

    /**
     * A return to the foreground more than five minutes (300000 ms) after the last event clears
     * and reloads the feed. Every event, whether to background or foreground, resets the clock.
     */
    @Subscribe
    public void onAppStateChange(AppBackgroundEvent event) {
        if (!event.background) {
            if (System.currentTimeMillis() - lastUpdateTime > 300000L) {
                validateCategorySelection(true);
            }
        }
        lastUpdateTime = System.currentTimeMillis();
    }

    @Subscribe
    public void onCategoriesUpdateEvent(CategoriesUpdatedEvent event) {
        List categories = categoryRepository.findAll();
        setupCategoryTabs(categories);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (adapter != null) {
            adapter.setCardWidth(computeItemWidth());
        }
    }

    /**
     * Injection must come before any field use. The EventBus registration made here is undone in
     * onDestroy. Expects at least one stored configuration.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DiariosApplication.getInstance().getAppComponent().inject(this);
        EventBus.getDefault().register(this);
        lastUpdateTime = System.currentTimeMillis();

        List configurations = configurationRepository.findAll();
        configuration = (Configuracion) configurations.get(0);

        // For example, a configured gap of 5 gives adInterval 4, and the first ad goes at index 3.
        adInterval = configuration != null ? (configuration.getBreakingnewsNativeAdsGap() - 1) : 0;
        nextAdPosition = adInterval - 1;

        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        // Media is offered when careta is disabled or AppFlags.forceMedia is set; the same test
        // guards the image menu and preference.
        adapter = new BreakingNewsAdapter((configuration != null && !configuration.getCaretaEnabled()) || AppFlags.forceMedia, computeItemWidth());
        showNativeAds();

        // A saved category restores the posts cached in onSaveInstanceState, the save time and the
        // scroll position; a saved 0 means no category and restores nothing.
        if (savedInstanceState != null) {
            long savedCategory = savedInstanceState.getLong("CATEGORY", 0);
            if (savedCategory != 0) {
                categoryId = savedCategory;
                List posts = postCache.findByCategoryId(categoryId);
                appendItems(posts);

                lastUpdateTime = savedInstanceState.getLong("TIME");
                layoutManager.onRestoreInstanceState(savedInstanceState.getParcelable("LAYOUT"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_breaking_news, container, false);
        recyclerView = fragmentView.findViewById(R.id.list);
        moreNewsView = fragmentView.findViewById(R.id.more_news);
        return fragmentView;
    }

    /**
     * Stops both timers and destroys the ads the adapter still holds.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
        if (moreNewsTimer != null) {
            moreNewsTimer.cancel();
        }
        final List<NativeAdModel> models = adapter.getNativeAds();
        for (NativeAdModel model : models) {
            model.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // the next view starts its own timer and takes the layout manager
        timer.cancel();
        recyclerView.setLayoutManager(null);
        super.onDestroyView();
    }

    /**
     * Releases all videos when the player has a media interface; errors are only printed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (JZMediaManager.instance().jzMediaInterface != null) {
                JZVideoPlayer.releaseAllVideos();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        screenTracker.trackScreen(getActivity(), "Ultimas_noticias");
    }

    /**
     * Stores 0 for no category, matching the check in onCreate. The post cache is replaced by the
     * adapter's current posts.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong("CATEGORY", categoryId != null ? categoryId : 0);
        outState.putLong("TIME", System.currentTimeMillis());
        outState.putParcelable("LAYOUT", layoutManager.onSaveInstanceState());
        postCache.deleteAll();
        postCache.updateAll(adapter.getPosts());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = getView().findViewById(R.id.swipyrefreshlayout);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        if ((configuration != null && !configuration.getCaretaEnabled()) || AppFlags.forceMedia) {
            adapter.setShowMedia(imagePreferences.isShowBreakingNewsImages());
        }

        // A playing row that scrolls off moves its video to a tiny window; when a row with the
        // same URL comes back, backPress returns the video from the tiny window.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                JZVideoPlayer last = JZVideoPlayerManager.getCurrentJzvd();
                if (last != null && last.currentScreen == JZVideoPlayer.SCREEN_WINDOW_TINY) {
                    DiariosVideoPlayer jzVideoPlayer = view.findViewById(R.id.videoplayer);
                    Object tag = last.getCurrentUrl();
                    if (tag != null && jzVideoPlayer != null && tag.equals(jzVideoPlayer.getCurrentUrl())) {
                        JZVideoPlayer.backPress();
                    }
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                DiariosVideoPlayer jzVideoPlayer = view.findViewById(R.id.videoplayer);
                if (jzVideoPlayer != null && jzVideoPlayer.isCurrentPlay() && jzVideoPlayer.isVideoPlaying()) {
                    jzVideoPlayer.startWindowTiny();
                }
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        // The pull direction chooses the page: from the bottom loads older posts, from the top
        // loads newer ones.
        refreshLayout.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                if (!loading) {
                    requestNewsPage(categoryId, direction == SwipyRefreshLayoutDirection.BOTTOM);
                }
            }
        });

        // Fetches newer posts without scrollToTop, so they are prepended. After 300 ms it scrolls
        // to the top and hides the pill on the UI thread, if the activity is still attached; the
        // one-shot timer cancels itself.
        moreNewsView.setOnClickListener(v -> {
            startNewsRequest(categoryId, false, false);
            Timer reloadTimer = new Timer();
            reloadTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    reloadTimer.cancel();
                    final Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new Runnable() {
                            public void run() {
                                recyclerView.scrollToPosition(0);
                                moreNewsView.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            }, 300);
        });

        // newer posts are looked for every minute: at the top they are added, further down the pill offers them
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                final Activity activity = getActivity();
                if (activity != null) {
                    activity.runOnUiThread(() -> {
                        if (!loading) {
                            // Any first visible index above 0 means the user is scrolled down, so
                            // new posts only raise the pill.
                            startNewsRequest(categoryId, false, layoutManager.findFirstVisibleItemPosition() > 0);
                        }
                    });
                }
            }
        }, DateUtils.MINUTE_IN_MILLIS, DateUtils.MINUTE_IN_MILLIS);

        loadCategoriesAndTabs();

        // The provider is tied to the view lifecycle, so it is removed with the view. Without
        // media the menu stays cleared, this.menu stays null and applyPictureMenuState does
        // nothing.
        MenuHost activity = getActivity();
        if (activity != null) {
            activity.addMenuProvider(new MenuProvider() {
                @Override
                public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
                    menu.clear();

                    if ((configuration != null && !configuration.getCaretaEnabled()) || AppFlags.forceMedia) {
                        BreakingNewsFragment.this.menu = menu;
                        menuInflater.inflate(R.menu.menu_breakingnews, menu);

                        boolean showImages = imagePreferences.isShowBreakingNewsImages();
                        applyPictureMenuState(showImages);
                    }
                }

                @Override
                public boolean onMenuItemSelected(@NonNull MenuItem item) {
                    int id = item.getItemId();
                    if (id == R.id.i_pic_on) {
                        applyImagesEnabled(false);
                        return true;
                    }
                    if (id == R.id.i_pic_off) {
                        applyImagesEnabled(true);
                        return true;
                    }
                    return false;
                }
            }, getViewLifecycleOwner());
        }
    }
}
