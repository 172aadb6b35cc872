/*
 * Refreshes the shelves and their names from MainService. It snapshots the stored shelves by
 * seccion, carries each one's orden and active flag over to the matching fetched shelf, replaces
 * the whole shelf table, and then replaces the names of each seccion in the response. It reports
 * to the optional callback.
 */
package app.loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.nordetra.services.network.MainService;
import com.nordetra.services.network.types.ServerError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.loader.LoadCallback;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;
import app.services.NombreEstanteMapper;
import app.services.EstanteMapper;
import callback.ResultCallback;
import dto.EstanteDto;
import dto.EstanteriaResponse;

// Replaces the server's shelves and their names, keeping the user's order and visibility of each
public class EstantesLoader {

    @Inject
    public EstanteRepository estanteService;
    @Inject
    public EstanteMapper estanteMapper;
    @Inject
    public NombreEstanteRepository nombreEstanteService;
    @Inject
    public NombreEstanteMapper nombreEstanteMapper;

    public EstantesLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(final LoadCallback callback) {
        MainService.getInstance().fetchEstantes(new ResultCallback<EstanteriaResponse, ServerError>() {
            @Override
            public void onSuccess(EstanteriaResponse response) {
                List<Estante> estantes = estanteMapper.map(response.getEstantesDto());
                Map<Long, Estante> previous = new HashMap<>();
                // The snapshot is taken before deleteAll so the user's order and visibility
                // survive the refresh. Duplicate secciones keep the last one found.
                for (Estante estante : estanteService.findAll()) {
                    previous.put(estante.getSeccion(), estante);
                }
                // Example: a stored seccion 3 with orden 5 and active false meets a fetched
                // seccion 3 with orden 1, so it is saved with orden 5 and active false. A seccion
                // not stored before keeps the server's values.
                for (Estante estante : estantes) {
                    Estante old = previous.get(estante.getSeccion());
                    if (old != null) {
                        estante.setOrden(old.getOrden());
                        estante.setActive(old.getActive());
                    }
                }
                // Every shelf is removed, including ones the server no longer lists, so the stored
                // shelves equal the response.
                estanteService.deleteAll();
                estanteService.insertAll(estantes);
                // Names are replaced per seccion from the raw dtos, not from the mapped list.
                // Names of shelves that were dropped are not deleted here.
                for (EstanteDto estante : response.getEstantesDto()) {
                    nombreEstanteService.deleteBySeccion(estante.getSeccion());
                    nombreEstanteService.insertAll(nombreEstanteMapper.map(estante.getNombresDTO()));
                }
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // A failed fetch leaves shelves and names unchanged.
            @Override
            public void onError(ServerError error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
