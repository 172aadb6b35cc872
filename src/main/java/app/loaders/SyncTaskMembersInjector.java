package app.loaders;

import app.repository.IdiomaRepository;
import app.services.IdiomaMapper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class SyncTaskMembersInjector implements MembersInjector<SyncTask> {
  public static void injectIdiomaRepository(SyncTask instance, IdiomaRepository idiomaRepository) {
    instance.idiomaRepository = idiomaRepository;
  }

  public static void injectIdiomaMapper(SyncTask instance, IdiomaMapper idiomaMapper) {
    instance.idiomaMapper = idiomaMapper;
  }
}
