/*
 * One class serves every asynchronous reply on the suggestion screen; mode, fixed at construction,
 * tells onSuccess how to read the result. onFailure always falls back to the bundled chef list,
 * and requestCompleted handles Algolia replies whatever the mode. Results land in
 * ZensaNiaActivity's keys, chefsSnapshot, algoliaResults and resultIndex, which the click
 * listeners reset.
 */
package zensania.listeners;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;
import com.telvevel.wassafatdz.ZensaNia.ZensaNiaActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The suggestion screen's results: 0 the chefs document (1 its failure, the bundled list), 2 the
 * chosen category's recipe keys, 3 the "الكل" recipes, 4 the Algolia hits of one chef.
 */
public class ZensaNiaCallback implements OnSuccessListener, OnFailureListener, CompletionHandler {
    public final ZensaNiaActivity activity;
    public final int mode;

    public ZensaNiaCallback(ZensaNiaActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onSuccess(Object result) {
        if (mode == 0) {
            // no chefs document: the bundled list, as on a failed read
            Object chefs = ((DocumentSnapshot) result).get("chefs");
            if (chefs == null) {
                // Passing null is fine here because onFailure never reads its exception.
                onFailure(null);
            } else {
                showChefs((List<String>) chefs);
            }
        } else if (mode == 2) {
            List<String> recipes = (List<String>) ((DocumentSnapshot) result).get("recipes");
            // A missing recipes field gives an empty key list; otherwise a copy is kept.
            activity.keys = recipes == null ? new ArrayList<>() : new ArrayList<>(recipes);
        } else if (mode == 3) {
            // The snapshot is kept on the activity before suggestFromChefs uses it; the click
            // listeners set it back to null.
            activity.chefsSnapshot = (QuerySnapshot) result;
            activity.suggestFromChefs(activity.chefsSnapshot);
        }
    }

    @Override
    public void onFailure(Exception e) {
        showChefs(Arrays.asList(activity.getResources().getStringArray(R.array.chefs)));
    }

    /** The list's first entry is its prompt: it becomes the screen's own, with "الكل" after it. */
    public void showChefs(List<String> chefs) {
        // Copied because the Arrays.asList list passed on failure is fixed-size and add would
        // throw; an empty list would make set(0) throw. For example, prompt, A, B with
        // selectedChef X becomes X, الكل, A, B.
        List<String> items = new ArrayList<>(chefs);
        items.set(0, activity.selectedChef);
        items.add(1, "الكل");
        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        activity.chefSpinner.setAdapter(adapter);
        activity.loadingView.setVisibility(View.GONE);
    }

    @Override
    public void requestCompleted(JSONObject content, AlgoliaException error) {
        try {
            // A null content, as when Algolia reports an error, is read as zero hits.
            JSONArray hits = content == null ? new JSONArray() : content.getJSONArray("hits");
            for (int i = 0; i < hits.length(); i++) {
                JSONObject dat = hits.getJSONObject(i);
                // Any missing field throws JSONException and ends the loop; hits already added are
                // kept.
                Obsatia wassfaa = new Obsatia(dat.getString("name"), dat.getString("image"),
                        dat.getString("desc"), dat.getString("makadir"), dat.getString("ixnoro"),
                        dat.getString("video"), dat.getString("chef"), dat.getString("status"),
                        dat.getString("key"), (float) dat.getDouble("ratingresult"));
                activity.algoliaResults.add(wassfaa);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (activity.algoliaResults.isEmpty()) {
            // The lead word of the message differs only for the category عشوية.
            Toast.makeText(activity, (activity.category.equals("عشوية") ? "لا توجد " : "لا يوجد ")
                    + activity.category + " من إعداد " + activity.selectedChef, Toast.LENGTH_LONG).show();
            activity.loadingView.setVisibility(View.GONE);
            return;
        }
        activity.showObsatia(null, activity.algoliaResults.get(activity.resultIndex), true);
        activity.resultIndex++;
        // Each reply shows one hit and advances the index: with three hits, showing the third
        // makes the index 3, so it wraps to 0 and the list is emptied for the next request.
        if (activity.resultIndex == activity.algoliaResults.size()) {
            activity.resultIndex = 0;
            activity.algoliaResults = new ArrayList<>();
        }
    }
}
