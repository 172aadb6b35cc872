package app.repository;

import com.nordetra.dao.CategoryNameDao;
import com.nordetra.domain.CategoryName;

import java.util.List;

import query.Criteria;

public class CategoryNameRepository extends BaseRepository<CategoryName, CategoryNameDao> {

    public CategoryNameRepository(){
    }

    @Override
    public CategoryNameDao getDao() {
        return session.getCategoryNameDao();
    }

    public CategoryName findByLangAndCategoryId(String lang, Long categoryId){
        Criteria<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Lang.eq(lang));
        categoryNameQuery.where(CategoryNameDao.Properties.Category_id.eq(categoryId));
        return categoryNameQuery.unique();
    }

    public void deleteByCategoryId(Long categoryId){
        Criteria<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Category_id.eq(categoryId));
        categoryNameQuery.buildDelete().execute();
    }

    public List<CategoryName> findByCategoryId(Long categoryId){
        Criteria<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Category_id.eq(categoryId));
        return categoryNameQuery.list();
    }

    public long countByLang(String lang) {
        Criteria<CategoryName> categoryNameQuery =  getDao().queryBuilder();
        categoryNameQuery.where(CategoryNameDao.Properties.Lang.eq(lang));
        return categoryNameQuery.buildCount().count();
    }
}
