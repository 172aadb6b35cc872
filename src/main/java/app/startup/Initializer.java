package app.startup;

import android.content.Context;

import java.util.List;

/**
 * Startup component contract: AppInitializer first creates every class listed by dependencies,
 * then calls create.
 */
public interface Initializer<T> {
    Object create(Context context);

    List dependencies();
}
