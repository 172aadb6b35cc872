package app.di2;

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

    public DiarioRepository provideDiaryManager() {
        return new DiarioRepository();
    }

    public EstanteRepository provideUserManager() {
        return new EstanteRepository();
    }

    public EstanteMapper provideEntryDao() {
        return new EstanteMapper();
    }

    public PostMapper provideAttachmentDao() {
        return new PostMapper();
    }

    public FavoriteMapper provideTagDao() {
        return new FavoriteMapper();
    }

    public IdiomaMapper provideMoodDao() {
        return new IdiomaMapper();
    }

    public DiarioMapper provideCalendarDao() {
        return new DiarioMapper();
    }

    public ConfiguracionMapper provideNotesDao() {
        return new ConfiguracionMapper();
    }

    public NombreEstanteMapper provideImageDao() {
        return new NombreEstanteMapper();
    }

    public NombreEstanteRepository provideExportManager() {
        return new NombreEstanteRepository();
    }

    public PostRepository provideNotificationManager() {
        return new PostRepository();
    }

    public CategoryNameRepository provideSyncManager() {
        return new CategoryNameRepository();
    }

    public FavoriteRepository provideReminderManager() {
        return new FavoriteRepository();
    }

    public ConfiguracionRepository provideConfigRepository() {
        return new ConfiguracionRepository();
    }

    public IdiomaRepository provideConfigManager() {
        return new IdiomaRepository();
    }

    public CategoryRepository provideConfigStore() {
        return new CategoryRepository();
    }

    public CategoryMapper provideApiClient() {
        return new CategoryMapper();
    }

    public CategoryNameMapper provideNotesDatabase() {
        return new CategoryNameMapper();
    }

}
