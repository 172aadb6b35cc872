/*
 * Sets the injected DiarioRepository on a NewspaperGridAdapter by assigning its public
 * newspaperService field directly, so that field must stay accessible and non-final.
 */
package app.adapters;

import app.repository.DiarioRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public abstract class NewspaperGridAdapterMembersInjector implements MembersInjector<NewspaperGridAdapter> {
  public static void injectNewspaperService(NewspaperGridAdapter instance, DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }
}
