/*
 * Keeps the Context it is constructed with in a final field that never changes.
 */
package data;

import android.content.Context;

public class Repository {

    public final Context context;

    public Repository(Context context) {
        this.context = context;
    }
}
