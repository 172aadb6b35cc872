/*
 * Looks up saved Favorite rows by free text or exact URL. Each method builds a fresh greenDAO
 * query on the shared session's DAO.
 */
package app.repository;

import com.nordetra.dao.FavoriteDao;
import com.nordetra.domain.Favorite;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class FavoriteRepository extends BaseRepository<Favorite, FavoriteDao> {

    public FavoriteRepository(){
    }

    @Override
    public FavoriteDao getDao() {
        return session.getFavoriteDao();
    }

    public List<Favorite> searchByText(String keyword){
        QueryBuilder<Favorite> favoritoQuery = getDao().queryBuilder();
        // A row matches if the keyword appears in the title, the description or the keywords. Only
        // the keywords condition uses the trimmed keyword, so "  news" must appear with its spaces
        // in the title or description. The keyword must not be null, because trim() is called on
        // it.
        favoritoQuery.whereOr(FavoriteDao.Properties.Title.like("%"+keyword+"%"), FavoriteDao.Properties.Description.like("%"+keyword+"%"), FavoriteDao.Properties.Keywords.like("%"+keyword.trim()+"%"));
        return favoritoQuery.list();
    }

    public List<Favorite> findByUrl(String url){
        QueryBuilder<Favorite> favoritoQuery = getDao().queryBuilder();
        favoritoQuery.where(FavoriteDao.Properties.Url.eq(url));
        return favoritoQuery.list();
    }

    public long countByUrl(String url){
        // A null URL returns 0 without running a query.
        if(url!=null) {
            QueryBuilder<Favorite> favoritoQuery = getDao().queryBuilder();
            favoritoQuery.where(FavoriteDao.Properties.Url.eq(url));
            return favoritoQuery.count();
        }
        return 0;
    }

}
