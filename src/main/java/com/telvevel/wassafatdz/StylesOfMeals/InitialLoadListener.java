/*
 * Handles the first Firestore page of the style's recipes, requested in
 * StylesOfMealsActivity.onCreate. On a non-empty result, it stops the shimmer placeholder, fills
 * activity.obsatiaList, creates adapter and attaches it to ixnoroList, sets lastSnapshot and
 * noMorePages from the batch, clears loading, and adds a StylesOfMealsScrollListener. On an empty
 * result it only shows a toast, so adapter is never created and loading keeps the true value set
 * in onCreate.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

public class InitialLoadListener implements OnSuccessListener<QuerySnapshot> {
    final StylesOfMealsActivity activity;

    public InitialLoadListener(StylesOfMealsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QuerySnapshot documentSnapshots) {
        // If the list query doesn't return anything, it's probably because the user has no internet connection
        if (!documentSnapshots.getDocuments().isEmpty()) {
            activity.shimmerLayout.stopShimmer();
            activity.shimmerLayout.setVisibility(View.GONE);
            for (QueryDocumentSnapshot snapshot : documentSnapshots) {
                Obsatia obsatia = snapshot.toObject(Obsatia.class);
                activity.obsatiaList.add(obsatia);
            }

            // The adapter wraps obsatiaList itself, the same list object that the search listeners
            // later clear and refill in place.
            activity.adapter = new IxnoroAdapter(activity, activity.obsatiaList);
            activity.ixnoroList.setAdapter(activity.adapter);

            activity.progressBar.setVisibility(View.GONE);

            // lastSnapshot is the final document of this batch.
            if (activity.adapter.getItemCount() != 0)
                activity.lastSnapshot = documentSnapshots.getDocuments().get(documentSnapshots.size() - 1);

            // The query in onCreate asks for 8 documents, so a batch of fewer than 8, for example
            // 6, is the whole style.
            if (documentSnapshots.size() < 8) activity.noMorePages = true;

            // Paging is allowed only once the list, adapter and flags above are in place.
            activity.loading = false;

            StylesOfMealsScrollListener scrollListener = new StylesOfMealsScrollListener(this);

            activity.ixnoroList.addOnScrollListener(scrollListener);
        } else {
            Toast.makeText(activity, "تحقق من الإتصال بالإنترنات", Toast.LENGTH_SHORT).show();
        }
    }
}
