/*
 * Sets the injected DiarioRepository on a DiariosLoader by writing its public newspaperService
 * field, which the loader's constructor asks to be filled.
 */
package app.loaders;

import app.repository.DiarioRepository;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class DiariosLoaderMembersInjector implements MembersInjector<DiariosLoader> {
  public static void injectNewspaperService(DiariosLoader instance,
      DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }
}
