/*
 * Dagger members injector for BreakingNewsAdapter. Its static methods set the intent factory, ad
 * provider, language repository and configuration repository by assigning the adapter's fields
 * directly, so those fields must stay accessible from this package.
 */
package app.adapters;

import app.core.IntentFactory;
import app.repository.ConfiguracionRepository;
import app.repository.IdiomaRepository;

import services.AdProvider;

import com.nordetra.ui.adapters.BreakingNewsAdapter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class BreakingNewsAdapterMembersInjector implements MembersInjector<BreakingNewsAdapter> {
  public static void injectIntentFactory(BreakingNewsAdapter instance, IntentFactory intentFactory) {
    instance.intentFactory = intentFactory;
  }

  /**
   * The AdProvider is stored in the field named specialViewFactory.
   */
  public static void injectAdProvider(BreakingNewsAdapter instance, AdProvider specialViewFactory) {
    instance.specialViewFactory = specialViewFactory;
  }

  public static void injectIdiomaRepository(BreakingNewsAdapter instance, IdiomaRepository idiomaRepository) {
    instance.idiomaRepository = idiomaRepository;
  }

  /**
   * Despite the method's name, this stores a ConfiguracionRepository in configuracionRepository.
   */
  public static void injectConfiguracionService(BreakingNewsAdapter instance, ConfiguracionRepository configuracionRepository) {
    instance.configuracionRepository = configuracionRepository;
  }
}
