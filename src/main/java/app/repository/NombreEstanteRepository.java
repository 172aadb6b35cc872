/*
 * Reads, counts and deletes NombreEstante shelf names by language and section. Name lookup falls
 * back to English when the requested language has no entry.
 */
package app.repository;

import com.nordetra.dao.NombreEstanteDao;
import com.nordetra.domain.NombreEstante;

import java.util.List;

import de.greenrobot.dao.query.QueryBuilder;

public class NombreEstanteRepository extends BaseRepository<NombreEstante, NombreEstanteDao> {

    public NombreEstanteRepository(){
    }

    @Override
    public NombreEstanteDao getDao() {
        return session.getNombreEstanteDao();
    }

    public NombreEstante findByIdiomaAndSeccion(String idioma, Long seccion) {
        QueryBuilder<NombreEstante> nombreEstanteQuery = getDao().queryBuilder();
        nombreEstanteQuery.where(NombreEstanteDao.Properties.Idioma.eq(idioma));
        nombreEstanteQuery.where(NombreEstanteDao.Properties.Seccion.eq(seccion));
        nombreEstanteQuery.orderAsc(NombreEstanteDao.Properties.Seccion);
        // The limit of 1 keeps unique() from seeing more than one row for the pair.
        nombreEstanteQuery.limit(1);
        NombreEstante nombreEstante = nombreEstanteQuery.unique();
        // The fallback recurses at most once, because an "en" call never recurses. For "es" and
        // section 3 with no Spanish name, the "en" name is returned, or null if that is missing
        // too. The idioma argument must be non-null.
        if(nombreEstante==null && !idioma.equals("en")){
            return findByIdiomaAndSeccion("en", seccion);
        }

        return nombreEstante;
    }

    public long countByIdioma(String idioma) {
        QueryBuilder<NombreEstante> nombreEstanteQuery = getDao().queryBuilder();
        nombreEstanteQuery.where(NombreEstanteDao.Properties.Idioma.eq(idioma));
        nombreEstanteQuery.orderAsc(NombreEstanteDao.Properties.Seccion);
        // A count query returns the number of names stored in the language without loading them.
        return nombreEstanteQuery.buildCount().count();
    }

    public List<NombreEstante> findBySeccion(Long seccion){
        QueryBuilder<NombreEstante> nombreEstanteQuery = getDao().queryBuilder();
        nombreEstanteQuery.where(NombreEstanteDao.Properties.Seccion.eq(seccion));
        nombreEstanteQuery.orderAsc(NombreEstanteDao.Properties.Seccion);
        // Names in every language for the section are returned.
        return nombreEstanteQuery.list();
    }

    public void deleteBySeccion(Long seccion){
        QueryBuilder<NombreEstante> nombreEstanteQuery = getDao().queryBuilder();
        nombreEstanteQuery.where(NombreEstanteDao.Properties.Seccion.eq(seccion));
        // This is an SQL delete without session.clear(), so NombreEstante objects already loaded
        // stay in the session cache.
        nombreEstanteQuery.buildDelete().executeDeleteWithoutDetachingEntities();
    }
}
