/*
 * Shows newspapers under shelf headers in one flat list of mixed items. A String becomes a header
 * row; a Diario becomes a row with its name, an active switch, and edit and delete buttons that
 * show only for external newspapers. The repository is injected in the constructor. The switch
 * saves the change through the repository at once and then tells the listener, while edit and
 * delete only notify the listener. setItems replaces the whole list and redraws it.
 */
package app.newspapers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.DiariosApplication;
import com.nordetra.domain.Diario;
import com.tachanfil.nederlandsekranten.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.repository.DiarioRepository;

/**
 * Newspapers grouped under their shelf name (String items are headers): show/hide each one; external
 * newspapers can also be edited or deleted.
 */
public class NewspaperSettingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NEWSPAPER = 1;

    @Inject
    public DiarioRepository newspaperService;

    /**
     * Mixed list: any element that is not a Diario is treated as a header and cast to String when
     * bound, so any other type would throw ClassCastException.
     */
    public List<Object> items = new ArrayList<>();
    public final Listener listener;

    public interface Listener {
        void onNewspaperChanged(Diario diario);

        void onNewspaperEdit(Diario diario);

        void onNewspaperDelete(Diario diario);
    }

    public NewspaperSettingsAdapter(Listener listener) {
        this.listener = listener;
        DiariosApplication.getInstance().getAppComponent().inject(this);
    }

    public void setItems(List<Object> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Only a Diario maps to TYPE_NEWSPAPER; every other element, including null, is a header.
        return items.get(position) instanceof Diario ? TYPE_NEWSPAPER : TYPE_HEADER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            // Headers need no fields, so an empty anonymous ViewHolder (RecyclerView.ViewHolder is
            // abstract) wraps the inflated view; binding casts its root to TextView, so
            // item_settings_header's root must be one.
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_settings_header, parent, false)) {
            };
        }
        return new NewspaperHolder(inflater.inflate(R.layout.item_settings_row, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // Branches on the holder rather than the item; this matches because getItemViewType and
        // onCreateViewHolder follow the same rule.
        if (!(holder instanceof NewspaperHolder)) {
            ((TextView) holder.itemView).setText((String) item);
            return;
        }
        Diario diario = (Diario) item;
        NewspaperHolder row = (NewspaperHolder) holder;
        row.name.setText(diario.getNombre());
        // Removes the old listener before setChecked; otherwise the recycled row's listener would
        // fire for its previous Diario and save the wrong active state.
        row.active.setOnCheckedChangeListener(null);
        row.active.setChecked(diario.getActivo());
        row.active.setOnCheckedChangeListener((button, checked) -> {
            diario.setActivo(checked);
            // Saved before the listener is called, so the listener already sees the stored state.
            newspaperService.update(diario);
            listener.onNewspaperChanged(diario);
        });
        // GONE also removes the buttons' space; for newspapers that are not external the click
        // listeners are still set but cannot be reached.
        int external = diario.isExternal() ? View.VISIBLE : View.GONE;
        row.edit.setVisibility(external);
        row.edit.setOnClickListener(v -> listener.onNewspaperEdit(diario));
        row.delete.setVisibility(external);
        row.delete.setOnClickListener(v -> listener.onNewspaperDelete(diario));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class NewspaperHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final SwitchCompat active;
        public final View edit;
        public final View delete;

        public NewspaperHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_settings_row_name);
            active = itemView.findViewById(R.id.sc_settings_row_active);
            edit = itemView.findViewById(R.id.iv_settings_row_edit);
            delete = itemView.findViewById(R.id.iv_settings_row_delete);
        }
    }
}
