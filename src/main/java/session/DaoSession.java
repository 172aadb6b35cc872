/*
 * Builds greenDAO DAOs for nine entities over one SQLiteDatabase and registers each under its
 * entity class, so the base session's generic methods can dispatch by type. The constructor takes
 * a shared map of DaoConfigs, clones each one, sets up an identity scope on the clone, then
 * creates and registers the DAO. The getters return these same instances for the whole life of the
 * session.
 */
package session;

import android.database.sqlite.SQLiteDatabase;

import com.nordetra.dao.CategoryDao;
import com.nordetra.dao.CategoryNameDao;
import com.nordetra.dao.ConfiguracionDao;
import com.nordetra.dao.DiarioDao;
import com.nordetra.dao.EstanteDao;
import com.nordetra.dao.FavoriteDao;
import com.nordetra.dao.IdiomaDao;
import com.nordetra.dao.NombreEstanteDao;
import com.nordetra.dao.PostDao;
import com.nordetra.domain.Category;
import com.nordetra.domain.CategoryName;
import com.nordetra.domain.Configuracion;
import com.nordetra.domain.Diario;
import com.nordetra.domain.Estante;
import com.nordetra.domain.Favorite;
import com.nordetra.domain.Idioma;
import com.nordetra.domain.NombreEstante;
import com.nordetra.domain.Post;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/** Holds one DAO per entity; {@link #clear()} empties every identity scope. */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configs; each holds the identity scope its DAO caches entities in, and clear()
     * reaches those scopes through these fields.
     */
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig categoryNameDaoConfig;
    private final DaoConfig configuracionDaoConfig;
    private final DaoConfig diarioDaoConfig;
    private final DaoConfig estanteDaoConfig;
    private final DaoConfig favoriteDaoConfig;
    private final DaoConfig idiomaDaoConfig;
    private final DaoConfig nombreEstanteDaoConfig;
    private final DaoConfig postDaoConfig;

    /**
     * Created once in the constructor and never replaced; each is handed this session.
     */
    private final CategoryDao categoryDao;
    private final CategoryNameDao categoryNameDao;
    private final ConfiguracionDao configuracionDao;
    private final DiarioDao diarioDao;
    private final EstanteDao estanteDao;
    private final FavoriteDao favoriteDao;
    private final IdiomaDao idiomaDao;
    private final NombreEstanteDao nombreEstanteDao;
    private final PostDao postDao;

    /**
     * daoConfigMap needs an entry for each of the nine DAO classes, or get returns null and clone
     * throws NullPointerException; type sets the kind of scope applied to every config.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config object, so the scope set up next belongs to
        // this session and not to the entry in the shared map.
        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        // Must follow the clone so the scope is created on this session's copy, which the DAO
        // built below then uses.
        categoryDaoConfig.initIdentityScope(type);
        categoryNameDaoConfig = daoConfigMap.get(CategoryNameDao.class).clone();
        categoryNameDaoConfig.initIdentityScope(type);
        configuracionDaoConfig = daoConfigMap.get(ConfiguracionDao.class).clone();
        configuracionDaoConfig.initIdentityScope(type);
        diarioDaoConfig = daoConfigMap.get(DiarioDao.class).clone();
        diarioDaoConfig.initIdentityScope(type);
        estanteDaoConfig = daoConfigMap.get(EstanteDao.class).clone();
        estanteDaoConfig.initIdentityScope(type);
        favoriteDaoConfig = daoConfigMap.get(FavoriteDao.class).clone();
        favoriteDaoConfig.initIdentityScope(type);
        idiomaDaoConfig = daoConfigMap.get(IdiomaDao.class).clone();
        idiomaDaoConfig.initIdentityScope(type);
        nombreEstanteDaoConfig = daoConfigMap.get(NombreEstanteDao.class).clone();
        nombreEstanteDaoConfig.initIdentityScope(type);
        postDaoConfig = daoConfigMap.get(PostDao.class).clone();
        postDaoConfig.initIdentityScope(type);

        // Each DAO gets its scoped config and this session.
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        categoryNameDao = new CategoryNameDao(categoryNameDaoConfig, this);
        configuracionDao = new ConfiguracionDao(configuracionDaoConfig, this);
        diarioDao = new DiarioDao(diarioDaoConfig, this);
        estanteDao = new EstanteDao(estanteDaoConfig, this);
        favoriteDao = new FavoriteDao(favoriteDaoConfig, this);
        idiomaDao = new IdiomaDao(idiomaDaoConfig, this);
        nombreEstanteDao = new NombreEstanteDao(nombreEstanteDaoConfig, this);
        postDao = new PostDao(postDaoConfig, this);

        // registerDao maps each entity class to its DAO, so calls such as insert(entity) or
        // load(Class, key) on the session find the right DAO; a class left out here would have
        // none.
        registerDao(Category.class, categoryDao);
        registerDao(CategoryName.class, categoryNameDao);
        registerDao(Configuracion.class, configuracionDao);
        registerDao(Diario.class, diarioDao);
        registerDao(Estante.class, estanteDao);
        registerDao(Favorite.class, favoriteDao);
        registerDao(Idioma.class, idiomaDao);
        registerDao(NombreEstante.class, nombreEstanteDao);
        registerDao(Post.class, postDao);
    }

    /**
     * Drops the cached entity instances from every scope without touching the database, so later
     * loads build objects from the rows again; objects callers already hold are left as they are.
     */
    public void clear() {
        categoryDaoConfig.getIdentityScope().clear();
        categoryNameDaoConfig.getIdentityScope().clear();
        configuracionDaoConfig.getIdentityScope().clear();
        diarioDaoConfig.getIdentityScope().clear();
        estanteDaoConfig.getIdentityScope().clear();
        favoriteDaoConfig.getIdentityScope().clear();
        idiomaDaoConfig.getIdentityScope().clear();
        nombreEstanteDaoConfig.getIdentityScope().clear();
        postDaoConfig.getIdentityScope().clear();
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public CategoryNameDao getCategoryNameDao() {
        return categoryNameDao;
    }

    public ConfiguracionDao getConfiguracionDao() {
        return configuracionDao;
    }

    public DiarioDao getDiarioDao() {
        return diarioDao;
    }

    public EstanteDao getEstanteDao() {
        return estanteDao;
    }

    public FavoriteDao getFavoriteDao() {
        return favoriteDao;
    }

    public IdiomaDao getIdiomaDao() {
        return idiomaDao;
    }

    public NombreEstanteDao getNombreEstanteDao() {
        return nombreEstanteDao;
    }

    public PostDao getPostDao() {
        return postDao;
    }
}
