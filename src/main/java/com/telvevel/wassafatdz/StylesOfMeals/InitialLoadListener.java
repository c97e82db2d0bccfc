package com.telvevel.wassafatdz.StylesOfMeals;

import android.view.View;
import android.widget.Toast;

import app.adapters.IxnoroAdapter;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.firestore.g_2;
import com.telvevel.wassafatdz.Models.Obsatia;

/**
 * Fills the main list from the first Firestore page and then attaches scroll paging.
 */
public class InitialLoadListener implements OnSuccessListener<g_2> {
    final StylesOfMealsActivity owner, activity;

    public InitialLoadListener(StylesOfMealsActivity owner) {
        this.owner = this.activity = owner;
    }

    @Override
    public void onSuccess(g_2 documentSnapshots) {
        // If the list query doesn't return anything, it's probably because the user has no internet connection
        if (!documentSnapshots.g().isEmpty()) {
            owner.shimmerLayout.stopShimmer();
            owner.shimmerLayout.setVisibility(View.GONE);
            for (com.google.firebase.firestore.f_2 snapshot : documentSnapshots) {
                Obsatia obsatia = snapshot.h(Obsatia.class);
                owner.obsatiaList.add(obsatia);
            }

            owner.adapter = new IxnoroAdapter(owner, owner.obsatiaList);
            owner.ixnoroList.setAdapter(owner.adapter);

            owner.progressBar.setVisibility(View.GONE);

            // size() - 1 needs at least one document, which the outer check guarantees.
            if (owner.adapter.getItemCount() != 0)
                owner.lastSnapshot = documentSnapshots.g().get(documentSnapshots.size() - 1);

            // A page shorter than the 8 requested means the style is exhausted. For example, 5
            // documents stops any further loads.
            if (documentSnapshots.size() < 8) owner.noMorePages = true;

            owner.loading = false;

            StylesOfMealsScrollListener scrollListener = new StylesOfMealsScrollListener(this);

            owner.ixnoroList.addOnScrollListener(scrollListener);
        } else {
            Toast.makeText(owner, "تحقق من الإتصال بالإنترنات", Toast.LENGTH_SHORT).show();
        }
    }
}
