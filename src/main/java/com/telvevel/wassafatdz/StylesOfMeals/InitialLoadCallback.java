/*
 * Handles the first Firestore page requested in onCreate. A non-empty reply stops the shimmer
 * placeholder, fills obsatiaList, creates the grid adapter on that list and adds an
 * AllStylesScrollListener for further pages. An empty reply only shows a toast asking to check the
 * connection, and the shimmer stays in place.
 */
package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

public class InitialLoadCallback implements OnSuccessListener<QuerySnapshot> {
    final  AllStylesActivity activity;

 public InitialLoadCallback (AllStylesActivity activity) {
    this.activity = activity;
}
@Override
public void onSuccess(QuerySnapshot data) {
    if (!data.getDocuments().isEmpty()) {
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        for (QueryDocumentSnapshot ds : data) {
            Obsatia obsatia = ds.toObject(Obsatia.class);
            activity.obsatiaList.add(obsatia);
        }
        // The main adapter is first created here, on the same list filled above.
        activity.adapter = new IxnoroAdapter(activity, activity.obsatiaList);
        activity.ixnoroList.setAdapter(activity.adapter);
        activity.loadingBar.setVisibility(View.GONE);
        activity.loading = false;

        // Guards the index below: an adapter with no items would give size() - 1 of -1.
        if (activity.adapter.getItemCount() != 0) {
            activity.lastDocument = data.getDocuments().get(data.size() - 1);
        }

        // For example, 8 documents equal PAGE_SIZE, so endReached stays false, while 3 documents
        // set it.
        if (data.size() < AllStylesActivity.PAGE_SIZE) {
            activity.endReached = true;
        }

        AllStylesScrollListener scrollListener = new AllStylesScrollListener(this);
        activity.ixnoroList.addOnScrollListener(scrollListener);
    } else {
        Toast.makeText(activity, "تحقق من الإتصال بالإنترنات", Toast.LENGTH_SHORT).show();
    }

}
}
