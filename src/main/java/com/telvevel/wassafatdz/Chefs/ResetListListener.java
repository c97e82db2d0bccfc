/*
 * Reloads the chef's unfiltered first page in the Firestore mode after the search text is cleared.
 * It refills the fresh obsatiaItems list SearchQueryListener made, reattaches obsatiaAdapter,
 * records the page's last document, and sets reachedEnd when fewer than 8 came back. It then
 * attaches ChefKeyScrollListener for later pages. Unlike FirstPageListener, it handles an empty
 * result too, leaving an empty grid.
 */
package com.telvevel.wassafatdz.Chefs;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class ResetListListener implements OnSuccessListener<QuerySnapshot> {
     public  final SearchQueryListener searchQueryListener;

     public ResetListListener(SearchQueryListener searchQueryListener) {
          this.searchQueryListener = searchQueryListener;
     }

     @Override
     public void onSuccess(QuerySnapshot snapshots) {
          searchQueryListener.chefActivity.obsatiaItems.clear();
          for (QueryDocumentSnapshot doc : snapshots) {
               Obsatia obsatia = doc.toObject(Obsatia.class);
               searchQueryListener.chefActivity.obsatiaItems.add(obsatia);
          }
          searchQueryListener.chefActivity.obsatiaAdapter.notifyDataSetChanged();
          searchQueryListener.chefActivity.ixnoroRecycler.setAdapter(searchQueryListener.chefActivity.obsatiaAdapter);
          searchQueryListener.chefActivity.progressBar.setVisibility(View.GONE);

          if (searchQueryListener.chefActivity.obsatiaAdapter.getItemCount() != 0)
               searchQueryListener.chefActivity.lastDocument = snapshots.getDocuments().get(snapshots.size() - 1);
          if (snapshots.size() < 8)
               searchQueryListener.chefActivity.reachedEnd = true;
          // SearchQueryListener cleared the grid's scroll listeners before the request, so this
          // pager replaces the name search's.
          ChefKeyScrollListener chefScrollListener = new ChefKeyScrollListener(this);
          searchQueryListener.chefActivity.ixnoroRecycler.addOnScrollListener(chefScrollListener);
     }
}
