/*
 * Dagger module for navigation and preference objects. Each provider method builds a new
 * IntentFactory or AppPreferences on every call.
 */
package app.modules;

import app.core.AppPreferences;
import app.core.IntentFactory;

import com.nordetra.DiariosApplication;

@dagger.Module
public class NavigationModule {

    public final DiariosApplication application;

    public NavigationModule(DiariosApplication application) {
        this.application = application;
    }

    public IntentFactory provideNavigator() {
        return new IntentFactory();
    }

    public AppPreferences providePreferences() {
        return new AppPreferences();
    }
}
