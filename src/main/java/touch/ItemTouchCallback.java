/*
 * Drives ItemTouchHelper gestures: long-press drags and swipes go to the ItemTouchAdapter, and
 * holders implementing ItemViewHolderCallback are told when a gesture picks them up and when it
 * ends. Subclasses still supply getMovementFlags, which sets the allowed directions.
 */
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards drags and swipes to an {@link ItemTouchAdapter} and the drag state to the holder.
 */
public abstract class ItemTouchCallback extends ItemTouchHelper.Callback {
    private final ItemTouchAdapter adapter;

    public ItemTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Rows of different view types never swap, e.g. a header cannot trade places with an item;
        // returning false leaves both rows where they are.
        if (source.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        // The adapter's result tells the helper whether the move happened, so it must update its
        // data before returning true.
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // The adapter gets the row's current position and decides what removing it means.
        adapter.onItemDismiss(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // Only the start of a drag or swipe is forwarded here; the end of a gesture reaches the
        // holder through clearView.
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof ItemViewHolderCallback) {
            ((ItemViewHolderCallback) viewHolder).onItemSelected();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // super first resets the view's translation and elevation, then the holder restores its
        // own look.
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof ItemViewHolderCallback) {
            ((ItemViewHolderCallback) viewHolder).onItemClear();
        }
    }
}
