/*
 * Screen showing the app version and a list of about sections for feedback, rating, sharing, info
 * and other apps. onCreate plays the slide-in animation, inflates the layout and injects this
 * activity through the app component. It then builds the version label and the section list;
 * injection must precede setupSections because the sections take intentFactory. Back and the
 * toolbar redirect both play the reverse slide animation; the redirect also navigates home.
 */
package com.nordetra.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.ui.activities.DiariosActivity;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import adapters.AboutSectionsAdapter;

import config.AppFlags;

import app.core.IntentFactory;

import navigation.HomeNavigator;

import sections.AppsSection;
import sections.FeedbackSection;
import sections.InfoSection;
import sections.RatingSection;
import sections.SharingSection;

import services.Analytics;

public class AboutActivity extends DiariosActivity {

    public IntentFactory intentFactory;

    public Analytics analytics;

    public TextView version;
    public List sections;
    public RecyclerView sectionsView;

    public RecyclerView.Adapter sectionsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        setContentView(R.layout.activity_about);
        ((DiariosApplication) getApplication()).getAppComponent().inject(this);
        setToolbar(findViewById(R.id.toolbar_acerca_de), R.drawable.ic_action_back);
        setupVersion();
        setupSections();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, so returning to this screen tracks it again.
        analytics.trackScreen(this, "AcercaDe");
    }

    @Override
    public void redirect() {
        HomeNavigator.navigateHome(this);
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    @Override
    public void handleBackPressed() {
        finish();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    public final void setupSections() {
        // The list shows sections in the order added here; each builder's build result is the item
        // handed to the adapter.
        sections = new ArrayList<>();
        sections.add((new FeedbackSection(intentFactory)).build());
        sections.add((new RatingSection(intentFactory)).build());
        sections.add((new SharingSection(intentFactory)).build());
        sections.add((new InfoSection()).build());
        sections.add((new AppsSection(intentFactory)).build());
        sectionsView = findViewById(R.id.rv_about_sections);
        sectionsView.setLayoutManager(new LinearLayoutManager(this));
        sectionsAdapter = new AboutSectionsAdapter(sections, this);
        sectionsView.setAdapter(sectionsAdapter);
        // The RecyclerView is made non-focusable, so it does not take focus itself.
        sectionsView.setFocusable(false);
    }

    public final void setupVersion() {
        version = findViewById(R.id.tv_version);
        try {
            DiariosApplication app = DiariosApplication.getInstance();
            // Formats about_version with versionName and the fixed number 623 as its two
            // arguments.
            String versionText = app
                    .getAppContext()
                    .getResources()
                    .getString(R.string.about_version, this.getString(R.string.versionName), 623);
            // Appends H when AppFlags.alternateBuild is set and G otherwise.
            version.setText(versionText + (AppFlags.alternateBuild ? "H" : "G"));
        } catch (Exception e) {
            // Any failure while building the text hides the label instead of showing partial text.
            version.setVisibility(View.GONE);
        }
    }
}
