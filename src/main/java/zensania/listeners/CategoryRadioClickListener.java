/*
 * Handles a tap on one of the three category buttons of ZensaNiaActivity. It records the button's
 * label as the category and starts the asynchronous keys read answered by ZensaNiaCallback in mode
 * 2. It then clears the suggestion state and reveals step two.
 */
package zensania.listeners;

import android.view.View;
import android.widget.RadioButton;

import com.google.firebase.firestore.FirebaseFirestore;
import com.telvevel.wassafatdz.ZensaNia.ZensaNiaActivity;

import java.util.ArrayList;

/**
 * Picks the category: its recipe keys come from ObsatiaTypes/{fotor|achwiya|acha} (the name before
 * "_radio_btn" in the button's id), earlier results are dropped and the chef step is shown.
 */
public class CategoryRadioClickListener implements View.OnClickListener {
    public final ZensaNiaActivity activity;
    public final RadioButton radioButton;

    public CategoryRadioClickListener(ZensaNiaActivity activity, RadioButton radioButton) {
        this.activity = activity;
        this.radioButton = radioButton;
    }

    @Override
    public void onClick(View view) {
        activity.category = radioButton.getText().toString();
        // Checks are kept by hand, so only the tapped button of the three stays selected.
        for (RadioButton other : new RadioButton[] {activity.fotorRadio, activity.achwiyaRadio, activity.achaRadio}) {
            other.setChecked(other == radioButton);
        }
        String type = view.getResources().getResourceEntryName(radioButton.getId()).split("_")[0];
        FirebaseFirestore.getInstance().collection("ObsatiaTypes").document(type).get().addOnSuccessListener(new ZensaNiaCallback(activity, 2));
        // Same reset as a chef change: new results start empty, from index 0, with no cached chefs
        // snapshot.
        activity.isFresh = true;
        activity.algoliaResults = new ArrayList<>();
        activity.chefsSnapshot = null;
        activity.resultIndex = 0;
        activity.animateVisibility(activity.mainViewGroup, activity.stepTwo, true);
    }
}
