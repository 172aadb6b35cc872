/*
 * Manages shelves (Estante rows), each tied to a section number, together with their per-language
 * names kept through NombreEstanteRepository. A default shelf with id -1L is built in memory and
 * never stored, and findById, findBySeccion and the active list can return it. Both list queries
 * go through dedupeBySeccion, which deletes rows from the database while reading. Deleting a shelf
 * also removes its Diario rows and, for manually added shelves, its names.
 */
package app.repository;

import com.nordetra.DiariosApplication;
import com.nordetra.dao.EstanteDao;
import com.nordetra.domain.Estante;
import com.nordetra.domain.NombreEstante;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import de.greenrobot.dao.query.QueryBuilder;

public class EstanteRepository extends BaseRepository<Estante, EstanteDao> {

    @Inject
    public DiarioRepository diarioRepository;
    @Inject
    public NombreEstanteRepository nombreEstanteRepository;

    public EstanteRepository(){
        // The base constructor has already set session and dao, and only then are the two
        // repository fields injected from the application component.
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public EstanteDao getDao() {
        return session.getEstanteDao();
    }

    public List<Estante> findActiveShelves(boolean enableEmpty){
        QueryBuilder<Estante> estanteQuery = getDao().queryBuilder();
        estanteQuery.where(EstanteDao.Properties.Active.eq(Boolean.TRUE));
        estanteQuery.orderAsc(EstanteDao.Properties.Orden, EstanteDao.Properties.Seccion);
        List<Estante> shelves = estanteQuery.list();
        if(enableEmpty){
            // The default is put at index 0 before deduplication. Since the first shelf of each
            // section wins, it takes precedence over any stored shelf that shares its section, and
            // that stored row is deleted.
            shelves.add(0, createDefault());
        }
        shelves = dedupeBySeccion(shelves);
        return shelves;
    }

    public Estante findFirstActive(){
        QueryBuilder<Estante> estanteQuery = getDao().queryBuilder();
        estanteQuery.where(EstanteDao.Properties.Active.eq(Boolean.TRUE));
        estanteQuery.orderAsc(EstanteDao.Properties.Orden);
        estanteQuery.limit(1);
        // This returns the active shelf with the lowest Orden, or null when none is active.
        return estanteQuery.unique();
    }

    public Estante findById(Long id){
        // The Long id is unboxed for this comparison, so it must not be null. An id of -1L never
        // reaches the database.
        if(id == -1L){
            return createDefault();
        }
        QueryBuilder<Estante> estanteQuery =  getDao().queryBuilder();
        estanteQuery.where(EstanteDao.Properties.Id.eq(id));
        return estanteQuery.unique();
    }

    public Estante findBySeccion(int seccion){
        // The SECCION_RECIENTES section is answered with the in-memory default shelf rather than a
        // query.
        if(seccion == Estante.SECCION_RECIENTES){
            return createDefault();
        }
        QueryBuilder<Estante> estanteQuery =  getDao().queryBuilder();
        estanteQuery.where(EstanteDao.Properties.Seccion.eq(seccion));
        estanteQuery.limit(1);
        return estanteQuery.unique();
    }

    public void deleteShelf(Estante estante){
        // Only manually added shelves have their names removed.
        if(estante.getAddedManually()) {
            nombreEstanteRepository.deleteBySeccion(estante.getSeccion());
        }
        DiarioRepository dRepo = new DiarioRepository();
        // All Diario rows in the section are deleted, and the session is cleared, before the shelf
        // row itself is deleted by its key.
        dRepo.deleteBySeccion(estante.getSeccion());
        super.delete(estante);
    }

    public void deleteManualShelves(){
        QueryBuilder<Estante> query =  getDao().queryBuilder();
        query.where(EstanteDao.Properties.AddedManually.eq(Boolean.TRUE));
        List<Estante> estantes = query.build().list();
        DiarioRepository repository = new DiarioRepository();
        for(Estante e:estantes){
            // Manual Diario rows are removed first, and then deleteShelf removes the shelf, every
            // remaining Diario in the section and, for manual shelves, the names.
            repository.deleteManualBySeccion(e.getSeccion());
            deleteShelf(e);
        }
        session.clear();
    }

    public void saveWithName(Estante estante, String name){
        // The shelf is inserted or replaced. Then every name for its section, in any language, is
        // replaced by one "en" name flagged with true.
        update(estante);
        NombreEstanteRepository rep = new NombreEstanteRepository();
        rep.deleteBySeccion(estante.getSeccion());
        rep.insert(new NombreEstante(null, estante.getSeccion(), "en", name, true));
    }

    @Override
    public void deleteAll(){
        QueryBuilder<Estante> query =  getDao().queryBuilder();
        // Only shelves not added manually are deleted, so user-created shelves survive a
        // deleteAll.
        query.where(EstanteDao.Properties.AddedManually.eq(Boolean.FALSE));
        query.buildDelete().executeDeleteWithoutDetachingEntities();
        session.clear();
    }

    @Override
    public List<Estante> findAll(){
        QueryBuilder<Estante> query =  getDao().queryBuilder();
        query.orderAsc(EstanteDao.Properties.Orden, EstanteDao.Properties.Seccion);
        List<Estante> shelves = query.list();
        // Inactive shelves are included, sorted by Orden and then by Seccion.
        return dedupeBySeccion(shelves);
    }

    // Keeps the first shelf of each section and deletes the others
    public final List<Estante> dedupeBySeccion(List<Estante> shelves){
        try{
            List<Long> seccions = new ArrayList<Long>();
            List<Estante> estantes = new ArrayList<Estante>();
            for(Estante e:shelves) {
                // The first shelf of each section in the given order is kept. For sections [3, 3,
                // 5], the second 3 is deleted and [3, 5] is returned.
                if (seccions.contains(e.getSeccion())) {
                    super.delete(e);
                } else {
                    seccions.add(e.getSeccion());
                    estantes.add(e);
                }
            }
            return estantes;

        }catch (Exception e){
            e.printStackTrace();
        }
        // After an exception the input list is returned unchanged, although rows deleted before
        // the failure stay deleted.
        return shelves;
    }

    public Estante createDefault(){
        // This builds the shelf with id -1L that findById maps back to, and it is never inserted.
        return new Estante(-1L, -1L, 0L, true, false);
    }

    public void createShelf(String shelfName){
        long maxOrden = 0;
        // Because the minimum starts at -1 and is lowered by one, new shelves always get a section
        // of -2 or below. For sections {3, -2} and orders {0, 4}, this yields section -3 and order
        // 5.
        long minSeccion = -1;
        // Listing through findAll also deduplicates, and so may delete rows, before the scan.
        for(Estante e:findAll()){
            if(e.getOrden() > maxOrden){
                maxOrden = e.getOrden();
            }
            if(e.getSeccion() < minSeccion){
                minSeccion = e.getSeccion();
            }
        }
        minSeccion = minSeccion-1;

        Estante shelf = new Estante(null, minSeccion, maxOrden+1, true, true);
        insert(shelf);
        NombreEstanteRepository nombreEstanteRepository = new NombreEstanteRepository();
        // Any names left over for the new section are removed before its "en" name is inserted.
        nombreEstanteRepository.deleteBySeccion(minSeccion);
        nombreEstanteRepository.insert(new NombreEstante(null, minSeccion, "en", shelfName, true));
    }
}
