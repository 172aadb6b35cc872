/*
 * Lifecycle contract for a view-based ad: expose its view, pause, resume and destroy it.
 */
package ads;

import android.view.View;

public abstract class AdWrapper {

    public abstract void destroy();

    public abstract View getView();

    public abstract void pause();

    public abstract void resume();
}
