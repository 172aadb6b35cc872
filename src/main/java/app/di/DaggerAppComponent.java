/*
 * Builds one object graph that hands shared repositories, mappers, preferences, navigation,
 * analytics and ad services to activities, fragments, views, adapters and loaders by setting their
 * fields after those objects already exist. A caller gets an AppComponentBuilder from builder(),
 * gives it the three modules, and build() returns an AppComponentImpl whose constructor wires one
 * memoizing provider per dependency. Each inject overload then pulls the values it needs from
 * those providers and passes them, one at a time, to the target's static member-injector setters.
 * Every provider caches its first result, so all targets injected by one component share the same
 * instances.
 */
package app.di;

import app.about.AboutActivityMembersInjector;
import app.adapters.BreakingNewsAdapterMembersInjector;
import app.adapters.FavoritesAdapter;
import app.adapters.FavoritesAdapterMembersInjector;
import app.adapters.NewspaperGridAdapter;
import app.adapters.NewspaperGridAdapterMembersInjector;
import app.adapters.NewspaperListAdapter;
import app.adapters.NewspaperListAdapterMembersInjector;
import app.adapters.NewspapersAdapter;
import app.adapters.NewspapersAdapterMembersInjector;
import app.services.IdiomaMapper;
import app.services.NombreEstanteMapper;
import app.services.FavoriteMapper;
import app.services.DiarioMapper;
import app.services.CategoryMapper;
import app.services.PostMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;
import app.services.CategoryNameMapper;
import app.config.ConfigView;
import app.config.ConfigViewMembersInjector;
import app.core.AppPreferences;
import app.core.IntentFactory;
import app.dialogs.DialogWidget;
import app.dialogs.DialogWidgetMembersInjector;
import com.nordetra.ui.fragments.BreakingNewsFragmentMembersInjector;
import app.fragments.CoversFragmentMembersInjector;
import app.fragments.EstanteriaFragmentMembersInjector;
import app.fragments.SearchNewspapersFragmentMembersInjector;
import app.loaders.BreakingNewsLoader;
import app.loaders.BreakingNewsLoaderMembersInjector;
import app.loaders.ConfiguracionLoader;
import app.loaders.ConfiguracionLoaderMembersInjector;
import app.loaders.DiariosLoader;
import app.loaders.DiariosLoaderMembersInjector;
import app.loaders.EstanteriaLoader;
import app.loaders.EstanteriaLoaderMembersInjector;
import app.loaders.EstantesLoader;
import app.loaders.EstantesLoaderMembersInjector;
import app.loaders.IdiomasLoader;
import app.loaders.IdiomasLoaderMembersInjector;
import app.main.DiariosApplicationMembersInjector;
import app.modules.IdiomaMapperFactory;
import app.modules.NombreEstanteMapperFactory;
import app.modules.AdProviderFactory;
import app.modules.AnalyticsFactory;
import app.modules.CategoryMapperFactory;
import app.modules.AppComponent;
import app.modules.ApplicationServiceFactory;
import app.modules.PostMapperFactory;
import app.modules.DiarioMapperFactory;
import app.modules.ConfigRepositoryFactory;
import app.modules.CategoryRepositoryFactory;
import app.modules.DiarioRepositoryFactory;
import app.modules.EstanteMapperFactory;
import app.modules.FavoriteRepositoryFactory;
import app.modules.IdiomaRepositoryFactory;
import app.modules.NavigationModule;
import app.modules.NavigatorFactory;
import app.modules.NombreEstanteRepositoryFactory;
import app.modules.ConfiguracionMapperFactory;
import app.modules.CategoryNameMapperFactory;
import app.modules.PostRepositoryFactory;
import app.modules.PreferencesFactory;
import app.modules.RepositoryFactory;
import app.modules.ServiceModule;
import app.modules.CategoryNameRepositoryFactory;
import app.modules.FavoriteMapperFactory;
import app.modules.EstanteRepositoryFactory;
import com.nordetra.setting.newspaper.AddNewspaperActivityMembersInjector;
import app.newspapers.NewspaperSettingsAdapter;
import app.newspapers.NewspaperSettingsAdapterMembersInjector;
import app.newspapers.NewspapersSettingsActivityMembersInjector;
import app.repository.CategoryNameRepository;
import app.repository.CategoryRepository;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.EstanteRepositoryMembersInjector;
import app.repository.FavoriteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;
import app.repository.PostRepository;
import services.AdProvider;
import services.Analytics;
import app.services.AppRepository;
import app.services.ApplicationService;
import app.settings.SettingsActivityMembersInjector;
import app.shelves.AddShelfActivityMembersInjector;
import app.shelves.ShelfSettingsAdapter;
import app.shelves.ShelfSettingsAdapterMembersInjector;
import app.shelves.ShelvesSettingsActivityMembersInjector;
import app.util.FavoritesActivityInjector;
import app.util.MenuPrincipalActivityInjector;
import app.util.SplashActivityInjector;
import app.util.TerminosActivityInjector;
import app.util.VistaDiarioActivityInjector;
import app.util.VistaWebActivityInjector;
import app.views.AddNewspaperWidgetViewMembersInjector;
import app.views.EstanteViewMembersInjector;
import app.views.EstanteriaViewMembersInjector;
import app.views.NewsstandViewMembersInjector;

import com.nordetra.DiariosApplication;
import com.nordetra.about.AboutActivity;
import com.nordetra.setting.SettingsActivity;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.setting.newspaper.NewspapersSettingsActivity;
import com.nordetra.setting.shelf.AddShelfActivity;
import com.nordetra.setting.shelf.ShelvesSettingsActivity;
import com.nordetra.ui.activities.FavoritesActivity;
import com.nordetra.ui.activities.MenuPrincipalActivity;
import com.nordetra.ui.activities.SplashActivity;
import com.nordetra.ui.activities.TerminosActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.nordetra.ui.activities.VistaWebActivity;
import com.nordetra.ui.adapters.BreakingNewsAdapter;
import com.nordetra.ui.fragments.BreakingNewsFragment;
import com.nordetra.ui.fragments.CoversFragment;
import com.nordetra.ui.fragments.EstanteriaFragment;
import com.nordetra.ui.fragments.SearchNewspapersFragment;
import com.nordetra.ui.views.AddNewspaperWidgetView;
import com.nordetra.ui.views.EstanteView;
import com.nordetra.ui.views.EstanteriaView;
import com.nordetra.ui.views.NewsstandView;
import com.nordetra.welcome.NewsWelcomeActivity;
import com.nordetra.welcome.NewsWelcomeActivity_MembersInjector;
import com.nordetra.welcome.WelcomeActivity;
import com.nordetra.welcome.WelcomeActivity_MembersInjector;
import com.nordetra.welcome.WelcomeShelvesAdapter;
import com.nordetra.welcome.WelcomeShelvesAdapter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds no state of its own and only exposes builder() alongside the nested component and builder
 * types; being abstract, it cannot be instantiated directly.
 */
@DaggerGenerated
public abstract class DaggerAppComponent {
  /**
   * Returns a new builder on each call, so two calls lead, after build(), to two independent
   * components whose cached instances are never shared.
   */
  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Keeps one provider per dependency and implements every ComponentInjector overload by copying
   * provider values into the target. All providers are assigned during construction, so the
   * component can inject as soon as it exists. The fields are public and not final, so reassigning
   * one afterwards changes what every later injection receives.
   */
  public static final class AppComponentImpl implements ComponentInjector {
    /**
     * These providers are raw types, so get() returns Object and every use below casts it; if a
     * module factory produced some other type, the cast would throw ClassCastException at
     * injection time, not at build time. This one is fed by the AppComponent module and is read
     * only when injecting DiariosApplication.
     */
    public Provider applicationService;

    /**
     * Supplies the ConfiguracionRepository. It is cast and injected under that type into more than
     * a dozen targets, including the splash, welcome, menu, settings, terms and both breaking-news
     * injections.
     */
    public Provider configuracionService;

    /**
     * Supplies the EstanteRepository read by the shelf screens, welcome adapters, splash, views
     * and EstantesLoader.
     */
    public Provider estanteService;

    /**
     * Supplies the NombreEstanteRepository; it also feeds injectEstanteRepository, so any
     * repository injected there shares this same instance.
     */
    public Provider nombreEstanteService;

    /**
     * Supplies the DiarioRepository and is read by eighteen inject methods, the most of any
     * provider here. Because of caching, for example, DiariosLoader, NewsstandView and an injected
     * EstanteRepository all end up holding one identical object.
     */
    public Provider newspaperService;

    public Provider configuracionMapper;

    /**
     * Supplies Analytics from the AppComponent module; each screen injected with it logs through
     * the same tracker instance.
     */
    public Provider analyticsService;

    public Provider diarioMapper;

    /**
     * Supplies AppPreferences and, like intentFactory, comes from the NavigationModule rather than
     * the ServiceModule.
     */
    public Provider preference;

    public Provider intentFactory;

    /**
     * Supplies the IdiomaRepository; its matching IdiomaMapper is kept separately in idiomaMapper
     * and is injected only into SplashActivity, VistaDiarioActivity and IdiomasLoader.
     */
    public Provider idiomaRepository;

    /**
     * Supplies AdProvider from the AppComponent module, read by the menu, both viewer activities,
     * the breaking-news fragment and its adapter.
     */
    public Provider adProvider;

    public Provider estanteMapper;

    public Provider nombreEstanteMapper;

    public Provider idiomaMapper;

    /**
     * Favorite repository and mapper travel together into VistaWebActivity and
     * VistaDiarioActivity. FavoritesActivity and FavoritesAdapter receive only the repository.
     */
    public Provider favoriteRepository;

    public Provider favoriteMapper;

    /**
     * Supplies AppRepository from the AppComponent module; EstanteriaFragment is the only target
     * that receives it.
     */
    public Provider appRepository;

    /**
     * The category, category-name, post and mapper providers below serve only the breaking-news
     * path. The fragment gets both category repositories plus the post repository and mapper,
     * while BreakingNewsLoader gets both category repositories and their two mappers.
     */
    public Provider categoryRepository;

    public Provider categoryNameRepository;

    public Provider postRepository;

    public Provider postMapper;

    public Provider categoryMapper;

    public Provider categoryNameMapper;

    public final AppComponentImpl self = this;

    /**
     * appModuleParam carries the NavigationModule, dataModuleParam the ServiceModule and
     * networkModuleParam the AppComponent module. initialize must run here, because every inject
     * method dereferences the provider fields and would throw NullPointerException if they were
     * still unset.
     */
    public AppComponentImpl(NavigationModule appModuleParam,
        ServiceModule dataModuleParam,
        AppComponent networkModuleParam) {
      initialize(appModuleParam, dataModuleParam, networkModuleParam);

    }

    /**
     * Sets four fields on the given activity and returns that same object. Each get() either
     * creates the dependency on first use or returns the instance cached by an earlier injection.
     * If a first get() throws, the setters already called stay applied and the rest are skipped,
     * leaving the target only partly injected.
     */
    public final WelcomeActivity injectWelcomeActivity(WelcomeActivity injectedInstance) {
      WelcomeActivity_MembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      WelcomeActivity_MembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      WelcomeActivity_MembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      WelcomeActivity_MembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      return injectedInstance;
    }

    /**
     * Gives the about screen navigation and analytics only; it receives no repository.
     */
    public final AboutActivity injectAboutActivity(AboutActivity injectedInstance) {
      AboutActivityMembersInjector.injectIntentFactory(injectedInstance, (IntentFactory) intentFactory.get());
      AboutActivityMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * The setter names here do not always echo the type: injectTracker receives Analytics,
     * injectFavoriteSaver receives the FavoriteMapper, and injectConfigurationStore receives the
     * ConfiguracionRepository from configuracionService.
     */
    public final VistaWebActivity injectVistaWebActivity(VistaWebActivity injectedInstance) {
      VistaWebActivityInjector.injectPreferences(injectedInstance, (AppPreferences) preference.get());
      VistaWebActivityInjector.injectIntentFactory(injectedInstance, (IntentFactory) intentFactory.get());
      VistaWebActivityInjector.injectTracker(injectedInstance, (Analytics) analyticsService.get());
      VistaWebActivityInjector.injectAdProvider(injectedInstance, (AdProvider) adProvider.get());
      VistaWebActivityInjector.injectFavoriteRepository(injectedInstance, (FavoriteRepository) favoriteRepository.get());
      VistaWebActivityInjector.injectIdiomaRepository(injectedInstance, (IdiomaRepository) idiomaRepository.get());
      VistaWebActivityInjector.injectConfigurationMapper(injectedInstance, (ConfiguracionMapper) configuracionMapper.get());
      VistaWebActivityInjector.injectFavoriteSaver(injectedInstance, (FavoriteMapper) favoriteMapper.get());
      VistaWebActivityInjector.injectConfigurationStore(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      return injectedInstance;
    }

    /**
     * IdiomaRepository is the only value the dialog receives.
     */
    public final DialogWidget injectDialogWidget(DialogWidget injectedInstance) {
      DialogWidgetMembersInjector.injectIdiomaRepository(injectedInstance, (IdiomaRepository) idiomaRepository.get());
      return injectedInstance;
    }

    /**
     * Fills an already constructed EstanteRepository with the cached NombreEstanteRepository and
     * DiarioRepository. Calling it again on the same object simply sets the same two instances a
     * second time.
     */
    public final EstanteRepository injectEstanteRepository(EstanteRepository injectedInstance) {
      EstanteRepositoryMembersInjector.injectNombreEstanteRepository(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      EstanteRepositoryMembersInjector.injectDiarioRepository(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * The widget view needs only AppPreferences.
     */
    public final AddNewspaperWidgetView injectAddNewspaperWidgetView(AddNewspaperWidgetView injectedInstance) {
      AddNewspaperWidgetViewMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      return injectedInstance;
    }

    /**
     * Supplies six dependencies: the configuration repository and its mapper, the three shelf and
     * newspaper repositories, and analytics.
     */
    public final AddNewspaperActivity injectAddNewspaperActivity(AddNewspaperActivity injectedInstance) {
      AddNewspaperActivityMembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      AddNewspaperActivityMembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      AddNewspaperActivityMembersInjector.injectNombreEstanteService(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      AddNewspaperActivityMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      AddNewspaperActivityMembersInjector.injectConfiguracionMapper(injectedInstance, (ConfiguracionMapper) configuracionMapper.get());
      AddNewspaperActivityMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * Same repositories as the add-newspaper screen minus the configuration pair, plus analytics.
     */
    public final AddShelfActivity injectAddShelfActivity(AddShelfActivity injectedInstance) {
      AddShelfActivityMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      AddShelfActivityMembersInjector.injectNombreEstanteService(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      AddShelfActivityMembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      AddShelfActivityMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * The adapter reads favorites through the shared FavoriteRepository, so changes made through
     * FavoritesActivity's copy go to the same object.
     */
    public final FavoritesAdapter injectFavoritesAdapter(FavoritesAdapter injectedInstance) {
      FavoritesAdapterMembersInjector.injectFavoriteRepository(injectedInstance, (FavoriteRepository) favoriteRepository.get());
      return injectedInstance;
    }

    /**
     * A single shelf view receives only the DiarioRepository.
     */
    public final EstanteView injectEstanteView(EstanteView injectedInstance) {
      EstanteViewMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * Apart from preferences and analytics, this fragment receives AppRepository, which no other
     * target gets.
     */
    public final EstanteriaFragment injectEstanteriaFragment(EstanteriaFragment injectedInstance) {
      EstanteriaFragmentMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      EstanteriaFragmentMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      EstanteriaFragmentMembersInjector.injectAppRepository(injectedInstance, (AppRepository) appRepository.get());
      return injectedInstance;
    }

    /**
     * Receives preferences, navigation, ads, the language repository and the configuration
     * repository, the last via configuracionService.
     */
    public final MenuPrincipalActivity injectMenuPrincipalActivity(
        MenuPrincipalActivity injectedInstance) {
      MenuPrincipalActivityInjector.injectPreferences(injectedInstance, (AppPreferences) preference.get());
      MenuPrincipalActivityInjector.injectIntentFactory(injectedInstance, (IntentFactory) intentFactory.get());
      MenuPrincipalActivityInjector.injectAdProvider(injectedInstance, (AdProvider) adProvider.get());
      MenuPrincipalActivityInjector.injectIdiomaRepository(injectedInstance, (IdiomaRepository) idiomaRepository.get());
      MenuPrincipalActivityInjector.injectConfiguracionRepository(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      return injectedInstance;
    }

    /**
     * Pairs the configuration repository with its mapper and also receives the DiarioRepository
     * and preferences.
     */
    public final ConfiguracionLoader injectConfiguracionLoader(ConfiguracionLoader injectedInstance) {
      ConfiguracionLoaderMembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      ConfiguracionLoaderMembersInjector.injectConfiguracionMapper(injectedInstance, (ConfiguracionMapper) configuracionMapper.get());
      ConfiguracionLoaderMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      ConfiguracionLoaderMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      return injectedInstance;
    }

    /**
     * Twelve values arrive as store and mapper pairs for diarios, estantes, nombres, configuracion
     * and idiomas, plus preferences and analytics. If this runs before VistaDiarioActivity is
     * injected, all twelve cached instances are reused there, and only intentFactory, adProvider
     * and the two favorite providers may still need creating.
     */
    public final SplashActivity injectSplashActivity(SplashActivity injectedInstance) {
      SplashActivityInjector.injectDiariosStore(injectedInstance, (DiarioRepository) newspaperService.get());
      SplashActivityInjector.injectDiariosMapper(injectedInstance, (DiarioMapper) diarioMapper.get());
      SplashActivityInjector.injectPreferences(injectedInstance, (AppPreferences) preference.get());
      SplashActivityInjector.injectAnalytics(injectedInstance, (Analytics) analyticsService.get());
      SplashActivityInjector.injectEstanteriaStore(injectedInstance, (EstanteRepository) estanteService.get());
      SplashActivityInjector.injectNombresStore(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      SplashActivityInjector.injectConfiguracionStore(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      SplashActivityInjector.injectIdiomasStore(injectedInstance, (IdiomaRepository) idiomaRepository.get());
      SplashActivityInjector.injectEstanteMapper(injectedInstance, (EstanteMapper) estanteMapper.get());
      SplashActivityInjector.injectNombresMapper(injectedInstance, (NombreEstanteMapper) nombreEstanteMapper.get());
      SplashActivityInjector.injectConfiguracionMapper(injectedInstance, (ConfiguracionMapper) configuracionMapper.get());
      SplashActivityInjector.injectIdiomasMapper(injectedInstance, (IdiomaMapper) idiomaMapper.get());
      return injectedInstance;
    }

    /**
     * The configuration view gets the configuration repository and preferences.
     */
    public final ConfigView injectConfigView(ConfigView injectedInstance) {
      ConfigViewMembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      ConfigViewMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      return injectedInstance;
    }

    /**
     * Both shelf repositories are injected, the name repository first; the order matters only if a
     * get() throws, leaving the second field unset.
     */
    public final WelcomeShelvesAdapter injectWelcomeShelvesAdapter(
        WelcomeShelvesAdapter injectedInstance) {
      WelcomeShelvesAdapter_MembersInjector.injectNombreEstanteService(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      WelcomeShelvesAdapter_MembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      return injectedInstance;
    }

    /**
     * The settings list receives the DiarioRepository and DiarioMapper together with both shelf
     * repositories and analytics.
     */
    public final NewspapersSettingsActivity injectNewspapersSettingsActivity(
        NewspapersSettingsActivity injectedInstance) {
      NewspapersSettingsActivityMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      NewspapersSettingsActivityMembersInjector.injectDiarioMapper(injectedInstance, (DiarioMapper) diarioMapper.get());
      NewspapersSettingsActivityMembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      NewspapersSettingsActivityMembersInjector.injectNombreEstanteService(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      NewspapersSettingsActivityMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * Only the DiarioRepository is needed by this adapter.
     */
    public final NewspapersAdapter injectNewspapersAdapter(NewspapersAdapter injectedInstance) {
      NewspapersAdapterMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * The shelf settings screen receives the EstanteRepository and analytics, but not the name
     * repository its adapter below uses.
     */
    public final ShelvesSettingsActivity injectShelvesSettingsActivity(
        ShelvesSettingsActivity injectedInstance) {
      ShelvesSettingsActivityMembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      ShelvesSettingsActivityMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * Same single dependency as the other newspaper adapters, so all of them read one
     * DiarioRepository instance.
     */
    public final NewspaperSettingsAdapter injectNewspaperSettingsAdapter(NewspaperSettingsAdapter injectedInstance) {
      NewspaperSettingsAdapterMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * injectAnalyticsTracker receives the same Analytics instance that other screens get through
     * setters named injectAnalyticsService.
     */
    public final FavoritesActivity injectFavoritesActivity(FavoritesActivity injectedInstance) {
      FavoritesActivityInjector.injectFavoriteRepository(injectedInstance, (FavoriteRepository) favoriteRepository.get());
      FavoritesActivityInjector.injectAnalyticsTracker(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * Mirrors the welcome shelves adapter: name repository first, then shelf repository.
     */
    public final ShelfSettingsAdapter injectShelfSettingsAdapter(ShelfSettingsAdapter injectedInstance) {
      ShelfSettingsAdapterMembersInjector.injectNombreEstanteService(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      ShelfSettingsAdapterMembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      return injectedInstance;
    }

    /**
     * Receives preferences, analytics, the DiarioRepository and the configuration repository.
     */
    public final SettingsActivity injectSettingsActivity(SettingsActivity injectedInstance) {
      SettingsActivityMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      SettingsActivityMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      SettingsActivityMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      SettingsActivityMembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      return injectedInstance;
    }

    /**
     * The newsstand view gets preferences and the DiarioRepository.
     */
    public final NewsstandView injectNewsstandView(NewsstandView injectedInstance) {
      NewsstandViewMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      NewsstandViewMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * Among the adapters this is the only one given navigation, ads, the language repository and
     * configuration.
     */
    public final BreakingNewsAdapter injectBreakingNewsAdapter(BreakingNewsAdapter injectedInstance) {
      BreakingNewsAdapterMembersInjector.injectIntentFactory(injectedInstance, (IntentFactory) intentFactory.get());
      BreakingNewsAdapterMembersInjector.injectAdProvider(injectedInstance, (AdProvider) adProvider.get());
      BreakingNewsAdapterMembersInjector.injectIdiomaRepository(injectedInstance, (IdiomaRepository) idiomaRepository.get());
      BreakingNewsAdapterMembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      return injectedInstance;
    }

    /**
     * The news welcome screen needs only preferences and analytics.
     */
    public final NewsWelcomeActivity injectNewsWelcomeActivity(NewsWelcomeActivity injectedInstance) {
      NewsWelcomeActivity_MembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      NewsWelcomeActivity_MembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * Shares the DiarioRepository with the list and settings adapters.
     */
    public final NewspaperGridAdapter injectNewspaperGridAdapter(NewspaperGridAdapter injectedInstance) {
      NewspaperGridAdapterMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * Sixteen values, the widest injection here: all twelve splash dependencies plus
     * IntentFactory, AdProvider and both favorite providers. injectSessionManager receives
     * AppPreferences, injectShareIntentFactory the IntentFactory and injectAdManager the
     * AdProvider.
     */
    public final VistaDiarioActivity injectVistaDiarioActivity(VistaDiarioActivity injectedInstance) {
      VistaDiarioActivityInjector.injectSessionManager(injectedInstance, (AppPreferences) preference.get());
      VistaDiarioActivityInjector.injectShareIntentFactory(injectedInstance, (IntentFactory) intentFactory.get());
      VistaDiarioActivityInjector.injectIdiomaRepo(injectedInstance, (IdiomaRepository) idiomaRepository.get());
      VistaDiarioActivityInjector.injectNombreEstanteRepo(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      VistaDiarioActivityInjector.injectDiarioRepo(injectedInstance, (DiarioRepository) newspaperService.get());
      VistaDiarioActivityInjector.injectDiarioMapper(injectedInstance, (DiarioMapper) diarioMapper.get());
      VistaDiarioActivityInjector.injectAnalyticsTracker(injectedInstance, (Analytics) analyticsService.get());
      VistaDiarioActivityInjector.injectAdManager(injectedInstance, (AdProvider) adProvider.get());
      VistaDiarioActivityInjector.injectEstanteRepo(injectedInstance, (EstanteRepository) estanteService.get());
      VistaDiarioActivityInjector.injectConfiguracionRepo(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      VistaDiarioActivityInjector.injectEstanteMapper(injectedInstance, (EstanteMapper) estanteMapper.get());
      VistaDiarioActivityInjector.injectNombreMapper(injectedInstance, (NombreEstanteMapper) nombreEstanteMapper.get());
      VistaDiarioActivityInjector.injectConfiguracionMapper(injectedInstance, (ConfiguracionMapper) configuracionMapper.get());
      VistaDiarioActivityInjector.injectIdiomaMapper(injectedInstance, (IdiomaMapper) idiomaMapper.get());
      VistaDiarioActivityInjector.injectFavoriteRepo(injectedInstance, (FavoriteRepository) favoriteRepository.get());
      VistaDiarioActivityInjector.injectFavoriteMapper(injectedInstance, (FavoriteMapper) favoriteMapper.get());
      return injectedInstance;
    }

    /**
     * Receives the two shelf repositories, the DiarioRepository and preferences.
     */
    public final EstanteriaView injectEstanteriaView(EstanteriaView injectedInstance) {
      EstanteriaViewMembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      EstanteriaViewMembersInjector.injectNombreEstanteService(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      EstanteriaViewMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      EstanteriaViewMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      return injectedInstance;
    }

    /**
     * The only target given the PostRepository and PostMapper. The category repositories it
     * receives are the same instances BreakingNewsLoader gets.
     */
    public final BreakingNewsFragment injectBreakingNewsFragment(BreakingNewsFragment injectedInstance) {
      BreakingNewsFragmentMembersInjector.injectPreference(injectedInstance, (AppPreferences) preference.get());
      BreakingNewsFragmentMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      BreakingNewsFragmentMembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      BreakingNewsFragmentMembersInjector.injectCategoryRepository(injectedInstance, (CategoryRepository) categoryRepository.get());
      BreakingNewsFragmentMembersInjector.injectCategoryNameRepository(injectedInstance, (CategoryNameRepository) categoryNameRepository.get());
      BreakingNewsFragmentMembersInjector.injectAdProvider(injectedInstance, (AdProvider) adProvider.get());
      BreakingNewsFragmentMembersInjector.injectPostRepository(injectedInstance, (PostRepository) postRepository.get());
      BreakingNewsFragmentMembersInjector.injectPostMapper(injectedInstance, (PostMapper) postMapper.get());
      return injectedInstance;
    }

    /**
     * Receives analytics and nothing else.
     */
    public final CoversFragment injectCoversFragment(CoversFragment injectedInstance) {
      CoversFragmentMembersInjector.injectAnalyticsService(injectedInstance, (Analytics) analyticsService.get());
      return injectedInstance;
    }

    /**
     * The terms screen receives preferences, analytics and the configuration repository.
     */
    public final TerminosActivity injectTerminosActivity(TerminosActivity injectedInstance) {
      TerminosActivityInjector.injectPreferences(injectedInstance, (AppPreferences) preference.get());
      TerminosActivityInjector.injectAnalytics(injectedInstance, (Analytics) analyticsService.get());
      TerminosActivityInjector.injectConfiguracionStore(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      return injectedInstance;
    }

    /**
     * Receives both category repositories and their mappers, but not the post pair the fragment
     * uses.
     */
    public final BreakingNewsLoader injectBreakingNewsLoader(BreakingNewsLoader injectedInstance) {
      BreakingNewsLoaderMembersInjector.injectCategoryRepository(injectedInstance, (CategoryRepository) categoryRepository.get());
      BreakingNewsLoaderMembersInjector.injectCategoryMapper(injectedInstance, (CategoryMapper) categoryMapper.get());
      BreakingNewsLoaderMembersInjector.injectCategoryNameRepository(injectedInstance, (CategoryNameRepository) categoryNameRepository.get());
      BreakingNewsLoaderMembersInjector.injectCategoryNameMapper(injectedInstance, (CategoryNameMapper) categoryNameMapper.get());
      return injectedInstance;
    }

    /**
     * applicationService is read only here, so the ApplicationService is created no earlier than
     * the application object's injection.
     */
    public final DiariosApplication injectDiariosApplication(DiariosApplication injectedInstance) {
      DiariosApplicationMembersInjector.injectApplicationService(injectedInstance, (ApplicationService) applicationService.get());
      return injectedInstance;
    }

    /**
     * DiariosLoader gets only the DiarioRepository.
     */
    public final DiariosLoader injectDiariosLoader(DiariosLoader injectedInstance) {
      DiariosLoaderMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * EstanteriaLoader receives the DiarioRepository together with its DiarioMapper.
     */
    public final EstanteriaLoader injectEstanteriaLoader(EstanteriaLoader injectedInstance) {
      EstanteriaLoaderMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      EstanteriaLoaderMembersInjector.injectDiarioMapper(injectedInstance, (DiarioMapper) diarioMapper.get());
      return injectedInstance;
    }

    /**
     * Shelf and shelf-name repositories each come with their mapper, in repository-then-mapper
     * order.
     */
    public final EstantesLoader injectEstantesLoader(EstantesLoader injectedInstance) {
      EstantesLoaderMembersInjector.injectEstanteService(injectedInstance, (EstanteRepository) estanteService.get());
      EstantesLoaderMembersInjector.injectEstanteMapper(injectedInstance, (EstanteMapper) estanteMapper.get());
      EstantesLoaderMembersInjector.injectNombreEstanteService(injectedInstance, (NombreEstanteRepository) nombreEstanteService.get());
      EstantesLoaderMembersInjector.injectNombreEstanteMapper(injectedInstance, (NombreEstanteMapper) nombreEstanteMapper.get());
      return injectedInstance;
    }

    /**
     * Language repository and mapper are injected as a pair.
     */
    public final IdiomasLoader injectIdiomasLoader(IdiomasLoader injectedInstance) {
      IdiomasLoaderMembersInjector.injectIdiomaRepository(injectedInstance, (IdiomaRepository) idiomaRepository.get());
      IdiomasLoaderMembersInjector.injectIdiomaMapper(injectedInstance, (IdiomaMapper) idiomaMapper.get());
      return injectedInstance;
    }

    /**
     * The list adapter gets the same single dependency as the grid adapter.
     */
    public final NewspaperListAdapter injectNewspaperListAdapter(NewspaperListAdapter injectedInstance) {
      NewspaperListAdapterMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * The search fragment receives the configuration repository and the DiarioRepository.
     */
    public final SearchNewspapersFragment injectSearchNewspapersFragment(
        SearchNewspapersFragment injectedInstance) {
      SearchNewspapersFragmentMembersInjector.injectConfiguracionService(injectedInstance, (ConfiguracionRepository) configuracionService.get());
      SearchNewspapersFragmentMembersInjector.injectNewspaperService(injectedInstance, (DiarioRepository) newspaperService.get());
      return injectedInstance;
    }

    /**
     * Each overload discards the returned instance because the target is changed in place. Java
     * picks the overload from the argument's declared type at compile time, so the reference must
     * be typed as the exact target class.
     */
    @Override
    public void inject(WelcomeShelvesAdapter arg0) {
      injectWelcomeShelvesAdapter( arg0);
    }

    @Override
    public void inject(BreakingNewsFragment arg0) {
      injectBreakingNewsFragment( arg0);
    }

    @Override
    public void inject(FavoritesAdapter arg0) {
      injectFavoritesAdapter( arg0);
    }

    @Override
    public void inject(CoversFragment arg0) {
      injectCoversFragment( arg0);
    }

    @Override
    public void inject(BreakingNewsLoader arg0) {
      injectBreakingNewsLoader( arg0);
    }

    /**
     * Lets an EstanteRepository built outside this class receive its two collaborators from this
     * component.
     */
    @Override
    public void inject(EstanteRepository arg0) {
      injectEstanteRepository( arg0);
    }

    @Override
    public void inject(ConfiguracionLoader arg0) {
      injectConfiguracionLoader( arg0);
    }

    @Override
    public void inject(FavoritesActivity arg0) {
      injectFavoritesActivity( arg0);
    }

    @Override
    public void inject(NewsWelcomeActivity arg0) {
      injectNewsWelcomeActivity( arg0);
    }

    /**
     * Triggers the sixteen-value injection, the costliest first call if none of its providers has
     * been used yet.
     */
    @Override
    public void inject(VistaDiarioActivity arg0) {
      injectVistaDiarioActivity( arg0);
    }

    @Override
    public void inject(BreakingNewsAdapter arg0) {
      injectBreakingNewsAdapter( arg0);
    }

    @Override
    public void inject(TerminosActivity arg0) {
      injectTerminosActivity( arg0);
    }

    /**
     * The splash injection may be the first to touch many providers, so it can bear the cost of
     * creating most of the shared objects.
     */
    @Override
    public void inject(SplashActivity arg0) {
      injectSplashActivity( arg0);
    }

    @Override
    public void inject(EstanteriaFragment arg0) {
      injectEstanteriaFragment( arg0);
    }

    @Override
    public void inject(NewspapersAdapter arg0) {
      injectNewspapersAdapter( arg0);
    }

    @Override
    public void inject(NewsstandView arg0) {
      injectNewsstandView( arg0);
    }

    @Override
    public void inject(EstanteriaLoader arg0) {
      injectEstanteriaLoader( arg0);
    }

    @Override
    public void inject(NewspaperSettingsAdapter arg0) {
      injectNewspaperSettingsAdapter( arg0);
    }

    @Override
    public void inject(VistaWebActivity arg0) {
      injectVistaWebActivity( arg0);
    }

    @Override
    public void inject(EstanteView arg0) {
      injectEstanteView( arg0);
    }

    @Override
    public void inject(AddNewspaperWidgetView arg0) {
      injectAddNewspaperWidgetView( arg0);
    }

    @Override
    public void inject(AddShelfActivity arg0) {
      injectAddShelfActivity( arg0);
    }

    @Override
    public void inject(WelcomeActivity arg0) {
      injectWelcomeActivity( arg0);
    }

    @Override
    public void inject(NewspaperGridAdapter arg0) {
      injectNewspaperGridAdapter( arg0);
    }

    @Override
    public void inject(MenuPrincipalActivity arg0) {
      injectMenuPrincipalActivity( arg0);
    }

    @Override
    public void inject(ShelfSettingsAdapter arg0) {
      injectShelfSettingsAdapter( arg0);
    }

    @Override
    public void inject(NewspapersSettingsActivity arg0) {
      injectNewspapersSettingsActivity( arg0);
    }

    @Override
    public void inject(SettingsActivity arg0) {
      injectSettingsActivity( arg0);
    }

    @Override
    public void inject(AddNewspaperActivity arg0) {
      injectAddNewspaperActivity( arg0);
    }

    @Override
    public void inject(AboutActivity arg0) {
      injectAboutActivity( arg0);
    }

    @Override
    public void inject(ConfigView arg0) {
      injectConfigView( arg0);
    }

    @Override
    public void inject(DiariosLoader arg0) {
      injectDiariosLoader( arg0);
    }

    @Override
    public void inject(NewspaperListAdapter arg0) {
      injectNewspaperListAdapter( arg0);
    }

    @Override
    public void inject(EstantesLoader arg0) {
      injectEstantesLoader( arg0);
    }

    @Override
    public void inject(ShelvesSettingsActivity arg0) {
      injectShelvesSettingsActivity( arg0);
    }

    @Override
    public void inject(DialogWidget arg0) {
      injectDialogWidget( arg0);
    }

    /**
     * This is the only path by which applicationService is ever read.
     */
    @Override
    public void inject(DiariosApplication arg0) {
      injectDiariosApplication( arg0);
    }

    @Override
    public void inject(SearchNewspapersFragment arg0) {
      injectSearchNewspapersFragment( arg0);
    }

    @Override
    public void inject(IdiomasLoader arg0) {
      injectIdiomasLoader( arg0);
    }

    @Override
    public void inject(EstanteriaView arg0) {
      injectEstanteriaView( arg0);
    }

    /**
     * Wraps every module factory in DoubleCheck, which, once a value has been produced, returns
     * that same value on each later get() and locks so that concurrent first calls see one
     * instance. No factory here is given another provider, so no assignment depends on an earlier
     * one and the order of these lines carries no dependency.
     */
    public final void initialize(final NavigationModule appModuleParam,
        final ServiceModule dataModuleParam,
        final AppComponent networkModuleParam) {
      // The AppComponent module feeds four providers: this one, analyticsService, adProvider and
      // appRepository.
      this.applicationService = DoubleCheck.provider(ApplicationServiceFactory.create(networkModuleParam));
      // The ServiceModule feeds eighteen of the twenty-four providers, every repository and mapper
      // except AppRepository.
      this.configuracionService = DoubleCheck.provider(ConfigRepositoryFactory.create(dataModuleParam));
      this.estanteService = DoubleCheck.provider(EstanteRepositoryFactory.create(dataModuleParam));
      this.nombreEstanteService = DoubleCheck.provider(NombreEstanteRepositoryFactory.create(dataModuleParam));
      this.newspaperService = DoubleCheck.provider(DiarioRepositoryFactory.create(dataModuleParam));
      this.configuracionMapper = DoubleCheck.provider(ConfiguracionMapperFactory.create(dataModuleParam));
      this.analyticsService = DoubleCheck.provider(AnalyticsFactory.create(networkModuleParam));
      this.diarioMapper = DoubleCheck.provider(DiarioMapperFactory.create(dataModuleParam));
      // Preferences and intentFactory are the only two values drawn from the NavigationModule.
      this.preference = DoubleCheck.provider(PreferencesFactory.create(appModuleParam));
      this.intentFactory = DoubleCheck.provider(NavigatorFactory.create(appModuleParam));
      this.idiomaRepository = DoubleCheck.provider(IdiomaRepositoryFactory.create(dataModuleParam));
      this.adProvider = DoubleCheck.provider(AdProviderFactory.create(networkModuleParam));
      this.estanteMapper = DoubleCheck.provider(EstanteMapperFactory.create(dataModuleParam));
      this.nombreEstanteMapper = DoubleCheck.provider(NombreEstanteMapperFactory.create(dataModuleParam));
      this.idiomaMapper = DoubleCheck.provider(IdiomaMapperFactory.create(dataModuleParam));
      this.favoriteRepository = DoubleCheck.provider(FavoriteRepositoryFactory.create(dataModuleParam));
      this.favoriteMapper = DoubleCheck.provider(FavoriteMapperFactory.create(dataModuleParam));
      // RepositoryFactory also reads the AppComponent module, not the ServiceModule that backs the
      // other repositories.
      this.appRepository = DoubleCheck.provider(RepositoryFactory.create(networkModuleParam));
      this.categoryRepository = DoubleCheck.provider(CategoryRepositoryFactory.create(dataModuleParam));
      this.categoryNameRepository = DoubleCheck.provider(CategoryNameRepositoryFactory.create(dataModuleParam));
      this.postRepository = DoubleCheck.provider(PostRepositoryFactory.create(dataModuleParam));
      this.postMapper = DoubleCheck.provider(PostMapperFactory.create(dataModuleParam));
      this.categoryMapper = DoubleCheck.provider(CategoryMapperFactory.create(dataModuleParam));
      // After this line all twenty-four provider fields are non-null, which every inject method
      // relies on.
      this.categoryNameMapper = DoubleCheck.provider(CategoryNameMapperFactory.create(dataModuleParam));
    }
  }

  /**
   * Collects the three modules before a component can be built; any of them may be set again, and
   * the latest call wins.
   */
  public static final class AppComponentBuilder {
    public NavigationModule appModule;

    public ServiceModule dataModule;

    public AppComponent networkModule;

    /**
     * Private, so builder() is the only way to obtain an instance.
     */
    private AppComponentBuilder() {
    }

    /**
     * checkNotNull throws NullPointerException on a null module, so a null is rejected at the call
     * rather than surfacing later in build().
     */
    public AppComponentBuilder navigationModule(NavigationModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Supplies the module behind every repository and mapper except AppRepository.
     */
    public AppComponentBuilder serviceModule(ServiceModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    /**
     * The module passed here becomes networkModuleParam and backs applicationService,
     * analyticsService, adProvider and appRepository.
     */
    public AppComponentBuilder appComponent(AppComponent networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Each call creates a new component with its own providers. Two builds from one builder
     * therefore share the module objects but never the cached instances, and injecting through
     * both yields two different DiarioRepository objects, for example.
     */
    public ComponentInjector build() {
      // checkBuilderRequirement throws IllegalStateException when a module was never set. The
      // checks run in this order, so builder().serviceModule(s).appComponent(a).build() reports
      // the NavigationModule before anything else.
      Preconditions.checkBuilderRequirement(appModule, NavigationModule.class);
      Preconditions.checkBuilderRequirement(dataModule, ServiceModule.class);
      Preconditions.checkBuilderRequirement(networkModule, AppComponent.class);
      return new AppComponentImpl(appModule, dataModule, networkModule);
    }
  }
}
