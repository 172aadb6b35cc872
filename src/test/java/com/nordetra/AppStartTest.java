/*
 * launch, follow and show form a chain. launch resolves the package's MAIN/LAUNCHER activity.
 * follow waits until a new start is recorded on the application or on the previous activity. show
 * builds and sets up the activity that was started, lets pending work run and prints the texts it
 * shows. Each test gets a fresh stub server from UiRig and stops it afterwards. The tests check
 * first-run seeding and welcome, routing by terms version and the terms page's error handling. One
 * test swaps in a server with nothing to serve and checks that the seeded data stays.
 */
package com.nordetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.ui.UiRig;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.SplashActivity;
import com.nordetra.ui.activities.TerminosActivity;
import com.nordetra.welcome.WelcomeActivity;
import com.tachanfil.nederlandsekranten.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import app.core.AppPreferences;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import stubserver.StubServer;

/**
 * The start, as a user meets it: the launcher's splash seeds the database and syncs it from the (stub) server,
 * then routes by the accepted terms version. Also the README's start command: it prints each screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    /**
     * Replaced in one test by a server over an empty directory; tearDown stops whichever is
     * current.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = UiRig.server();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstRunSeedsSyncsWelcomesThenShowsTheShelves() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        Activity welcome = follow(splash);
        assertTrue(welcome instanceof WelcomeActivity);
        // Bundled data is already stored when the welcome screen appears, before the sync has
        // delivered paper 60.
        assertFalse(new DiarioRepository().findAll().isEmpty());
        // the stub server's catalogue has a sports shelf and paper 60 that the bundled data lacks
        UiRig.await(() -> new DiarioRepository().findById(60L) != null);

        // Accepting leads to two more activity starts before the home screen, hence the two
        // follows.
        welcome.findViewById(R.id.btn_welcome_accept).performClick();
        Activity home = follow(follow(welcome));
        assertTrue(home instanceof MenuPrincipalActivity);
        // Accepting stores the configuration's terms version in the preferences.
        assertEquals(new ConfiguracionRepository().findAll().get(0).getTermsVersion(), new AppPreferences().getTermsVersion());
        RecyclerView shelves = home.findViewById(R.id.shelf);
        UiRig.await(() -> shelves.getAdapter() != null && shelves.getAdapter().getItemCount() > 0);
        // Either the Dutch or the English shelf name is accepted.
        assertTrue(texts(home).contains("Landelijk") || texts(home).contains("National"));
    }

    @Test
    public void outdatedTermsRouteToTheTermsScreenElseStraightHome() throws Exception {
        // A first run creates the configuration row the current version is read from.
        follow(launch());
        AppPreferences preferences = new AppPreferences();
        int current = new ConfiguracionRepository().findAll().get(0).getTermsVersion();

        // One below the current version routes to the terms screen with the accept flag set.
        preferences.setTermsVersion(current - 1);
        Activity terms = follow(launch());
        assertTrue(terms instanceof TerminosActivity);
        assertTrue(terms.getIntent().getBooleanExtra("INTENT_SHOULD_ACCEPT_TERMS", false));
        // a part of the terms page that fails to load leaves the page; the page itself failing blanks it
        WebView page = terms.findViewById(R.id.wv_sitio);
        String termsPage = shadowOf(page).getLastLoadedUrl();
        WebViewClient client = shadowOf(page).getWebViewClient();
        client.onReceivedError(page, UiRig.request("https://terms.newsreader.example/logo.png", false), null);
        assertEquals(termsPage, shadowOf(page).getLastLoadedUrl());
        assertNull(shadowOf(page).getLastLoadDataWithBaseURL());
        client.onReceivedError(page, UiRig.request(termsPage, true), null);
        assertNotNull(shadowOf(page).getLastLoadDataWithBaseURL());

        // With an equal version the launch goes straight to the home screen.
        preferences.setTermsVersion(current);
        assertTrue(follow(launch()) instanceof MenuPrincipalActivity);
    }

    @Test
    public void aServerErrorLeavesTheSeededDataInPlace() throws Exception {
        server.stop();
        // The replacement server is given an empty directory, so it has no catalogue to serve; the
        // start must still reach the welcome screen.
        Path empty = Files.createTempDirectory("no-data");
        server = UiRig.server(empty);
        assertTrue(follow(launch()) instanceof WelcomeActivity);
        // A fixed wait gives the background sync time to run before pending work is flushed, so
        // the checks below see its end state.
        Thread.sleep(500);
        UiRig.await(() -> true);
        assertNotNull(new DiarioRepository().findById(1L));
        // Seeded paper 1 and the shelves remain, and paper 60, which only the stub server's
        // catalogue has, never arrives.
        assertNull(new DiarioRepository().findById(60L));
        assertFalse(new EstanteRepository().findAll().isEmpty());
    }

    /** Starts the manifest's launcher activity. */
    private static Activity launch() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager picks whichever activity the manifest marks as
        // launcher.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        assertNotNull(launcher);
        return show(main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name));
    }

    /** Waits for the screen to start the next one, and shows that. */
    private static Activity follow(Activity from) throws Exception {
        // A start can be recorded on the application or on the activity that made it, so both
        // queues are polled.
        UiRig.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                || shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The application's queue is read first; the activity's queue is used only when that one
        // is empty.
        return show(next != null ? next : shadowOf(from).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Intent intent) throws Exception {
        // The class comes from the intent's component, so only explicit intents can be shown.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume and makes it visible, so
        // views exist before texts are collected.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        UiRig.await(() -> true);
        System.out.println("screen: " + type.getSimpleName() + " " + texts(activity));
        return activity;
    }

    /** The texts a user sees on the screen. */
    private static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not shown is skipped together with all its children, so only what is on
        // screen is listed.
        if (!view.isShown()) {
            return;
        }
        // Empty text views are left out; buttons are TextView subclasses, so their labels are
        // included too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
