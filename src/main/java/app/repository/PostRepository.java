/*
 * Reads Post rows per category and replaces the base deleteAll with a bulk SQL delete.
 */
package app.repository;

import com.nordetra.dao.PostDao;
import com.nordetra.domain.Post;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class PostRepository extends BaseRepository<Post, PostDao> {

    public PostRepository(){
    }

    @Override
    public PostDao getDao() {
        return session.getPostDao();
    }

    @Override
    public void deleteAll(){
        getDao().queryBuilder().buildDelete().executeDeleteWithoutDetachingEntities();
        // The session is cleared because the SQL delete does not reach cached Post instances. This
        // also empties every other DAO's cache.
        session.clear();
    }

    public List<Post> findByCategoryId(long categoryId) {
        QueryBuilder<Post> postQuery = getDao().queryBuilder();
        postQuery.where(PostDao.Properties.Category_id.eq(categoryId));
        // Posts for the category come back newest first by Published_date.
        postQuery.orderDesc(PostDao.Properties.Published_date);
        return postQuery.list();
    }
}
