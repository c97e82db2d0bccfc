/*
 * Tracks the chef chosen in the suggestion spinner and, for a real choice, resets the result state
 * and reveals step three.
 */
package zensania.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.telvevel.wassafatdz.ZensaNia.ZensaNiaActivity;

import java.util.ArrayList;

/** Picks the chef; any entry but the prompt (the first) drops earlier results and shows "suggest". */
public class ChefSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final ZensaNiaActivity activity;

    public ChefSpinnerListener(ZensaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stored even for position 0, the prompt entry, which ZensaNiaCallback.showChefs fills
        // with the current selectedChef.
        activity.selectedChef = parent.getItemAtPosition(position).toString();
        if (position != 0) {
            activity.isFresh = true;
            activity.algoliaResults = new ArrayList<>();
            activity.chefsSnapshot = null;
            activity.resultIndex = 0;
            activity.animateVisibility(activity.mainViewGroup, activity.stepThree, true);
        }
    }

    /**
     * Nothing is cleared when the selection disappears.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
