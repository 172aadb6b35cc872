/*
 * Holds two injected fields, preferences and analytics, and has no behaviour of its own.
 */
package com.nordetra.welcome;

import app.core.AppPreferences;

import javax.inject.Inject;

import services.Analytics;

public class NewsWelcomeActivity {

    @Inject
    public AppPreferences preference;

    @Inject
    public Analytics analyticsService;
}
