/*
 * Static setters that put an AdProvider, a ConfiguracionRepository, an IntentFactory, an
 * IdiomaRepository and AppPreferences into the matching fields of a MenuPrincipalActivity. Each
 * call overwrites its field with no null check, so a null argument leaves that dependency null.
 * The fields must be public because the activity sits in another package.
 */
package app.util;

import app.core.AppPreferences;
import app.core.IntentFactory;
import app.repository.ConfiguracionRepository;
import app.repository.IdiomaRepository;

import services.AdProvider;

import com.nordetra.ui.activities.MenuPrincipalActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class MenuPrincipalActivityInjector implements MembersInjector<MenuPrincipalActivity> {
  public static void injectAdProvider(MenuPrincipalActivity instance, AdProvider adProvider) {
    instance.adProvider = adProvider;
  }

  public static void injectConfiguracionRepository(MenuPrincipalActivity instance,
      ConfiguracionRepository configuracionRepository) {
    instance.configuracionRepository = configuracionRepository;
  }

  public static void injectIntentFactory(MenuPrincipalActivity instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  public static void injectIdiomaRepository(MenuPrincipalActivity instance, IdiomaRepository idiomaRepository) {
    instance.idiomaRepository = idiomaRepository;
  }

  public static void injectPreferences(MenuPrincipalActivity instance, AppPreferences preferences) {
    instance.preferences = preferences;
  }
}
