/*
 * Reads Idioma rows by language code and removes duplicate rows for that code as they are found.
 */
package app.repository;

import com.nordetra.dao.IdiomaDao;
import com.nordetra.domain.Idioma;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class IdiomaRepository extends BaseRepository<Idioma, IdiomaDao> {

    public IdiomaRepository(){
    }

    @Override
    public IdiomaDao getDao() {
        return session.getIdiomaDao();
    }

    public Idioma findFirstByIdioma(String idia){
        QueryBuilder<Idioma> query =  getDao().queryBuilder();
        query.where(IdiomaDao.Properties.Idioma.eq(idia));
        List<Idioma> res = query.list();
        // The first returned row is kept and the others are deleted, so three rows lead to two
        // deletes. Which row comes first depends on the database's order, because the query has no
        // sort.
        if(res.size()>0){
            try {
                for(int i=1; i<res.size(); i++){
                    delete(res.get(i));
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            return res.get(0);
        }
        return null;
    }
}
