/*
 * Handles the first Firestore page of the chef's recipes. On a non-empty result it ends the
 * shimmer placeholder, fills obsatiaItems, builds and attaches obsatiaAdapter, and records the
 * page's last document and whether it was the last page. It then attaches ChefScrollListener for
 * later pages. An empty result, which also covers a chef with no recipes, only shows a connection
 * message, leaving the shimmer running, obsatiaAdapter unset and firstPageLoading true.
 */
package com.telvevel.wassafatdz.Chefs;

import android.view.View;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

import app.adapters.IxnoroAdapter;

public class FirstPageListener implements OnSuccessListener<QuerySnapshot> {
     public  final ChefActivity chefActivity;

     public FirstPageListener(ChefActivity chefActivity) {
          this.chefActivity = chefActivity;
     }

     @Override
     public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
          if (!queryDocumentSnapshots.getDocuments().isEmpty()) {

               chefActivity.shimmerContainer.stopShimmer();
               chefActivity.shimmerContainer.setVisibility(View.GONE);
               for (QueryDocumentSnapshot doc : queryDocumentSnapshots) {

                    Obsatia obsatia = doc.toObject(Obsatia.class);
                    chefActivity.obsatiaItems.add(obsatia);

               }
               //creating adapter object and setting it to recyclerview
               chefActivity.obsatiaAdapter = new IxnoroAdapter(chefActivity, chefActivity.obsatiaItems);
               chefActivity.ixnoroRecycler.setAdapter(chefActivity.obsatiaAdapter);
               chefActivity.progressBar.setVisibility(View.GONE);
               if (chefActivity.obsatiaAdapter.getItemCount() != 0) {
                    // For 8 documents, lastDocument is the one at index 7.
                    chefActivity.lastDocument = queryDocumentSnapshots.getDocuments().get(queryDocumentSnapshots.size() - 1);
               }
               // Fewer than 8 means the query ran out. Exactly 8 leaves reachedEnd false even if
               // no more documents exist.
               if (queryDocumentSnapshots.size() < 8)
                    chefActivity.reachedEnd = true;
               chefActivity.firstPageLoading = false;
               ChefScrollListener chefScrollListener = new ChefScrollListener(this);
               chefActivity.ixnoroRecycler.addOnScrollListener(chefScrollListener);



          }  else {
               Toast.makeText(chefActivity, "تحقق من الإتصال بالإنترنات", Toast.LENGTH_SHORT).show();
          }
     }
}
