/*
 * Dagger module that creates the app-wide services. Each provide method returns a new instance,
 * and none of them uses the DiariosApplication passed to the constructor.
 */
package app.modules;

import app.services.AppRepository;
import app.services.ApplicationService;

import com.nordetra.DiariosApplication;

import services.AdProvider;
import services.Analytics;

@dagger.Module
public class AppComponent {

    public final DiariosApplication application;

    public AppComponent(DiariosApplication application) {
        this.application = application;
    }

    public ApplicationService provideApplicationService() {
        return new ApplicationService();
    }

    public Analytics provideAnalytics() {
        return new Analytics();
    }

    public AdProvider provideAdProvider() {
        return new AdProvider();
    }

    public AppRepository provideAppRepository() {
        return new AppRepository();
    }
}
