/*
 * Static helpers that each write one supplied repository directly into the matching public field
 * of the given EstanteRepository, with no check on the value.
 */
package app.repository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public abstract class EstanteRepositoryMembersInjector implements MembersInjector<EstanteRepository> {
  public static void injectDiarioRepository(EstanteRepository instance,
      DiarioRepository diarioRepository) {
    instance.diarioRepository = diarioRepository;
  }

  public static void injectNombreEstanteRepository(EstanteRepository instance,
      NombreEstanteRepository nombreEstanteRepository) {
    instance.nombreEstanteRepository = nombreEstanteRepository;
  }
}
