/*
 * Callback that hands over a chosen Diario together with an int index.
 */
package listeners;

import com.nordetra.domain.Diario;

public interface OnNewspaperSelectedListener {
    void onNewspaperSelected(int index, Diario diario);
}
