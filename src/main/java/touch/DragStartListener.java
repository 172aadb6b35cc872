/*
 * Callback asking the owner to start dragging the given row holder.
 */
package touch;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStartListener {
    void startDrag(RecyclerView.ViewHolder viewHolder);
}
