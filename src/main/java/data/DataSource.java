/*
 * Base that keeps the Android Context it is built with in a final field that never changes.
 */
package data;

import android.content.Context;

public class DataSource {

    public final Context context;

    public DataSource(Context context) {
        this.context = context;
    }
}
