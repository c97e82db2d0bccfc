/*
 * The constructor used decides the role. The activity form lays out one RamadanDayFragment per
 * returned day, attaches tabs and wires the previous and next buttons. The fragment form fills
 * that page's obsatiaList. The activity's dayTitles, dayKeyLists and adapter.fragments grow in
 * step, so an index into one is an index into the others.
 */
package ramadantables;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.RamadanTables.RamadanTablesListActivity;

import app.adapters.IxnoroAdapter;

/**
 * Handles both RamadanTables reads: with the activity, the days (document id yyyyMMdd, fields
 * "title" and "keys") become the pager's pages and tabs; with a page, that day's recipes fill its
 * grid.
 */
public class QueryCompleteListener implements OnCompleteListener {
    public final RamadanTablesListActivity activity;
    /**
     * Exactly one of activity and fragment is non-null, depending on the constructor chosen;
     * onComplete tests fragment first.
     */
    public final RamadanTablesListActivity.RamadanDayFragment fragment;

    public QueryCompleteListener(RamadanTablesListActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public QueryCompleteListener(RamadanTablesListActivity.RamadanDayFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onComplete(Task task) {
        if (fragment != null) {
            // On failure the list keeps whatever it already held, yet the shimmer still stops and
            // the adapter is still attached, so an empty page shows the error text.
            if (task.isSuccessful()) {
                for (DocumentSnapshot document : ((QuerySnapshot) task.getResult()).getDocuments()) {
                    fragment.obsatiaList.add(document.toObject(Obsatia.class));
                }
            }
            fragment.shimmerContainer.stopShimmer();
            fragment.shimmerContainer.setVisibility(View.GONE);
            fragment.adapter = new IxnoroAdapter(fragment.context, fragment.obsatiaList);
            fragment.recyclerView.setAdapter(fragment.adapter);
            if (fragment.obsatiaList.isEmpty()) {
                fragment.errorTextView.setVisibility(View.VISIBLE);
            }
            return;
        }
        // A failed day query shows a toast and leaves the pager without an adapter, tabs or button
        // handlers.
        if (!task.isSuccessful()) {
            Toast.makeText(activity, "تحقق من الإتصال بالإنترنت", Toast.LENGTH_LONG).show();
            return;
        }
        // The selected day's page is shown first; a day missing from the tables shows the first.
        activity.currentIndex = RamadanTablesListActivity.INITIAL_POSITION;
        for (DocumentSnapshot day : ((QuerySnapshot) task.getResult()).getDocuments()) {
            if (day.getId().equals(activity.selectedDay)) {
                // The size before the add is this day's future index: if the third document
                // matches, the size is 2 and page 2 opens first.
                activity.currentIndex = activity.dayTitles.size();
            }
            // String.valueOf turns a missing title or keys field into the text null rather than
            // failing.
            activity.dayTitles.add(String.valueOf(day.get("title")));
            activity.dayKeyLists.add(String.valueOf(day.get("keys")));
            RamadanTablesListActivity.RamadanDayFragment page = new RamadanTablesListActivity.RamadanDayFragment();
            Bundle args = new Bundle();
            // Each page learns its index from the fragment count before it is added, which matches
            // its entry in dayTitles and dayKeyLists.
            args.putInt("index", activity.adapter.fragments.size());
            page.setArguments(args);
            activity.adapter.fragments.add(page);
        }
        activity.viewPager.setAdapter(activity.adapter);
        new TabLayoutMediator(activity.tabLayout, activity.viewPager,
                (tab, position) -> tab.setText(activity.dayTitles.get(position))).attach();
        // Keeps currentIndex, the header title and the buttons in step with swipes: with three
        // days, page 0 disables previous and page 2 disables next.
        activity.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                activity.currentIndex = position;
                activity.selectedDayText.setText(activity.dayTitles.get(position));
                activity.previousButton.setEnabled(position > 0);
                activity.nextButton.setEnabled(position < activity.dayTitles.size() - 1);
            }
        });
        activity.previousButton.setOnClickListener(v -> activity.viewPager.setCurrentItem(activity.currentIndex - 1));
        activity.nextButton.setOnClickListener(v -> activity.viewPager.setCurrentItem(activity.currentIndex + 1));
        activity.viewPager.setCurrentItem(activity.currentIndex, false);
    }
}
