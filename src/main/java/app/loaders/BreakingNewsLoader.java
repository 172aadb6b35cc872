/*
 * Refreshes the breaking-news categories. It fetches them from BreakingNewsService, replaces every
 * stored category, then replaces the stored names of each category in the payload. After that it
 * posts CategoriesUpdatedEvent on the default EventBus and reports to the optional callback. The
 * dependencies arrive through field injection in the constructor.
 */
package app.loaders;

import com.nordetra.DiariosApplication;
import com.nordetra.services.network.BreakingNewsService;
import com.nordetra.services.network.types.ServerError;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import app.loader.LoadCallback;
import app.repository.CategoryNameRepository;
import app.repository.CategoryRepository;
import app.services.CategoryMapper;
import app.services.CategoryNameMapper;
import breakingnews.CategoriesPayload;
import callback.ResultCallback;
import events.CategoriesUpdatedEvent;

// Replaces the breaking news categories and their names, then tells the screens
public class BreakingNewsLoader {

    @Inject
    public CategoryRepository categoryRepository;
    @Inject
    public CategoryMapper categoryMapper;
    @Inject
    public CategoryNameRepository categoryNameRepository;
    @Inject
    public CategoryNameMapper categoryNameMapper;

    public BreakingNewsLoader() {
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void execute(final LoadCallback callback) {
        BreakingNewsService.getInstance().fetchCategories(new ResultCallback<CategoriesPayload, ServerError>() {
            @Override
            public void onSuccess(CategoriesPayload payload) {
                // The whole category table is cleared first, so categories missing from the
                // payload disappear locally.
                categoryRepository.deleteAll();
                categoryRepository.insertAll(categoryMapper.map(payload.getCategories()));
                // Names are deleted per category id, not all at once. Names that belong to
                // categories absent from the payload are not touched here.
                for (CategoriesPayload.CategoryDto category : payload.getCategories()) {
                    categoryNameRepository.deleteByCategoryId(category.getId());
                    categoryNameRepository.insertAll(categoryNameMapper.map(category));
                }
                // The event is posted only after both tables are written, so subscribers read the
                // new data. It is posted even when callback is null.
                EventBus.getDefault().post(new CategoriesUpdatedEvent());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            // On a server error nothing stored changes and no event is posted.
            @Override
            public void onError(ServerError error) {
                if (callback != null) {
                    callback.onError();
                }
            }
        });
    }
}
