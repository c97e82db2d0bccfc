/*
 * Handles taps on a selected ingredient chip. The chip leaves the group, and its text goes back to
 * the front of both the activity's list and the adapter's filter pool.
 */
package obsatia.search;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.telvevel.wassafatdz.SearchByMakadir.GetMakadirActivity;

public final class ChipRemoveListener implements View.OnClickListener {
    public final TagsAdapter adapter;
    public final Chip chip;

    @Override
    public final void onClick(View view) {
        // The adapter's context must be GetMakadirActivity, or the cast just below fails.
        adapter.chipGroup.removeView(view);
        ((GetMakadirActivity) adapter.context).makadirs.add(0, chip.getText().toString());
        synchronized (adapter.allTags) {
            adapter.allTags.add(0, chip.getText().toString());
        }
        adapter.notifyDataSetChanged();
        if (adapter.chipGroup.getChildCount() == 0) {
            adapter.clearButton.setVisibility(View.GONE);
        }
    }

    public ChipRemoveListener(TagsAdapter tagsAdapter, Chip chip) {
        this.adapter = tagsAdapter;
        this.chip = chip;
    }
}
