/*
 * Injects a DiarioRepository and a DiarioMapper into an EstanteriaLoader. Each has its own static
 * method that writes the matching field directly, and the two calls are independent, so they may
 * run in any order.
 */
package app.loaders;

import app.repository.DiarioRepository;
import app.services.DiarioMapper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class EstanteriaLoaderMembersInjector implements MembersInjector<EstanteriaLoader> {
  public static void injectNewspaperService(EstanteriaLoader instance,
      DiarioRepository newspaperService) {
    instance.newspaperService = newspaperService;
  }

  public static void injectDiarioMapper(EstanteriaLoader instance, DiarioMapper diarioMapper) {
    instance.diarioMapper = diarioMapper;
  }
}
