/*
 * Lists ingredient tags in a RecyclerView and filters them by substring, while a ChipGroup holds
 * the tags already picked. tags is what the rows show, and allTags is the pool that filtering
 * draws from. TagAddListener and ChipRemoveListener move tags between these lists and the chip
 * group, then call notifyDataSetChanged. The clear button and progress image are kept here so the
 * listeners and FilteredSearchCallback can reach them.
 */
package obsatia.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.ChipGroup;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter implements Filterable {
    public Context context;
    /**
     * Rows read this list by index, so it should change only together with a notifyDataSetChanged
     * call.
     */
    public ArrayList<String> tags;
    public ChipGroup chipGroup;
    /**
     * Changes to this list lock on it, since performFiltering reads it off the UI thread.
     */
    public ArrayList<String> allTags;
    public Button clearButton;
    public ImageView progressImage;

    public TagsAdapter(Context context, ArrayList<String> tags, ChipGroup chipGroup, Button button, ImageView imageView) {
        this.context = context;
        this.tags = tags;
        this.chipGroup = chipGroup;
        // allTags is a separate copy, while tags is the caller's own list. Filtering clears and
        // refills it.
        allTags = new ArrayList<>(tags);
        clearButton = button;
        progressImage = imageView;
    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TagViewHolder tagViewHolder = (TagViewHolder) holder;
        String tag = tags.get(position);
        tagViewHolder.tagName.setText(tag);
        // A fresh listener per bind captures the current position, so after each rebind a tap
        // picks the tag now at that row.
        tagViewHolder.itemView.setOnClickListener(new TagAddListener(TagsAdapter.this, position, tagViewHolder));
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    public Filter filter = new Filter() {
        @Override
        public FilterResults performFiltering(CharSequence charSequence) {
            ArrayList<String> filteredList = new ArrayList<>();
            // This runs on a worker thread while taps change allTags on the UI thread, so the pool
            // is copied under its lock first.
            ArrayList<String> pool;
            synchronized (allTags) {
                pool = new ArrayList<>(allTags);
            }

            // A null or empty query restores the whole pool.
            if (charSequence == null || charSequence.length() == 0) {
                filteredList.addAll(pool);
            } else {
                // Matching is a case-insensitive substring test on a trimmed pattern, e.g. " SAL"
                // becomes "sal" and matches Salt but not Oil.
                String filterPattern = charSequence.toString().toLowerCase().trim();
                for (String item : pool) {
                    if (item.toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }

            FilterResults results = new FilterResults();
            results.values = filteredList;

            return results;
        }

        @Override
        public void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // The contents are replaced in place rather than swapping the reference. This way the
            // list passed in as tags reflects the filtered result.
            tags.clear();
            // The cast holds because performFiltering always stores an ArrayList<String> in
            // values.
            tags.addAll((List<String>) filterResults.values);
            notifyDataSetChanged();
        }
    };

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        return new TagViewHolder(inflater.inflate(R.layout.tags_display_layout, parent, false));
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {

        public TextView tagName;

        public TagViewHolder(View itemView) {
            super(itemView);
            // The row label is found by the chef_name id within tags_display_layout.
            tagName = itemView.findViewById(R.id.chef_name);

        }
    }
}
