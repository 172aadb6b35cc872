/*
 * Refreshes the newspapers that come from the server. It deletes the stored ones that were neither
 * added manually nor imported, and remembers each one by diarioId. It then copies the user's
 * activo, columna and lastAccess values onto the matching new entries and inserts the new list. It
 * reports to the optional callback.
 */
package app.loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.services.network.MainService;
import com.nordetra.services.network.types.ServerError;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import app.loader.LoadCallback;
import app.repository.DiarioRepository;
import app.services.DiarioMapper;
import callback.ResultCallback;
import dto.DiariosResponse;

// Replaces the server's newspapers with the current list, keeping the user's choices on each
public class EstanteriaLoader {

    @Inject
    public DiarioRepository newspaperService;
    @Inject
    public DiarioMapper diarioMapper;

    public EstanteriaLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(final LoadCallback callback) {
        MainService.getInstance().fetchDiarios(new ResultCallback<DiariosResponse, ServerError>() {
            @Override
            public void onSuccess(DiariosResponse response) {
                List<Diario> diarios = diarioMapper.map(response.getDiariosDto());
                // Keyed by diarioId. If two stored server newspapers share an id, the later one in
                // findAll wins.
                Map<Long, Diario> previous = new HashMap<>();
                for (Diario diario : newspaperService.findAll()) {
                    // Only newspapers that came from the server are removed. Manually added and
                    // imported ones stay stored and are never copied into previous.
                    if (!diario.getAddedManually() && !diario.getImported()) {
                        previous.put(diario.getDiarioId(), diario);
                        newspaperService.delete(diario);
                    }
                }
                // Example: a stored id 7 with activo false and columna 2 meets a server entry with
                // id 7, so the new entry keeps activo false, columna 2 and the old lastAccess. A
                // server id 9 that was not stored before keeps its mapped values.
                for (Diario diario : diarios) {
                    Diario old = previous.get(diario.getDiarioId());
                    if (old != null) {
                        diario.setActivo(old.getActivo());
                        diario.setColumna(old.getColumna());
                        diario.setLastAccess(old.getLastAccess());
                    }
                }
                // With an empty server list, only the manually added and imported newspapers
                // remain.
                newspaperService.insertAll(diarios);
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // On error nothing is deleted, because the deletions happen only inside onSuccess.
            @Override
            public void onError(ServerError error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
