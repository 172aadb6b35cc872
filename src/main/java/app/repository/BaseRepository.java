package app.repository;

import com.nordetra.domain.DomainEntity;

import java.util.List;

import database.DaoSession;
import orm.EntityDao;

public abstract class BaseRepository<T extends DomainEntity, F extends EntityDao<T, Long>> {

    public DaoSession session;
    public EntityDao dao;

    public BaseRepository(){
        session = DatabaseManager.getInstance().getSession();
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
        dao.insertAll(entities);
    }
    public void updateAll(List<T> entities){
        dao.updateAll(entities);
    }
    public void update(DomainEntity entity){
        dao.update(entity);
    }
}
