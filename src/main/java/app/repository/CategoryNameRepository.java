/*
 * Reads and deletes CategoryName rows by category id and language through greenDAO query builders.
 * The methods share no state other than the session's DAO.
 */
package app.repository;

import com.nordetra.dao.CategoryNameDao;
import com.nordetra.domain.CategoryName;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class CategoryNameRepository extends BaseRepository<CategoryName, CategoryNameDao> {

    public CategoryNameRepository(){
    }

    @Override
    public CategoryNameDao getDao() {
        return session.getCategoryNameDao();
    }

    public CategoryName findByLangAndCategoryId(String lang, Long categoryId){
        QueryBuilder<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Lang.eq(lang));
        categoryNameQuery.where(CategoryNameDao.Properties.Category_id.eq(categoryId));
        // unique() returns null when no row has both this language and this category.
        return categoryNameQuery.unique();
    }

    public void deleteByCategoryId(Long categoryId){
        QueryBuilder<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Category_id.eq(categoryId));
        // The delete runs as one SQL statement. Unlike the Diario and Post bulk deletes, it is not
        // followed by session.clear(), so CategoryName objects already loaded stay in the session
        // cache.
        categoryNameQuery.buildDelete().executeDeleteWithoutDetachingEntities();
    }

    public List<CategoryName> findByCategoryId(Long categoryId){
        QueryBuilder<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Category_id.eq(categoryId));
        return categoryNameQuery.list();
    }

    public long countByLang(String lang) {
        QueryBuilder<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Lang.eq(lang));
        // A count query returns only the number of rows for the language, without loading any
        // entities.
        return categoryNameQuery.buildCount().count();
    }
}
