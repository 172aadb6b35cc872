/*
 * Dagger members injector for BreakingNewsLoader. Each method assigns one of its four public
 * @Inject fields, two repositories and two mappers.
 */
package app.loaders;

import app.repository.CategoryNameRepository;
import app.repository.CategoryRepository;
import app.services.CategoryMapper;
import app.services.CategoryNameMapper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class BreakingNewsLoaderMembersInjector implements MembersInjector<BreakingNewsLoader> {
  /**
   * Sets the repository that BreakingNewsLoader clears and refills with categories.
   */
  public static void injectCategoryRepository(BreakingNewsLoader instance,
      CategoryRepository categoryRepository) {
    instance.categoryRepository = categoryRepository;
  }

  public static void injectCategoryMapper(BreakingNewsLoader instance, CategoryMapper categoryMapper) {
    instance.categoryMapper = categoryMapper;
  }

  public static void injectCategoryNameRepository(BreakingNewsLoader instance,
      CategoryNameRepository categoryNameRepository) {
    instance.categoryNameRepository = categoryNameRepository;
  }

  /**
   * Sets the mapper that turns one category dto into its name rows.
   */
  public static void injectCategoryNameMapper(BreakingNewsLoader instance, CategoryNameMapper categoryNameMapper) {
    instance.categoryNameMapper = categoryNameMapper;
  }
}
