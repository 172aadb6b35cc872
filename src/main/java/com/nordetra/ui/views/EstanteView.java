/*
 * Shows one shelf: a label, a count in parentheses and a horizontal RecyclerView of newspaper
 * covers sized from the screen width. The owning list calls setSeccionId, setLabel and setItems
 * after construction. A section id of -1 removes the trailing add button and blocks dragging.
 * Other shelves let covers be reordered by long press and save the new column numbers through
 * DiarioRepository. While attached, the view listens on the EventBus and reloads recently accessed
 * newspapers when the -1 shelf is updated.
 */
package com.nordetra.ui.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import app.repository.DiarioRepository;

import app.core.NewspaperImages;
import app.core.DarkModeUtil;

import touch.ItemTouchAdapter;
import touch.ItemTouchCallback;
import touch.DragStartListener;
import touch.ItemViewHolderCallback;

import events.ShelfUpdatedEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The group of one bookcase with the name based on the section and the corresponding list of newspapers.
 *
 */
public class EstanteView extends FrameLayout implements DragStartListener {
    /**
     * Injected in initView before anything uses it; it serves recent-list reloads, access marking
     * and column updates.
     */
    @Inject
    public DiarioRepository newspaperStore;
    /**
     * Stays 0 until setSeccionId is called; -1 hides the add button and refuses drag starts.
     */
    public long seccionId;
    /**
     * Screen width in dp, measured once in initView and used by calcCardSize.
     */
    public float availableWidth = 0;
    public RecyclerView recyclerView;
    public TextView labelView;
    public TextView quantityView;
    public ItemTouchHelper touchHelper;
    /**
     * getMovementFlags reads this on every drag check, so a change applies without rebuilding the
     * recycler.
     */
    public boolean editable = true;

    public EstanteView(Context context) {
        super(context);
        initView();
    }

    public EstanteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EstanteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Order matters: availableWidth is measured before calcRowHeight and setupRecycler, and both
     * derive their sizes from it.
     */
    private void initView() {
        DiariosApplication.getInstance().getAppComponent().inject(this);

        inflate(getContext(), R.layout.view_section, this);

        recyclerView = findViewById(R.id.newspapers);
        labelView = findViewById(R.id.label);
        quantityView = findViewById(R.id.quantity);

        Point screenSize = new Point();
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getSize(screenSize);

        availableWidth = DarkModeUtil.pxToDp(screenSize.x, getContext());

        // The height is the row height converted to pixels; the weight of 1 applies only if the
        // recycler's parent is a LinearLayout.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                DarkModeUtil.dpToPx(calcRowHeight(), getContext()),
                1);

        recyclerView.setLayoutParams(params);
        recyclerView.setNestedScrollingEnabled(false);

        setupRecycler();

        setBackgroundResource(R.drawable.bg_section);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        // Drag is refused for the -1 shelf even though a helper exists for it.
        if (touchHelper != null && seccionId != -1) {
            touchHelper.startDrag(holder);
        }
    }


    /**
     * Row height keeps a 260:296 ratio to the card size, so a 74dp card gives a 65dp row.
     */
    public final float calcRowHeight() {
        return calcCardSize() * 260f / 296f;
    }

    public final void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);

        NewspaperAdapter adapter = new NewspaperAdapter(this);
        // Cards use calcCardSize converted to pixels; until this call the adapter falls back to
        // 50px.
        adapter.setItemWidth(DarkModeUtil.dpToPx(calcCardSize(), getContext()));
        recyclerView.setAdapter(adapter);

        ItemTouchCallback callback = new ItemTouchCallback(adapter) {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Only horizontal drags are allowed, and none while editable is false; swiping is
                // always off.
                final int dragFlags = editable ? ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT : 0;
                final int swipeFlags = 0;

                return makeMovementFlags(dragFlags, swipeFlags);
            }
        };

        // This runs from initView before setSeccionId, so seccionId is 0 here and the helper is
        // always attached; later -1 shelves are stopped in startDrag.
        if (seccionId != -1) {
            touchHelper = new ItemTouchHelper(callback);
            touchHelper.attachToRecyclerView(recyclerView);
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    /**
     * Get section name label
     * @return shelf name
     */
    public CharSequence getLabel() {
        return labelView.getText();
    }


    public long getSeccionId() {
        return seccionId;
    }

    /**
     * Fits 4.5 cards across in portrait and 8 in landscape, after subtracting a 14px edge and an
     * 8px gap per card. With availableWidth at 360dp and the two paddings converting to 7dp and
     * 4dp, portrait gives (360 - 7) / 4.5 - 4 ≈ 74.4dp.
     */
    public final float calcCardSize() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            return ((availableWidth - DarkModeUtil.pxToDp(14, getContext())) / 4.5f) - DarkModeUtil.pxToDp(8, getContext());

        } else {
            return ((availableWidth - DarkModeUtil.pxToDp(14, getContext())) / 8f) - DarkModeUtil.pxToDp(8, getContext());
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration is tied to attachment, so the bus refers to this view only while it is
        // attached to a window.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onShelfUpdatedEvent(ShelfUpdatedEvent event) {
        // Only the -1 shelf reacts, and only to events for -1; shelves of every other section
        // ignore the event.
        if (getSeccionId() == event.seccionId && event.seccionId == -1) {
            setItems(newspaperStore.findRecentlyAccessed());
        }
    }

    /**
     * Show the received list of newspapers in the shelf together with their count.
     */
    public void setItems(List<Diario> items) {
        // updateItems keeps the caller's list object itself, so later drag moves reorder that same
        // list in place.
        NewspaperAdapter.updateItems((NewspaperAdapter) recyclerView.getAdapter(), items);

        // Only the newspapers are counted, never the add button: three newspapers show "(3)".
        String text = String.format("(%s)", items.size());
        quantityView.setText(text);
    }

    /**
     * Put name label for bookcase
     * @param label Label text
     */
    public void setLabel(String label) {
        labelView.setText(label);
    }

    /**
     * Configure the section id. If the id is -1, reorder on this bookshelf will be blocked.
     */
    public void setSeccionId(long seccionId) {
        this.seccionId = seccionId;
    }

    /**
     * Adapts the shelf's newspapers, plus a trailing add button when seccionId is not -1; the
     * position equal to items.size() is that button.
     */
    public class NewspaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchAdapter {
        public List items = new ArrayList();
        /**
         * Read from the dimen resource in pixels when the adapter is created, and applied to both
         * sides of each cover.
         */
        public final int margin = readMargin();
        public int itemWidth = 50;
        public final DragStartListener dragListener;

        public NewspaperAdapter(DragStartListener dragListener) {
            super();
            this.dragListener = dragListener;
        }

        public static void updateItems(NewspaperAdapter adapter, List items) {
            adapter.replaceItems(items);
        }

        public final int readMargin() {
            return getResources()
                    .getDimensionPixelSize(R.dimen.newspaper_margin);
        }


        /**
         * Replaces the whole list and redraws every row, without diffing.
         */
        public final void replaceItems(List items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_ADD_BUTTON) {
                View addNewspaperView = View.inflate(parent.getContext(), R.layout.shelf_add_newspaper, null);
                return new AddButtonHolder(addNewspaperView);

            } else {
                View newspaperView = View.inflate(parent.getContext(), R.layout.item_newspaper, null);

                // Width and margins are set before the holder is built, because NewspaperHolder
                // reads these layout params in its constructor and View.inflate with a null root
                // leaves them unset.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
                lp.rightMargin = lp.leftMargin = margin;
                newspaperView.setLayoutParams(lp);

                // Every new card starts with the loading drawable as the cover's background.
                newspaperView.findViewById(R.id.iv_newspaper)
                        .setBackgroundResource(R.drawable.newspaper_loading);

                return new NewspaperHolder(newspaperView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof AddButtonHolder) {
                AddButtonHolder buttonHolder = (AddButtonHolder) holder;
                Context context = buttonHolder.itemView.getContext();
                // Opens the add screen for this shelf's section; the section id is read when the
                // button is clicked, not when it is bound.
                buttonHolder.addButton.setOnClickListener(v -> {
                    Intent intent = new Intent(context, AddNewspaperActivity.class);
                    intent.putExtra("section", getEstanteView().getSeccionId());
                    intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
                    context.startActivity(intent);
                });

            } else {
                NewspaperHolder newspaperHolder = (NewspaperHolder) holder;
                Diario item = (Diario) items.get(position);
                newspaperHolder.cover.setContentDescription(item.getNombre());
                Context context = newspaperHolder.cover.getContext();

                // Inactive newspapers are drawn at 70% opacity.
                newspaperHolder.cover
                        .setAlpha(item.getActivo() ? 1 : 0.7f);

                NewspaperImages.loadCover(item, newspaperHolder.cover);

                newspaperHolder.cover.setOnClickListener((v) -> {
                    openNewspaper(context, item);
                });


                // A long press hands the holder to EstanteView.startDrag; returning false leaves
                // the event unconsumed.
                newspaperHolder.cover.setOnLongClickListener(v -> {
                    dragListener.startDrag(holder);
                    return false;
                });
            }
        }

        public final void openNewspaper(Context context, Diario diario) {
            // The access is recorded before the reader opens, and findRecentlyAccessed draws on
            // it.
            newspaperStore.markAccessed(diario);

            Intent intent = new Intent(context, VistaDiarioActivity.class);
            intent.putExtra("IntentNewspaper", diario);
            context.startActivity(intent);
        }

        @Override
        public int getItemCount() {
            // For example, 3 newspapers give 4 rows on a regular shelf and 3 on the -1 shelf.
            return items.size() + (seccionId != -1 ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (position == items.size() && seccionId != -1) {
                return TYPE_ADD_BUTTON;
            }

            // Newspaper positions get the default view type 0, which differs from TYPE_ADD_BUTTON.
            return super.getItemViewType(position);
        }

        public void setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Swaps neighbouring entries as the drag passes them and stores 1-based columns.
            // Moving 0 to 1 gives the dragged paper columna 2 and the displaced one columna 1, and
            // both are saved at once.
            Collections.swap(items, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);

            Diario itemDest = (Diario) items.get(toPosition);
            itemDest.setColumna(toPosition + 1);

            Diario itemOrig = (Diario) items.get(fromPosition);
            itemOrig.setColumna(fromPosition + 1);

            newspaperStore.update(itemDest);
            newspaperStore.update(itemOrig);

            return true;
        }

        @Override
        public void onItemDismiss(int position) {

        }

        private EstanteView getEstanteView() {
            return EstanteView.this;
        }
    }

    /**
     * Enlarges a card while it is being dragged and restores its size afterwards.
     */
    public class NewspaperHolder extends RecyclerView.ViewHolder implements ItemViewHolderCallback {
        public final int originalHeight;
        public final int originalWidth;
        public boolean active = false;
        public ImageView cover;

        public NewspaperHolder(View itemView) {
            super(itemView);
            // Captured from the params set in onCreateViewHolder, so that onItemClear can restore
            // the card's width and height.
            originalHeight = itemView.getLayoutParams().height;
            originalWidth = itemView.getLayoutParams().width;

            cover = itemView.findViewById(R.id.iv_newspaper);
            this.active = true;
        }

        @Override
        public void onItemClear() {
            itemView.setScaleX(1.0f);
            itemView.setScaleY(1.0f);
            itemView.getLayoutParams().height = originalHeight;
            itemView.getLayoutParams().width = originalWidth;

        }

        @Override
        public void onItemSelected() {
            itemView.setScaleX(1.1f);
            itemView.setScaleY(1.1f);
        }
    }

    public class AddButtonHolder extends RecyclerView.ViewHolder {
        public MaterialButton addButton;

        public AddButtonHolder(View itemView) {
            super(itemView);
            addButton = itemView.findViewById(R.id.btn_add_newspaper);
        }
    }

    /**
     * Only needs to differ from the default type 0 that newspaper rows use.
     */
    private static final int TYPE_ADD_BUTTON = 2;
}
