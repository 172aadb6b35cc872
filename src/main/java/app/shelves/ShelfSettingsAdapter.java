/*
 * Lists the shelves (Estante) returned by EstanteRepository.findAll, naming each one by the
 * NombreEstante for the device language and its section. The constructor injects both repositories
 * and picks the language once; reloadShelves must be called to fill the list. Toggling the switch
 * saves the shelf's active flag, and delete goes to the listener. Dragging through the
 * ItemTouchHelper from createTouchHelper moves a shelf and saves the new order of each shelf whose
 * position changed.
 */
package app.shelves;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Estante;
import com.nordetra.domain.NombreEstante;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.core.LanguageUtils;
import app.repository.EstanteRepository;
import app.repository.NombreEstanteRepository;

/**
 * Every shelf in its order: show/hide, delete, and drag (long press) to reorder.
 */
public class ShelfSettingsAdapter extends RecyclerView.Adapter<ShelfSettingsAdapter.ShelfHolder> {

    @Inject
    public NombreEstanteRepository nombreEstanteService;

    @Inject
    public EstanteRepository estanteService;

    /**
     * Empty until reloadShelves runs, and replaced (not copied) by it.
     */
    public List<Estante> shelves = new ArrayList<>();
    public final Listener listener;
    /**
     * Chosen once in the constructor, so a language change while the adapter exists is not picked
     * up.
     */
    public String language;

    public interface Listener {
        void onShelfDelete(Estante estante);
    }

    public ShelfSettingsAdapter(Listener listener) {
        this.listener = listener;
        DiariosApplication.getInstance().getAppComponent().inject(this);
        // Runs after injection because it needs nombreEstanteService.
        language = LanguageUtils.resolveLanguageForDevice(nombreEstanteService);
    }

    public void reloadShelves() {
        shelves = estanteService.findAll();
        notifyDataSetChanged();
    }

    /** Moves a shelf and stores the new order of every shelf. */
    public void moveShelf(int fromPosition, int toPosition) {
        // Removes, then inserts at the target index: moving 0 to 2 in [A, B, C] gives [B, C, A].
        shelves.add(toPosition, shelves.remove(fromPosition));
        notifyItemMoved(fromPosition, toPosition);
        // Renumbers so that orden equals the list index, saving only shelves whose value changed;
        // in the example, B gets 0, C gets 1 and A gets 2.
        for (int i = 0; i < shelves.size(); i++) {
            Estante estante = shelves.get(i);
            if (estante.getOrden() != i) {
                estante.setOrden(i);
                estanteService.update(estante);
            }
        }
    }

    /**
     * Must be attached to the RecyclerView by the caller; it allows dragging up or down only, and
     * swipe flags of 0 turn swiping off.
     */
    public ItemTouchHelper createTouchHelper() {
        return new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Called each time the dragged row passes a neighbour, so a long drag moves the
                // shelf one step at a time and saves the order at every step.
                moveShelf(source.getAdapterPosition(), target.getAdapterPosition());
                // Returning true tells ItemTouchHelper the move took place, since moveShelf has
                // already updated the list and notified the adapter.
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        });
    }

    @Override
    public ShelfHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShelfHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settings_row, parent, false));
    }

    @Override
    public void onBindViewHolder(ShelfHolder holder, int position) {
        Estante estante = shelves.get(position);
        // Looked up on every bind; if no name is found, the label is empty.
        NombreEstante nombre = nombreEstanteService.findByIdiomaAndSeccion(language, estante.getSeccion());
        holder.name.setText(nombre != null ? nombre.getNombre() : "");
        // Removes the old listener before setChecked, so the recycled row's previous listener does
        // not save this state onto a different shelf.
        holder.active.setOnCheckedChangeListener(null);
        holder.active.setChecked(estante.getActive());
        holder.active.setOnCheckedChangeListener((button, checked) -> {
            estante.setActive(checked);
            estanteService.update(estante);
        });
        // Reset to visible on every bind; this holder never looks up the row layout's edit view.
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(v -> listener.onShelfDelete(estante));
    }

    @Override
    public int getItemCount() {
        return shelves.size();
    }

    public static class ShelfHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final SwitchCompat active;
        public final View delete;

        public ShelfHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_settings_row_name);
            active = itemView.findViewById(R.id.sc_settings_row_active);
            delete = itemView.findViewById(R.id.iv_settings_row_delete);
        }
    }
}
