package app.loaders;

import app.repository.CategoryNameRepository;
import app.repository.CategoryRepository;
import app.services.ApiClient;
import app.services.NotesDatabase;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class BreakingNewsLoaderMembersInjector implements MembersInjector<BreakingNewsLoader> {
  public static void injectCategoryRepository(BreakingNewsLoader instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectApiClient(BreakingNewsLoader instance, ApiClient apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectCategoryNameRepository(BreakingNewsLoader instance,
      CategoryNameRepository categoryNameRepository) {
    instance.categoryNameRepository = categoryNameRepository;
  }

  public static void injectNotesDatabase(BreakingNewsLoader instance, NotesDatabase notesDatabase) {
    instance.notesDatabase = notesDatabase;
  }
}
