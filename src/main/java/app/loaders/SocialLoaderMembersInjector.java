package app.loaders;

import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;
import app.services.NombreEstanteMapper;
import app.services.EstanteMapper;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class SocialLoaderMembersInjector implements MembersInjector<SocialLoader> {
  public static void injectEstanteService(SocialLoader instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }

  public static void injectEstanteMapper(SocialLoader instance, EstanteMapper estanteMapper) {
    instance.estanteMapper = estanteMapper;
  }

  public static void injectNombreEstanteService(SocialLoader instance,
      NombreEstanteRepository nombreEstanteService) {
    instance.nombreEstanteService = nombreEstanteService;
  }

  public static void injectNombreEstanteMapper(SocialLoader instance,
      NombreEstanteMapper nombreEstanteMapper) {
    instance.nombreEstanteMapper = nombreEstanteMapper;
  }
}
