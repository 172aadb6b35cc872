/*
 * Home screen: a toolbar, a bottom tab bar that swaps one content fragment, and an optional
 * banner, all shaped by the first stored Configuracion row. That row decides which tabs stay and
 * whether a banner loads; without it, the breaking news and covers tabs are removed and no banner
 * loads. Once the tab bar is attached, a first-run tour chains balloons over the tabs and the
 * settings icon, driven by flags in AppPreferences. The banner follows the activity's resume,
 * pause and destroy.
 */
package com.nordetra.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nordetra.DiariosApplication;
import com.nordetra.about.AboutActivity;
import com.nordetra.domain.Configuracion;
import com.nordetra.ui.fragments.BreakingNewsFragment;
import com.nordetra.ui.fragments.CoversFragment;
import com.nordetra.ui.fragments.EstanteriaFragment;
import com.nordetra.ui.fragments.SearchNewspapersFragment;
import com.nordetra.ui.views.BannerContainer;
import com.tachanfil.nederlandsekranten.R;

import javax.inject.Inject;

import app.core.AppPreferences;
import app.core.IntentFactory;
import app.core.TourBalloons;
import app.repository.ConfiguracionRepository;
import app.repository.IdiomaRepository;

import services.AdProvider;

public class MenuPrincipalActivity extends DiariosActivity {

    /**
     * Preference keys for the tour's three flags, one per balloon.
     */
    public static final String BALLOON_BREAKING_NEWS = "breaking_news";
    public static final String BALLOON_SEARCH = "search";
    public static final String BALLOON_SETTINGS = "settings";

    @Inject
    public AppPreferences preferences;

    @Inject
    public IntentFactory intentFactory;

    @Inject
    public AdProvider adProvider;

    @Inject
    public IdiomaRepository idiomaRepository;

    @Inject
    public ConfiguracionRepository configuracionRepository;

    public Toolbar toolbar;
    public BottomNavigationView bottomNavigation;
    public BannerContainer bannerContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_principal);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);

        // the toolbar's navigation icon leads to the About screen
        toolbar = findViewById(R.id.toolbar_menu_principal);
        setToolbar(toolbar, android.R.drawable.ic_menu_info_details);
        toolbar.setNavigationContentDescription(R.string.menu_about);

        // Any failure reading the first row, including an empty table, leaves configuracion null,
        // which the checks below treat as every feature off.
        Configuracion configuracion = null;
        try {
            configuracion = configuracionRepository.findAll().get(0);
        } catch (Exception ignored) {
        }

        bottomNavigation = findViewById(R.id.bnv_menu_principal);
        Menu tabs = bottomNavigation.getMenu();
        if (configuracion == null || !configuracion.getBreakingnewsEnabled()) {
            tabs.removeItem(R.id.tab_breaking_news);
        }
        if (configuracion == null || !configuracion.getPortadasEnabled()) {
            tabs.removeItem(R.id.tab_covers);
        }
        bottomNavigation.setOnItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // With a reselect listener set, tapping the current tab comes here and does nothing,
        // instead of rebuilding its fragment.
        bottomNavigation.setOnItemReselectedListener(item -> {
        });
        // Only on a first start; after recreation the fragment manager restores the fragment that
        // was showing.
        if (savedInstanceState == null) {
            showTab(R.id.tab_shelves);
        }

        bannerContainer = findViewById(R.id.bc_menu_principal_banner);
        if (configuracion != null && configuracion.getAdDetailHomeEnabled()) {
            bannerContainer.loadBanner(adProvider, configuracion.getAdDetailHome());
        }

        // View.post defers the tour until the tab bar is attached to the window, so the balloons
        // have their anchors.
        bottomNavigation.post(this::startTour);
    }

    /**
     * Builds a new fragment on every call and replaces the content with it; any id other than the
     * three checked, such as tab_shelves, gets the shelves fragment.
     */
    public final void showTab(int tabId) {
        Fragment fragment;
        if (tabId == R.id.tab_breaking_news) {
            fragment = new BreakingNewsFragment();
        } else if (tabId == R.id.tab_covers) {
            fragment = new CoversFragment();
        } else if (tabId == R.id.tab_search) {
            fragment = SearchNewspapersFragment.newInstance();
        } else {
            fragment = new EstanteriaFragment();
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_menu_principal_content, fragment)
                .commit();
    }

    /**
     * First-run tour: breaking news tab, search tab, then the settings icon; each balloon is shown once.
     */
    public final void startTour() {
        // The posted call can arrive after the activity has started finishing; in that case no
        // balloon is shown.
        if (isFinishing()) {
            return;
        }
        // The chain is built back to front. Each step is a click listener that clears its flag and
        // then shows its balloon with the next step as its continuation. A step is created only
        // while isBalloonShown still reports true for its key.
        View.OnClickListener settingsStep = null;
        if (preferences.isBalloonShown(BALLOON_SETTINGS)) {
            settingsStep = v -> {
                preferences.setBalloonShown(BALLOON_SETTINGS, false);
                TourBalloons.showSettingsTour(this, this, null, toolbar, false);
            };
        }
        // With the search flag already cleared, searchStep is the settings step itself, so the
        // chain skips search.
        View.OnClickListener searchStep = settingsStep;
        if (preferences.isBalloonShown(BALLOON_SEARCH)) {
            // settingsStep is reassigned above, so the lambda captures this final copy; the last
            // argument is true only when a later step exists.
            final View.OnClickListener next = settingsStep;
            searchStep = v -> {
                preferences.setBalloonShown(BALLOON_SEARCH, false);
                TourBalloons.showSearchTour(this, this, next, bottomNavigation, next != null);
            };
        }
        // The breaking news balloon needs its tab, which onCreate may have removed. For example,
        // with all three flags set and the tab present, the tour shows breaking news, then search,
        // then settings. With the tab gone, the search step is started directly with a null view,
        // and with only the settings flag set, that step starts directly.
        if (bottomNavigation.getMenu().findItem(R.id.tab_breaking_news) != null
                && preferences.isBalloonShown(BALLOON_BREAKING_NEWS)) {
            preferences.setBalloonShown(BALLOON_BREAKING_NEWS, false);
            TourBalloons.showBreakingNewsTour(this, this, searchStep, bottomNavigation, searchStep != null);
        } else if (searchStep != null) {
            searchStep.onClick(null);
        }
    }

    /**
     * Back closes the home screen outright.
     */
    @Override
    public void handleBackPressed() {
        finish();
    }

    @Override
    public void redirect() {
        startActivity(new Intent(this, AboutActivity.class));
    }

    @Override
    public void onResume() {
        super.onResume();
        bannerContainer.resumeBanner();
    }

    @Override
    public void onPause() {
        // The banner is paused before the superclass pause, and below it is destroyed before the
        // superclass destroy.
        bannerContainer.pauseBanner();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        bannerContainer.destroyBanner();
        super.onDestroy();
    }
}
