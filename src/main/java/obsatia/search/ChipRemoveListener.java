package obsatia.search;

import android.view.View;

import com.google.android.material.chip.Chip;
import com.telvevel.wassafatdz.SearchByMakadir.GetMakadirActivity;

import java.util.Objects;

/**
 * Clicking a chip or its close icon removes it. Its text goes back to the top of both the
 * activity's makadirs list and the adapter's full tag list.
 */
public final class ChipRemoveListener implements View.OnClickListener {
    public final TagsAdapter adapter;
    public final Chip chip;

    @Override
    public final void onClick(View view) {
        TagsAdapter tagsAdapter = this.adapter;
        Chip tagChip = this.chip;
        Objects.requireNonNull(tagsAdapter);
        Chip chip = (Chip) view;
        tagsAdapter.chipGroup.removeView(chip);
        ((GetMakadirActivity) tagsAdapter.context).makadirs.add(0, tagChip.getText().toString());
        synchronized (tagsAdapter.allTags) {
            tagsAdapter.allTags.add(0, tagChip.getText().toString());
        }
        tagsAdapter.notifyDataSetChanged();
        // Once no chips are left, the clear button is hidden again.
        if (tagsAdapter.chipGroup.getChildCount() == 0) {
            tagsAdapter.clearButton.setVisibility(View.GONE);
        }
    }

    public ChipRemoveListener(TagsAdapter tagsAdapter, Chip chip) {
        this.adapter = tagsAdapter;
        this.chip = chip;
    }
}
