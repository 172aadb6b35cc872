/*
 * Dagger members injector for IdiomasLoader that assigns its language repository and mapper fields
 * directly.
 */
package app.loaders;

import app.repository.IdiomaRepository;
import app.services.IdiomaMapper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class IdiomasLoaderMembersInjector implements MembersInjector<IdiomasLoader> {
  public static void injectIdiomaRepository(IdiomasLoader instance, IdiomaRepository idiomaRepository) {
    instance.idiomaRepository = idiomaRepository;
  }

  public static void injectIdiomaMapper(IdiomasLoader instance, IdiomaMapper idiomaMapper) {
    instance.idiomaMapper = idiomaMapper;
  }
}
