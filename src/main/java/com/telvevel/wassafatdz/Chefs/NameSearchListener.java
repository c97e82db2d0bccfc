/*
 * Handles the first Firestore page of a name search within the chef's recipes, started by
 * SearchQueryListener on submit. It fills the current obsatiaItems list with exactly this result
 * and attaches obsatiaAdapter to the main grid. It records the last document and whether fewer
 * than 8 came back. It then attaches ChefNameScrollListener, built from this listener, which also
 * holds the submitted text.
 */
package com.telvevel.wassafatdz.Chefs;

import android.view.View;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;

public class NameSearchListener implements OnSuccessListener<QuerySnapshot> {
     public  final SearchQueryListener searchQueryListener;
     public final String query;

     public NameSearchListener( SearchQueryListener searchQueryListener,String query) {
          this.searchQueryListener = searchQueryListener;
          this.query = query;
     }

     @Override
     public void onSuccess(QuerySnapshot snapshots) {
          // Clearing first leaves the list holding only this result's documents.
          searchQueryListener.chefActivity.obsatiaItems.clear();
          for (QueryDocumentSnapshot doc : snapshots) {
               Obsatia obsatia = doc.toObject(Obsatia.class);
               searchQueryListener.chefActivity.obsatiaItems.add(obsatia);
          }
          searchQueryListener.chefActivity.obsatiaAdapter.notifyDataSetChanged();
          searchQueryListener.chefActivity.ixnoroRecycler.setAdapter(searchQueryListener.chefActivity.obsatiaAdapter);
          searchQueryListener.chefActivity.progressBar.setVisibility(View.GONE);

          // With no matches, lastDocument is left as it was, reachedEnd turns true below, and the
          // grid stays empty with no message.
          if (searchQueryListener.chefActivity.obsatiaAdapter.getItemCount() != 0)
               searchQueryListener.chefActivity.lastDocument = snapshots.getDocuments().get(snapshots.size() - 1);
          if (snapshots.size() < 8)
               searchQueryListener.chefActivity.reachedEnd = true;
          ChefNameScrollListener chefScrollListener = new ChefNameScrollListener(this);
          searchQueryListener.chefActivity.ixnoroRecycler.addOnScrollListener(chefScrollListener);
     }
}
