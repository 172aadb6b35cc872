/*
 * Sets the injected DiarioRepository on a NewspaperSettingsAdapter by writing its public
 * newspaperService field, which the switch handler uses to save each toggle.
 */
package app.newspapers;

import app.repository.DiarioRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class NewspaperSettingsAdapterMembersInjector implements MembersInjector<NewspaperSettingsAdapter> {
  public static void injectNewspaperService(NewspaperSettingsAdapter instance, DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }
}
