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
import app.services.AdAnalytics;
import app.services.AdConsentManager;
import app.services.AdPresenter;
import app.services.AdSettings;
import app.services.ApiClient;
import app.services.AttachmentDao;
import app.services.BannerAdLoader;
import app.services.EntryDao;
import app.services.NotesDatabase;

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

    public EntryDao provideEntryDao() {
        return new EntryDao();
    }

    public AttachmentDao provideAttachmentDao() {
        return new AttachmentDao();
    }

    public AdPresenter provideTagDao() {
        return new AdPresenter();
    }

    public AdAnalytics provideMoodDao() {
        return new AdAnalytics();
    }

    public AdSettings provideCalendarDao() {
        return new AdSettings();
    }

    public BannerAdLoader provideNotesDao() {
        return new BannerAdLoader();
    }

    public AdConsentManager provideImageDao() {
        return new AdConsentManager();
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

    public ApiClient provideApiClient() {
        return new ApiClient();
    }

    public NotesDatabase provideNotesDatabase() {
        return new NotesDatabase();
    }

}
