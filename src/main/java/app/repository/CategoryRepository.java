/*
 * Reads and deletes Category rows. Listing is overridden so that categories come back in display
 * order.
 */
package app.repository;

import com.nordetra.dao.CategoryDao;
import com.nordetra.domain.Category;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class CategoryRepository extends BaseRepository<Category, CategoryDao> {

    public CategoryRepository(){
    }

    @Override
    public CategoryDao getDao() {
        return session.getCategoryDao();
    }


    @Override
    public List<Category> findAll() {
        // The base dao field is declared raw, so it is cast to reach the typed query builder.
        QueryBuilder<Category> categoryQuery = ((CategoryDao) dao).queryBuilder();
        // Rows sort by Priority first, and Name only breaks ties between equal priorities.
        categoryQuery.orderAsc(CategoryDao.Properties.Priority, CategoryDao.Properties.Name);
        return categoryQuery.list();
    }

    public void deleteCategory(Category category){
        super.delete(category);
    }

}
