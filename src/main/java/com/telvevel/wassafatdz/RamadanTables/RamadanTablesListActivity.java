/*
 * Shows a pager of day pages. On creation it fixes a selected day, which comes from the
 * "slectedDay" extra or is today formatted as yyyyMMdd in Algiers time. It then sets up the
 * toolbar and views and fetches the whole RamadanTables collection, handing the result to a
 * QueryCompleteListener that holds this activity and can reach its public fields. Each
 * RamadanDayFragment looks up its title and comma-separated key list by its "index" argument and
 * queries the matching Obsatia documents, sending them to another QueryCompleteListener. The pager
 * adapter only serves fragments already put in its public list.
 */
package com.telvevel.wassafatdz.RamadanTables;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.telvevel.wassafatdz.MainActivity;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.adapters.IxnoroAdapter;

import ramadantables.QueryCompleteListener;

public class RamadanTablesListActivity extends AppCompatActivity {
    /**
     * dayTitles and dayKeyLists are parallel: entry i of each belongs to the same page, and a
     * fragment reads both with one index, so the two lists must stay the same length.
     */
    public List<String> dayTitles = new ArrayList<>();
    public List<String> dayKeyLists = new ArrayList<>();
    public ViewPager2 viewPager;
    public RamadanDayPagerAdapter adapter;
    public Button previousButton, nextButton;
    public int currentIndex;
    public TextView selectedDayText;
    /**
     * An eight-digit year, month and day string in the same yyyyMMdd form that the formatter below
     * produces.
     */
    public String selectedDay;
    public TabLayout tabLayout;

    public static final int INITIAL_POSITION = 0;

    @Override
    public void onBackPressed() {
        // When the screen was opened with a chosen day, Back starts MainActivity with CLEAR_TOP
        // and NEW_TASK and finishes this screen. CLEAR_TOP drops any activities stacked above an
        // existing MainActivity, so Back lands on the home screen rather than on whatever was
        // underneath.
        if (getIntent().hasExtra("slectedDay")) {
            Intent homeIntent = new Intent(this, MainActivity.class);
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            this.finish();
        } else {
            // The dispatcher runs any registered back callbacks and otherwise falls back to the
            // default back behaviour, without calling this override again.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ramadan_tables_list);
        Calendar cal = Calendar.getInstance();
        // cal.getTime() returns an absolute instant whatever the calendar's zone, so the day
        // printed below is decided by the formatter's zone.
        cal.setTimeZone(TimeZone.getTimeZone("Africa/Algiers"));

        // Fixing the locale keeps the digits and output from following the device locale, so the
        // string always matches the yyyyMMdd form.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.FRANCE);
        sdf.setTimeZone(TimeZone.getTimeZone("Africa/Algiers")); // format as per timezone
        if (getIntent().hasExtra("slectedDay")) {
            selectedDay = getIntent().getStringExtra("slectedDay");
        } else {
            selectedDay = sdf.format(cal.getTime());
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // Non-null here only because setSupportActionBar ran on the line before.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("مائدة رمضان");
        adapter = new RamadanDayPagerAdapter(this);

        previousButton = findViewById(R.id.previous_btn);
        nextButton = findViewById(R.id.next_btn);
        selectedDayText = findViewById(R.id.selected_day);

        viewPager = findViewById(R.id.viewpager);
        // Lets the pager save and restore its own state, such as the current page, across
        // recreation.
        viewPager.setSaveEnabled(true);
        tabLayout = findViewById(R.id.tab_layout);
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // The fetch is asynchronous, so onCreate returns before any day data exists. The listener
        // is given this activity so that it can fill the public lists and adapter later.
        db.collection("RamadanTables").get().addOnCompleteListener(new QueryCompleteListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow goes through onBackPressed, so it follows the same extra-based rule as
            // the Back key.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A static nested fragment, so it holds no hidden reference to the activity. It reaches the
     * activity's lists by casting getActivity() and must therefore only be hosted by
     * RamadanTablesListActivity.
     */
    public static class RamadanDayFragment extends Fragment {
        public static final int INITIAL_POSITION = 0;
        public RecyclerView recyclerView;
        public FirebaseFirestore firestore;
        public ArrayList<Obsatia> obsatiaList;
        public IxnoroAdapter adapter;
        public TextView errorTextView;
        public GridLayoutManager gridLayoutManager;
        public ShimmerFrameLayout shimmerContainer;
        public Context context;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            // Kept for building the grid layout manager in onCreateView.
            this.context = context;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {

            View rootView = inflater.inflate(R.layout.fragment_ramadan_table, container, false);
            // Needs an "index" argument inside the bounds of both lists. Bundle.getInt returns 0
            // when the key is absent, so a missing index would show the first day.
            String dayTitle = ((RamadanTablesListActivity) getActivity()).dayTitles.get(getArguments().getInt("index"));
            String dayKeys = ((RamadanTablesListActivity) getActivity()).dayKeyLists.get(getArguments().getInt("index"));
            errorTextView = rootView.findViewById(R.id.error_text_view);
            recyclerView = rootView.findViewById(R.id.ixnoro_list);
            recyclerView.setHasFixedSize(true);
            gridLayoutManager = new GridLayoutManager(context, 2);
            // The lookup reads the fragment's adapter field on every call, so it uses whichever
            // IxnoroAdapter is assigned after this method returns.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // items of view type 2 span both columns
                    if (adapter.getItemViewType(position) == 2) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
            });
            recyclerView.setLayoutManager(gridLayoutManager);
            shimmerContainer = rootView.findViewById(R.id.shimmer_view_container);
            // The shimmer placeholder runs while the Obsatia query below is in flight.
            shimmerContainer.startShimmer();
            firestore = FirebaseFirestore.getInstance();
            obsatiaList = new ArrayList<>();
            // The keys are split on commas without trimming, so "a,b" gives ["a","b"] but "a, b"
            // gives " b", which matches no key. Firestore caps how many values whereIn accepts,
            // and filtering on one field while ordering on another may need a composite index.
            firestore.collection("Obsatia").whereIn(
                    "key", Arrays.asList(dayKeys.split(","))).orderBy(
                    "desc", Query.Direction.DESCENDING
            ).get().addOnCompleteListener(new QueryCompleteListener(this));
            return rootView;
        }
    }

    public static class RamadanDayPagerAdapter extends FragmentStateAdapter {

        /**
         * Filled from outside the adapter. getItemCount reports its current size, so the pager
         * sees new entries only after it is notified of the change.
         */
        public final List<Fragment> fragments = new ArrayList<>();

        public RamadanDayPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Hands back the fragment already stored at that position rather than building a new
            // one.
            return fragments.get(position);
        }
    }
}
