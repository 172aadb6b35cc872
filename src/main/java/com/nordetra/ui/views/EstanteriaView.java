/*
 * A vertical list of shelves, each row an EstanteView filled from the repositories. reloadShelves
 * takes the shelves from EstanteRepository and adds the recent shelf only when something was
 * recently accessed and the preference allows it. EventBus events received while attached rebuild
 * that list. Whole shelves can be dragged only after a long press on a non-recent row, and their
 * new order is saved at once.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.repository.DiarioRepository;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.tachanfil.nederlandsekranten.R;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import touch.ItemTouchAdapter;
import touch.ItemTouchCallback;
import touch.DragStartListener;
import touch.ItemViewHolderCallback;

import app.core.AppPreferences;
import app.core.LanguageUtils;

import events.NewspaperEditionEvent;
import events.SearchEvent;
import events.ShelfUpdatedEvent;
import events.CloseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Show a list of EstanteView (shelf representation)
 *
 */
public class EstanteriaView extends RecyclerView implements DragStartListener {
    @Inject
    public AppPreferences settings;

    /**
     * Blocks shelf dragging and, through setEditable, cover dragging on shelves bound from then
     * on.
     */
    public boolean reorderLocked = false;
    public ItemTouchHelper touchHelper = null;

    @Inject
    public EstanteRepository estanteStore;
    @Inject
    public NombreEstanteRepository seccionStore;
    @Inject
    public DiarioRepository newspaperStore;

    /**
     * Filter passed to findBySeccionFiltered when non-recent shelves are bound.
     */
    public String searchQuery = "";

    public EstanteriaView(Context context) {
        super(context);
        setupAdapter();
    }

    public EstanteriaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupAdapter();
    }

    public EstanteriaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setupAdapter();
    }

    /**
     * Injection must happen before the ShelfAdapter is created, because its constructor reads the
     * repositories and the preferences.
     */
    private void setupAdapter() {
        DiariosApplication.getInstance().getAppComponent().inject(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(VERTICAL);
        setLayoutManager(layoutManager);

        ShelfAdapter adapter = new ShelfAdapter(this);
        setAdapter(adapter);

        ItemTouchCallback callback = new ItemTouchCallback(adapter) {
            @Override
            public boolean isLongPressDragEnabled() {
                return false;
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Rows whose EstanteView has section id -1 cannot move at all.
                if (viewHolder instanceof ShelfHolder && ((ShelfHolder) viewHolder).isAddShelf()) {
                    return makeMovementFlags(0, 0);
                }

                // Only vertical drags are allowed, and none while reorderLocked; swiping is always
                // disabled.
                final int dragFlags = reorderLocked ? 0 : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                final int swipeFlags = 0;

                return makeMovementFlags(dragFlags, swipeFlags);
            }
        };

        touchHelper = new ItemTouchHelper(callback);
        touchHelper.attachToRecyclerView(this);
    }

    @Override
    public void startDrag(ViewHolder holder) {
        if (touchHelper != null) {
            touchHelper.startDrag(holder);
        }
    }

    /**
     * Redraws from the current shelf list without calling reloadShelves.
     */
    public void refresh() {
        Adapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onNewspaperEditionEvent(NewspaperEditionEvent event) {
        // Rebuilds the shelf list, then rebinds every row, which queries each shelf's newspapers
        // again.
        if (getAdapter() != null) {
            ((ShelfAdapter) getAdapter()).reloadShelves();
            getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onSearchEvent(SearchEvent event) {
        if (getAdapter() != null) {
            // always ends in a NullPointerException
            throw null;
        }
    }

    @Subscribe
    public void onShelfUpdatedEvent(ShelfUpdatedEvent event) {
        // A recent list of exactly one item is the first state in which reloadShelves can include
        // the recent shelf, so only then is the list rebuilt.
        if (event.seccionId == -1 && newspaperStore.findRecentlyAccessed().size() == 1) {
            ((ShelfAdapter) getAdapter()).reloadShelves();
            getAdapter().notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onShelvesEdition(CloseEvent event) {
        if (getAdapter() != null) {
            ((ShelfAdapter) getAdapter()).reloadShelves();
            getAdapter().notifyDataSetChanged();
        }
    }

    public class ShelfAdapter extends Adapter<ShelfHolder>
            implements ItemTouchAdapter {

        /**
         * Receives the long-press drag requests; here that is this EstanteriaView.
         */
        public final DragStartListener listener;
        /**
         * Replaced in the constructor by LanguageUtils.resolveLanguageForDevice and used to look
         * up each shelf's label.
         */
        public String languageCode = "en";
        public List estantes;

        public ShelfAdapter(DragStartListener dragStartListener) {
            // Loads the shelves before the listener is set; reloadShelves uses only the outer
            // view's injected fields.
            reloadShelves();

            this.listener = dragStartListener;
            languageCode = LanguageUtils.resolveLanguageForDevice(seccionStore);
        }

        @Override
        public ShelfHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row gets a fresh EstanteView, configured later in onBindViewHolder.
            EstanteView estanteView = new EstanteView(parent.getContext());

            return new ShelfHolder(estanteView);
        }

        @Override
        public void onBindViewHolder(ShelfHolder holder, int position) {
            Estante item = (Estante) estantes.get(position);
            // The section id is set before the items, so that when setItems redraws, the shelf's
            // adapter decides on the add button by the right id.
            holder.estanteView.setSeccionId(item.getSeccion());
            List items;

            if (item.isRecent()) {
                holder.estanteView.setLabel(getContext().getString(R.string.shelve_recent));
                holder.estanteView.setEditable(false);
                items = newspaperStore.findRecentlyAccessed();

                // A recycled holder may still carry the drag listener from a regular shelf, so it
                // is cleared here.
                holder.itemView.setOnLongClickListener(null);

            } else {
                holder.estanteView.setLabel(seccionStore.findByIdiomaAndSeccion(languageCode, item.getSeccion()).getNombre());
                // Covers stay draggable only while shelf reordering is unlocked.
                holder.estanteView.setEditable(!reorderLocked);
                items = newspaperStore.findBySeccionFiltered(item.getSeccion(), true, searchQuery);

                holder.itemView.setOnLongClickListener(new OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        listener.startDrag(holder);
                        return false;
                    }
                });
            }

            // Items are fetched on every bind, so scrolling queries the repository again.
            holder.estanteView.setItems(items);
        }

        @Override
        public int getItemCount() {
            return estantes.size();
        }

        public void reloadShelves() {
            // With no recently accessed newspapers, for example, the recent shelf is left out
            // whatever the preference says.
            boolean hasRecent = newspaperStore.findRecentlyAccessed().size() > 0;
            this.estantes = estanteStore.findActiveShelves(hasRecent && settings.isShowRecentShelve());
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Moves to or from the recent shelf are ignored but still reported as handled, so the
            // recent shelf keeps its place.
            if (((Estante) estantes.get(fromPosition)).isRecent()
                    || ((Estante) estantes.get(toPosition)).isRecent()) {
                return true;
            }

            // Swaps adjacent shelves and stores 0-based orden values: moving 2 to 1 saves the
            // dragged shelf with orden 1 and the displaced one with 2.
            Collections.swap(estantes, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            Estante itemDest = (Estante) estantes.get(toPosition);
            itemDest.setOrden(toPosition);

            Estante itemOrig = (Estante) estantes.get(fromPosition);
            itemOrig.setOrden(fromPosition);

            estanteStore.update(itemDest);
            estanteStore.update(itemOrig);

            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }
    }

    /**
     * Row holder that highlights the shelf background while the shelf is being dragged.
     */
    public class ShelfHolder extends ViewHolder implements ItemViewHolderCallback {
        public final EstanteView estanteView;

        public ShelfHolder(EstanteView estanteView) {
            super(estanteView);

            this.estanteView = estanteView;
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundResource(R.drawable.bg_section_selected);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundResource(R.drawable.bg_section);
        }

        public boolean isAddShelf() {
            return estanteView.getSeccionId() == -1;
        }
    }

}
