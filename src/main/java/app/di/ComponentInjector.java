/*
 * Lists every class that receives field injection from the application's component, and each
 * overload fills the @Inject fields of the object passed in. The loaders below call it from their
 * own constructors through DiariosApplication.getInstance().getAppComponent(), so the component
 * must exist before any of them is constructed. Dagger picks the overload by the argument's static
 * type. A subclass without its own method therefore gets only the fields declared in the type it
 * is passed as.
 */
package app.di;

import app.adapters.FavoritesAdapter;
import app.adapters.NewspaperGridAdapter;
import app.adapters.NewspaperListAdapter;
import app.adapters.NewspapersAdapter;
import app.config.ConfigView;
import app.dialogs.DialogWidget;
import app.loaders.BreakingNewsLoader;
import app.loaders.ConfiguracionLoader;
import app.loaders.DiariosLoader;
import app.loaders.EstanteriaLoader;
import app.loaders.EstantesLoader;
import app.loaders.IdiomasLoader;
import app.newspapers.NewspaperSettingsAdapter;
import app.repository.EstanteRepository;
import app.shelves.ShelfSettingsAdapter;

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
import com.nordetra.welcome.WelcomeActivity;
import com.nordetra.welcome.WelcomeShelvesAdapter;

public interface ComponentInjector {
  void inject(WelcomeShelvesAdapter welcomeShelvesAdapter);

  void inject(BreakingNewsFragment breakingNewsFragment);

  /**
   * Fills favoriteRepository, the only field set by FavoritesAdapterMembersInjector.
   */
  void inject(FavoritesAdapter favoritesAdapter);

  void inject(CoversFragment coversFragment);

  /**
   * Called from the BreakingNewsLoader constructor. The ConfiguracionLoader, EstanteriaLoader,
   * EstantesLoader and IdiomasLoader overloads are used the same way.
   */
  void inject(BreakingNewsLoader breakingNewsLoader);

  void inject(EstanteRepository estanteRepository);

  void inject(ConfiguracionLoader configuracionLoader);

  void inject(FavoritesActivity favoritesActivity);

  void inject(NewsWelcomeActivity newsWelcomeActivity);

  void inject(VistaDiarioActivity vistaDiarioActivity);

  /**
   * Sets the four fields written by BreakingNewsAdapterMembersInjector: intent factory, ad
   * provider, language repository and configuration repository.
   */
  void inject(BreakingNewsAdapter breakingNewsAdapter);

  void inject(TerminosActivity terminosActivity);

  void inject(SplashActivity splashActivity);

  void inject(EstanteriaFragment estanteriaFragment);

  void inject(NewspapersAdapter newspapersAdapter);

  void inject(NewsstandView newsstandView);

  void inject(EstanteriaLoader estanteriaLoader);

  void inject(NewspaperSettingsAdapter newspaperSettingsAdapter);

  void inject(VistaWebActivity vistaWebActivity);

  void inject(EstanteView estanteView);

  void inject(AddNewspaperWidgetView addNewspaperWidgetView);

  void inject(AddShelfActivity addShelfActivity);

  void inject(WelcomeActivity welcomeActivity);

  void inject(NewspaperGridAdapter newspaperGridAdapter);

  void inject(MenuPrincipalActivity menuPrincipalActivity);

  void inject(ShelfSettingsAdapter shelfSettingsAdapter);

  void inject(NewspapersSettingsActivity newspapersSettingsActivity);

  void inject(SettingsActivity settingsActivity);

  void inject(AddNewspaperActivity addNewspaperActivity);

  /**
   * Sets intentFactory and analytics on the activity.
   */
  void inject(AboutActivity aboutActivity);

  void inject(ConfigView configView);

  void inject(DiariosLoader diariosLoader);

  void inject(NewspaperListAdapter newspaperListAdapter);

  void inject(EstantesLoader estantesLoader);

  void inject(ShelvesSettingsActivity shelvesSettingsActivity);

  void inject(DialogWidget dialogWidget);

  void inject(DiariosApplication diariosApplication);

  void inject(SearchNewspapersFragment searchNewspapersFragment);

  void inject(IdiomasLoader idiomasLoader);

  void inject(EstanteriaView estanteriaView);
}
