/*
 * Lists local Diario newspapers in the same row layout and holder as NewspaperAdapter, showing
 * each name and URL. A tap starts VistaDiarioActivity with the Diario under the extra key
 * "IntentNewspaper", the same key NewspaperAdapter uses for a result that is already saved.
 */
package adapters;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.domain.Diario;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.nederlandsekranten.R;

import java.util.List;

/**
 * Local search results; a tap opens the newspaper in the reader.
 */
public class LocalNewspaperAdapter extends RecyclerView.Adapter<NewspaperAdapter.Holder> {
    /**
     * Kept as given, not copied; changes show only after the owner notifies the adapter.
     */
    private final List<Diario> items;

    public LocalNewspaperAdapter(List<Diario> items) {
        this.items = items;
    }

    @Override
    public NewspaperAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewspaperAdapter.Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_newspaper, parent, false));
    }

    @Override
    public void onBindViewHolder(NewspaperAdapter.Holder holder, int position) {
        Diario diario = items.get(position);
        holder.name.setText(diario.getNombre());
        holder.url.setText(diario.getUrl());
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), VistaDiarioActivity.class);
            // Same extra key as NewspaperAdapter's local branch, so the reader receives the
            // newspaper the same way from either list.
            intent.putExtra("IntentNewspaper", diario);
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
