/*
 * Loads further pages of one chef's approved records into a grid as the user scrolls to its end.
 * All the state lives on the chef activity reached through firstPageListener: a drag flag set by
 * onScrollStateChanged, the loading and end flags, the last fetched document used as a cursor, and
 * the item list with its adapter. onScrolled needs a prior drag, the last row in view, no load
 * running and no end reached. Only then does it ask Firestore for the next eight records after the
 * cursor, append them and move the cursor on.
 */
package com.telvevel.wassafatdz.Chefs;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class ChefScrollListener extends RecyclerView.OnScrollListener {

    public final FirstPageListener firstPageListener;

    public ChefScrollListener(FirstPageListener firstPageListener) {
        this.firstPageListener = firstPageListener;
    }

    /**
     * Only a finger drag arms loading, so scroll events raised by layout or data changes cannot
     * start a query on their own.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            firstPageListener.chefActivity.userDragged = true;
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        int firstVisibleItemPosition = firstPageListener.chefActivity.gridManager.findFirstVisibleItemPosition();
        int visibleItemCount = firstPageListener.chefActivity.gridManager.getChildCount();
        int totalItemCount = firstPageListener.chefActivity.gridManager.getItemCount();

        if (firstPageListener.chefActivity.userDragged) {
            // Example: first visible position 12 plus 8 attached children equals a total of 20.
            // The last row is then in view, and a load starts unless one is running or the end was
            // already reached.
            if ((firstVisibleItemPosition + visibleItemCount == totalItemCount)&& !firstPageListener.chefActivity.reachedEnd && !firstPageListener.chefActivity.firstPageLoading) {
                // Both flags are set before the request, so later scroll events cannot start a
                // second query for the same page, and a fresh drag is needed before the next one.
                firstPageListener.chefActivity.firstPageLoading = true;
                firstPageListener.chefActivity.userDragged = false;
                // Filters on approved status and this chef, ordered by key descending, continued
                // from lastDocument, eight records at a time.
                firstPageListener.chefActivity.firestore.collection("Obsatia")
                        .whereEqualTo("status", "ok").whereEqualTo("chef", firstPageListener.chefActivity.chefName)
                        .orderBy("key", Query.Direction.DESCENDING)
                        .startAfter(firstPageListener.chefActivity.lastDocument)
                        .limit(8)
                        .get().addOnSuccessListener(new OnSuccessListener<QuerySnapshot>() {
                    @Override
                    public void onSuccess(QuerySnapshot obsatiaSnapshot) {
                        if (!obsatiaSnapshot.getDocuments().isEmpty()) {
                            for (QueryDocumentSnapshot doc : obsatiaSnapshot) {

                                Obsatia obsatia = doc.toObject(Obsatia.class);
                                firstPageListener.chefActivity.obsatiaItems.add(obsatia);
                            }

                            firstPageListener.chefActivity.obsatiaAdapter.notifyDataSetChanged();

                            if (obsatiaSnapshot.getDocuments().size() != 0) {
                                // The last document of this page becomes the startAfter cursor of
                                // the next request.
                                firstPageListener.chefActivity.lastDocument = obsatiaSnapshot.getDocuments().get(obsatiaSnapshot.size() - 1);
                            }
                            // A short page, say 5 of 8, means the query has run out of records, so
                            // later scrolls stop querying.
                            if(obsatiaSnapshot.size() < 8) {
                                firstPageListener.chefActivity.reachedEnd = true;
                            }

                            firstPageListener.chefActivity.firstPageLoading = false;
                            FirebaseAnalytics.getInstance(firstPageListener.chefActivity).logEvent("load_more", null);
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed request lets the next drag to the end ask for the page again.
                        firstPageListener.chefActivity.firstPageLoading = false;
                    }
                });
            }
        }
    }
}
