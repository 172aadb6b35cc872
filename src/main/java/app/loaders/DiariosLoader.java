/*
 * Asks the server for custom newspaper rules and deletes each manually added newspaper whose URL
 * matches a partial URL of a restricted rule. The repository is injected in the constructor, so
 * the application component must exist before a loader is created. The result arrives through a
 * callback; on error nothing is deleted and nothing is reported.
 */
package app.loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.dtos.CustomNewspaperRulesDto;
import com.nordetra.services.network.NewspaperService;
import com.nordetra.services.network.types.ServerError;

import java.util.List;

import javax.inject.Inject;

import app.repository.DiarioRepository;
import callback.ResultCallback;

// Removes the newspapers the user added whose URL the server's rules now restrict
public class DiariosLoader {

    @Inject
    public DiarioRepository newspaperService;

    public DiariosLoader() {
        // Must run before load, because onSuccess uses newspaperService.
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void load() {
        NewspaperService.getInstance().fetchCustomRules(new ResultCallback<List<CustomNewspaperRulesDto>, ServerError>() {
            @Override
            public void onSuccess(List<CustomNewspaperRulesDto> rules) {
                for (CustomNewspaperRulesDto rule : rules) {
                    if (rule.getRestricted()) {
                        for (String partialUrl : rule.getPartialUrls()) {
                            // findManualByUrl gets a partial URL and returns a list, so a single
                            // partial URL can remove several newspapers.
                            for (Diario diario : newspaperService.findManualByUrl(partialUrl)) {
                                newspaperService.delete(diario);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(ServerError error) {
            }
        });
    }
}
