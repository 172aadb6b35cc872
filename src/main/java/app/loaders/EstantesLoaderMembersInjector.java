/*
 * Dagger members injector for EstantesLoader. It assigns the shelf repository and mapper and the
 * shelf-name repository and mapper straight into the loader's public fields.
 */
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
public abstract class EstantesLoaderMembersInjector implements MembersInjector<EstantesLoader> {
  /**
   * The field named estanteService holds the EstanteRepository.
   */
  public static void injectEstanteService(EstantesLoader instance, EstanteRepository estanteService) {
    instance.estanteService = estanteService;
  }

  public static void injectEstanteMapper(EstantesLoader instance, EstanteMapper estanteMapper) {
    instance.estanteMapper = estanteMapper;
  }

  /**
   * The field named nombreEstanteService holds the NombreEstanteRepository used for the
   * per-seccion name refresh.
   */
  public static void injectNombreEstanteService(EstantesLoader instance,
      NombreEstanteRepository nombreEstanteService) {
    instance.nombreEstanteService = nombreEstanteService;
  }

  public static void injectNombreEstanteMapper(EstantesLoader instance,
      NombreEstanteMapper nombreEstanteMapper) {
    instance.nombreEstanteMapper = nombreEstanteMapper;
  }
}
