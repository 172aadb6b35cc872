/*
 * Shows remote search results, each a NewspaperItem that pairs a server NewspaperDto with the
 * local Diario on the same host, if there is one. Rows show the remote name and URL. A tap
 * branches on the local match: if there is one, the reader opens it; if not, AddNewspaperActivity
 * gets the DTO together with a true INTENT_ON_SUCCESS_FINISH flag.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nordetra.setting.newspaper.AddNewspaperActivity;
import com.nordetra.ui.activities.VistaDiarioActivity;
import com.tachanfil.nederlandsekranten.R;

import java.util.List;

/**
 * Remote search results: a known newspaper opens in the reader, an unknown one in the add screen.
 */
public class NewspaperAdapter extends RecyclerView.Adapter<NewspaperAdapter.Holder> {
    private final List<NewspaperItem> items;

    public NewspaperAdapter(List<NewspaperItem> items) {
        this.items = items;
    }

    /**
     * Returns the live backing list as a raw List, so callers can change it in place and must then
     * notify the adapter.
     */
    public List getItems() {
        return items;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_newspaper, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NewspaperItem item = items.get(position);
        holder.name.setText(item.getNewspaper().getName());
        holder.url.setText(item.getNewspaper().getUrl());
        holder.itemView.setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent;
            // A non-null local Diario means the host is already saved, so it opens in the reader
            // instead of being offered for adding a second time.
            if (item.getLocal() != null) {
                intent = new Intent(context, VistaDiarioActivity.class);
                intent.putExtra("IntentNewspaper", item.getLocal());
            } else {
                intent = new Intent(context, AddNewspaperActivity.class);
                intent.putExtra("newspaper", item.getNewspaper());
                // Set only on this path; what it changes is up to AddNewspaperActivity.
                intent.putExtra("INTENT_ON_SUCCESS_FINISH", true);
            }
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Shared with LocalNewspaperAdapter, which inflates the same item_search_newspaper layout.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView url;

        public Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_search_newspaper_name);
            url = itemView.findViewById(R.id.tv_search_newspaper_url);
        }
    }
}
