/*
 * Queries and bulk-edits Diario rows for shelf sections. Lookups by section, keyword, URL, host
 * and recent access add greenDAO conditions that are ANDed together, and applyKeywordFilter is
 * shared by the two keyword searches. Bulk deletes run as SQL and then clear the whole session,
 * and two maintenance updates write raw SQL outside the DAO. markAccessed saves through the base
 * update and then notifies EventBus subscribers.
 */
package app.repository;

import com.nordetra.dao.DiarioDao;
import com.nordetra.domain.Diario;

import app.core.AppConfig;
import org.greenrobot.eventbus.EventBus;
import events.ShelfUpdatedEvent;
import de.greenrobot.dao.query.QueryBuilder;

import java.net.URL;
import java.util.Date;
import java.util.List;

public class DiarioRepository extends BaseRepository<Diario, DiarioDao> {

    public DiarioRepository(){
    }

    @Override
    public DiarioDao getDao() {
        return session.getDiarioDao();
    }

    public List<Diario> findBySeccion(Long seccion){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        diarioQuery.where(DiarioDao.Properties.Seccion.eq(seccion));
        diarioQuery.orderAsc(DiarioDao.Properties.Columna);
        // Id descending only breaks ties between rows with the same Columna.
        diarioQuery.orderDesc(DiarioDao.Properties.Id);
        return diarioQuery.list();
    }

    public List<Diario> findBySeccionFiltered(Long seccion, boolean activo, String search){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        diarioQuery.where(DiarioDao.Properties.Seccion.eq(seccion));
        // The Activo filter applies only when the search has no terms. With a non-blank search,
        // rows match on keywords whether they are active or not. A search of "  " counts as blank,
        // so Activo is filtered.
        if(!applyKeywordFilter(diarioQuery, search)){
            diarioQuery.where(DiarioDao.Properties.Activo.eq(activo));
        }
        diarioQuery.orderAsc(DiarioDao.Properties.Columna);
        diarioQuery.orderDesc(DiarioDao.Properties.Id);
        return diarioQuery.list();
    }

    public List<Diario> findActiveByKeyword(String search){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        // A null or blank search adds no keyword condition, so every active row is returned,
        // ordered by id.
        applyKeywordFilter(diarioQuery, search);
        diarioQuery.where(DiarioDao.Properties.Activo.eq(true));
        diarioQuery.orderAsc(DiarioDao.Properties.Id);
        return diarioQuery.list();
    }

    public List<Diario> findRecentlyAccessed() {
        QueryBuilder<Diario> diarioQuery = getDao().queryBuilder();
        diarioQuery.where(DiarioDao.Properties.Activo.eq(true));
        diarioQuery.where(DiarioDao.Properties.LastAccess.isNotNull());
        diarioQuery.orderDesc(DiarioDao.Properties.LastAccess);
        // At most five rows come back, newest access first, and rows never accessed are excluded
        // by the isNotNull condition.
        diarioQuery.limit(5);
        return diarioQuery.list();
    }

    public void deleteBySeccion(Long seccion){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        diarioQuery.where(DiarioDao.Properties.Seccion.eq(seccion));
        diarioQuery.buildDelete().executeDeleteWithoutDetachingEntities();
        // The SQL delete does not reach cached entities, so the whole session is cleared to stop
        // deleted Diario objects being served from the identity cache. This clears every other
        // DAO's cache as well.
        session.clear();
    }

    public void deleteManualBySeccion(Long seccion){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        diarioQuery.where(DiarioDao.Properties.Seccion.eq(seccion));
        diarioQuery.where(DiarioDao.Properties.AddedManually.eq(true));
        diarioQuery.buildDelete().executeDeleteWithoutDetachingEntities();
        session.clear();
    }

    public List<Diario> findManualByUrl(String url){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        // The argument is matched as a substring of the stored URL, not as an exact value.
        diarioQuery.where(DiarioDao.Properties.Url.like("%"+url+"%"));
        diarioQuery.where(DiarioDao.Properties.AddedManually.eq(true));
        return diarioQuery.list();
    }

    public Diario findByHost(String host){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        diarioQuery.where(DiarioDao.Properties.Url.like("%"+host+"%"));
        List<Diario> diarios = diarioQuery.list();
        for(Diario d:diarios){
            try {
                URL url = new URL(d.getUrl());
                if(host.equals(url.getHost())){
                    return d;
                }
            }catch (Exception e){}
        }
        return null;
    }

    public Diario findById(Long id){
        QueryBuilder<Diario> diarioQuery =  getDao().queryBuilder();
        diarioQuery.where(DiarioDao.Properties.Id.eq(id));
        return diarioQuery.unique();
    }

    public void clearLastAccess(){
        try {
            // This clears LAST_ACCESS on every row. Diario objects already loaded keep their old
            // value because the statement bypasses the DAO, and any SQL error is printed and
            // swallowed.
            getDao().getDatabase().execSQL("UPDATE DIARIO SET LAST_ACCESS = NULL ");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void updateAdsWords(String adsWords){
        try {
            // The words are bound as a parameter, but the row filter appends
            // AppConfig.externalDiarioId into the SQL text, so only rows whose DIARIO_ID equals
            // that value change.
            getDao().getDatabase().execSQL("UPDATE DIARIO SET ADS_WORDS = ? WHERE DIARIO_ID = "+ AppConfig.externalDiarioId, new Object[]{adsWords});
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public final boolean applyKeywordFilter(QueryBuilder<Diario> diarioQuery, String search){
        if(search!=null && !search.trim().equals("")){
            // Splitting is on single spaces, so " sport  news " gives "", "sport", "" and "news".
            // Empty pieces are skipped, and each remaining term adds its own ANDed Keywords LIKE,
            // so a row must contain every term.
            String[] searches = search.split(" ");
            for(String s:searches){
                if(s.trim().length()>0){
                    diarioQuery.where(DiarioDao.Properties.Keywords.like("%"+s.trim()+"%"));
                }
            }
            // This returns true whenever the search is non-blank, which tells the caller that
            // keyword conditions were added.
            return true;
        }
        return false;
    }

    public void markAccessed(Diario diario){
        diario.setLastAccess(new Date());
        // update is insert-or-replace, so an unsaved Diario gets inserted here.
        super.update(diario);
        ShelfUpdatedEvent event = new ShelfUpdatedEvent(-1L);
        // The event goes to the default EventBus after the row is saved.
        EventBus.getDefault().post(event);
    }
}
