/*
 * Shows SuggestionItem entries as rows of name and URL inflated from item_suggestion, and reports
 * the NewspaperDto of a tapped row to the optional Listener. The list is kept by reference, so a
 * caller that changes it must also call a notify method for the RecyclerView to redraw.
 */
package suggestions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.dtos.NewspaperDto;
import com.tachanfil.nederlandsekranten.R;

import java.util.List;

/**
 * Newspapers suggested while typing a name in AddNewspaperActivity; a tap picks one.
 */
public class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.SuggestionHolder> {
    public final List<SuggestionItem> items;
    public final Listener listener;

    /**
     * Builds an adapter without a listener, so taps do nothing.
     */
    public SuggestionsAdapter(List<SuggestionItem> items) {
        this(items, null);
    }

    public SuggestionsAdapter(List<SuggestionItem> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SuggestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout params.
        return new SuggestionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggestion, parent, false));
    }

    @Override
    public void onBindViewHolder(SuggestionHolder holder, int position) {
        // The DTO is captured at bind time, so a recycled row reports the item it was bound to
        // last.
        NewspaperDto newspaper = items.get(position).newspaper;
        holder.name.setText(newspaper.getName());
        holder.url.setText(newspaper.getUrl());
        holder.itemView.setOnClickListener(v -> {
            // A null listener makes the tap a no-op.
            if (listener != null) {
                listener.onSuggestionSelected(newspaper);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class SuggestionHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView url;

        public SuggestionHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_suggestion_name);
            url = itemView.findViewById(R.id.tv_suggestion_url);
        }
    }

    public interface Listener {
        void onSuggestionSelected(NewspaperDto suggestion);
    }
}
