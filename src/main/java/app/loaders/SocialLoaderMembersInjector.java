package app.loaders;

import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;
import app.services.AdConsentManager;
import app.services.EntryDao;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class SocialLoaderMembersInjector implements MembersInjector<SocialLoader> {
  public static void injectEstanteService(SocialLoader instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }

  public static void injectEntryDao(SocialLoader instance, EntryDao entryDao) {
    instance.entryDao = entryDao;
  }

  public static void injectNombreEstanteService(SocialLoader instance,
      NombreEstanteRepository nombreEstanteService) {
    instance.nombreEstanteService = nombreEstanteService;
  }

  public static void injectAdConsentManager(SocialLoader instance,
      AdConsentManager adConsentManager) {
    instance.adConsentManager = adConsentManager;
  }
}
