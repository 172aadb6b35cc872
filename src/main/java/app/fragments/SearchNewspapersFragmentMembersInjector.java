/*
 * Injects a ConfiguracionRepository and a DiarioRepository into a SearchNewspapersFragment, one
 * static method per field, each writing the fragment field directly.
 */
package app.fragments;

import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;

import com.nordetra.ui.fragments.SearchNewspapersFragment;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class SearchNewspapersFragmentMembersInjector implements MembersInjector<SearchNewspapersFragment> {
  public static void injectConfiguracionService(SearchNewspapersFragment instance, ConfiguracionRepository configurationRepository) {
    // Fills the fragment's configurationRepository field.
    instance.configurationRepository = configurationRepository;
  }

  public static void injectNewspaperService(SearchNewspapersFragment instance, DiarioRepository newspaperRepository) {
    // Fills the fragment's newspaperRepository field.
    instance.newspaperRepository = newspaperRepository;
  }
}
