/*
 * Fetches the language texts through MainService and replaces every stored one. It calls the
 * optional callback exactly once: success only if both the fetch and the save worked, otherwise
 * error.
 */
package app.loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.MainService;
import com.nordetra.services.network.types.ServerError;

import javax.inject.Inject;

import app.loader.LoadCallback;
import app.repository.IdiomaRepository;
import app.services.IdiomaMapper;
import callback.ResultCallback;
import dto.IdiomasResponse;

// Replaces the language texts with the server's, then reports once: success or error
public class IdiomasLoader {

    @Inject
    public IdiomaRepository idiomaRepository;
    @Inject
    public IdiomaMapper idiomaMapper;

    public IdiomasLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(final LoadCallback callback) {
        MainService.getInstance().fetchIdiomas(new ResultCallback<IdiomasResponse, ServerError>() {
            @Override
            public void onSuccess(IdiomasResponse response) {
                boolean saved;
                // Mapping, delete and insert share one try, so an exception in any of them turns
                // success into onError. If insertAll throws after deleteAll, the table may be left
                // without the new texts.
                try {
                    idiomaRepository.deleteAll();
                    idiomaRepository.insertAll(idiomaMapper.map(response.getIdiomasDto()));
                    saved = true;
                } catch (Exception e) {
                    // The exception is only printed, not rethrown, so the failure reaches the
                    // caller solely through onError.
                    e.printStackTrace();
                    saved = false;
                }
                if (callback != null) {
                    if (saved) {
                        callback.onSuccess();
                    } else {
                        callback.onError();
                    }
                }
            }

            // A fetch error skips the delete, so the old texts stay in place.
            @Override
            public void onError(ServerError error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
