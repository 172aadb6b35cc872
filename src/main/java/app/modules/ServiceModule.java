/*
 * Dagger module that supplies the data layer. Each provider method returns a new repository or
 * mapper made by its no-argument constructor, and the module keeps none of them, so no two calls
 * here share an instance. Factories such as ConfigRepositoryFactory, DiarioMapperFactory and
 * EstanteMapperFactory call into these methods.
 */
package app.modules;

import app.repository.CategoryNameRepository;
import app.repository.CategoryRepository;
import app.repository.ConfiguracionRepository;
import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.FavoriteRepository;
import app.repository.IdiomaRepository;
import app.repository.NombreEstanteRepository;
import app.repository.PostRepository;
import app.services.IdiomaMapper;
import app.services.NombreEstanteMapper;
import app.services.FavoriteMapper;
import app.services.DiarioMapper;
import app.services.CategoryMapper;
import app.services.PostMapper;
import app.services.ConfiguracionMapper;
import app.services.EstanteMapper;
import app.services.CategoryNameMapper;

import com.nordetra.DiariosApplication;

@dagger.Module
public class ServiceModule {

    public final DiariosApplication application;

    public ServiceModule(DiariosApplication application) {
        this.application = application;
    }

    /**
     * Repositories and mappers are independent objects; this module does not hand any repository a
     * mapper.
     */
    public DiarioRepository provideDiarioRepository() {
        return new DiarioRepository();
    }

    public EstanteRepository provideEstanteRepository() {
        return new EstanteRepository();
    }

    /**
     * Reached through EstanteMapperFactory; gives a new, non-null mapper per call.
     */
    public EstanteMapper provideEstanteMapper() {
        return new EstanteMapper();
    }

    public PostMapper providePostMapper() {
        return new PostMapper();
    }

    public FavoriteMapper provideFavoriteMapper() {
        return new FavoriteMapper();
    }

    public IdiomaMapper provideIdiomaMapper() {
        return new IdiomaMapper();
    }

    /**
     * Reached through DiarioMapperFactory; returns a new mapper per call.
     */
    public DiarioMapper provideDiarioMapper() {
        return new DiarioMapper();
    }

    public ConfiguracionMapper provideConfiguracionMapper() {
        return new ConfiguracionMapper();
    }

    public NombreEstanteMapper provideNombreEstanteMapper() {
        return new NombreEstanteMapper();
    }

    public NombreEstanteRepository provideNombreEstanteRepository() {
        return new NombreEstanteRepository();
    }

    public PostRepository providePostRepository() {
        return new PostRepository();
    }

    public CategoryNameRepository provideCategoryNameRepository() {
        return new CategoryNameRepository();
    }

    public FavoriteRepository provideFavoriteRepository() {
        return new FavoriteRepository();
    }

    /**
     * ConfigRepositoryFactory calls this on each get, so every request gets a fresh
     * ConfiguracionRepository.
     */
    public ConfiguracionRepository provideConfigRepository() {
        return new ConfiguracionRepository();
    }

    /**
     * Returns a new IdiomaRepository; ShareMessages reads language entries through this repository
     * type.
     */
    public IdiomaRepository provideIdiomaRepository() {
        return new IdiomaRepository();
    }

    public CategoryRepository provideCategoryRepository() {
        return new CategoryRepository();
    }

    public CategoryMapper provideCategoryMapper() {
        return new CategoryMapper();
    }

    public CategoryNameMapper provideCategoryNameMapper() {
        return new CategoryNameMapper();
    }

}
