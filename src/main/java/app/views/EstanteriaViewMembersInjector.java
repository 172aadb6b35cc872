/*
 * Four static methods that each write one dependency into an EstanteriaView: the shelf repository,
 * the shelf-name repository, the newspaper repository and the app preferences. Each is a plain
 * assignment with no check, so the calls can run in any order.
 */
package app.views;

import app.core.AppPreferences;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import com.nordetra.ui.views.EstanteriaView;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class EstanteriaViewMembersInjector implements MembersInjector<EstanteriaView> {
  public static void injectEstanteService(EstanteriaView instance, EstanteRepository estanteStore) {
    instance.estanteStore = estanteStore;
  }

  /**
   * The shelf-name repository goes into the field called seccionStore, not into a field named
   * after the method.
   */
  public static void injectNombreEstanteService(EstanteriaView instance, NombreEstanteRepository seccionStore) {
    instance.seccionStore = seccionStore;
  }

  public static void injectNewspaperService(EstanteriaView instance, DiarioRepository newspaperStore) {
    instance.newspaperStore = newspaperStore;
  }

  public static void injectPreference(EstanteriaView instance, AppPreferences settings) {
    instance.settings = settings;
  }
}
