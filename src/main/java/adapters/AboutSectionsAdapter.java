/*
 * Shows a fixed list of About sections in a RecyclerView, each row filled from a title string
 * resource and a description string resource. A tap on a row runs that section's action, passing
 * the activity given to the constructor, so each section decides by itself what a tap does. The
 * adapter keeps no other state and never changes the list.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.core.util.Consumer;
import androidx.recyclerview.widget.RecyclerView;

import com.tachanfil.nederlandsekranten.R;

import java.util.List;

/**
 * The About screen's sections: a title, a description, and what a tap does.
 */
public class AboutSectionsAdapter extends RecyclerView.Adapter<AboutSectionsAdapter.SectionHolder> {

    /**
     * Raw list, so every element must be a Section: onBindViewHolder casts it and would throw
     * ClassCastException for anything else.
     */
    public final List sections;
    /**
     * Used only as the argument handed to each section's action on tap.
     */
    public final Activity activity;

    public static class Section {
        @StringRes
        public final int title;
        @StringRes
        public final int description;
        /**
         * Run on tap with the adapter's activity; it must not be null, since the click listener
         * calls it without a check.
         */
        public final Consumer<Activity> action;

        public Section(@StringRes int title, @StringRes int description, Consumer<Activity> action) {
            this.title = title;
            this.description = description;
            this.action = action;
        }
    }

    public AboutSectionsAdapter(List sections, Activity activity) {
        this.sections = sections;
        this.activity = activity;
    }

    @Override
    public SectionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        return new SectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_about_section, parent, false));
    }

    @Override
    public void onBindViewHolder(SectionHolder holder, int position) {
        Section section = (Section) sections.get(position);
        holder.title.setText(section.title);
        holder.description.setText(section.description);
        // The lambda captures the section bound here, so a recycled row gets the new section's
        // action and loses the old one.
        holder.itemView.setOnClickListener(v -> section.action.accept(activity));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    public static class SectionHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView description;

        public SectionHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_about_section_title);
            description = itemView.findViewById(R.id.tv_about_section_description);
        }
    }
}
