/*
 * Generic greenDAO repository base. The constructor takes the shared DaoSession from
 * DatabaseManager and keeps whatever DAO the subclass returns from getDao. The write methods
 * forward to that DAO, and the update and list writers use insert-or-replace, so they also insert
 * rows that are not yet stored.
 */
package app.repository;

import com.nordetra.domain.DomainEntity;

import java.util.List;

import session.DaoSession;
import de.greenrobot.dao.AbstractDao;

public abstract class BaseRepository<T extends DomainEntity, F extends AbstractDao<T, Long>> {

    public DaoSession session;
    public AbstractDao dao;

    public BaseRepository(){
        session = DatabaseManager.getInstance().getSession();
        // This must run after session is assigned, because every subclass getDao reads session. It
        // also runs before any subclass field initializer or constructor body.
        dao = getDao();
    }

    public abstract F getDao();

    public void delete(DomainEntity entity){
        dao.delete(entity);
    }
    public void deleteAll(){
        dao.deleteAll();
    }
    public List<T> findAll(){
        return dao.queryBuilder().list();
    }
    public void insert(DomainEntity entity){
        dao.insert(entity);
    }
    public void insertAll(List<T> entities){
        dao.insertOrReplaceInTx(entities);
    }
    public void updateAll(List<T> entities){
        dao.insertOrReplaceInTx(entities);
    }
    public void update(DomainEntity entity){
        dao.insertOrReplace(entity);
    }
}
