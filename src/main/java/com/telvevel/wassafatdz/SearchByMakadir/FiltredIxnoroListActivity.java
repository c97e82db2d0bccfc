package com.telvevel.wassafatdz.SearchByMakadir;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import app.adapters.IxnoroAdapter;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the results passed in through the intent. When the user scrolls to the bottom, it fetches
 * further pages of 10 from the "Obsatia" index.
 */
public class FiltredIxnoroListActivity extends AppCompatActivity {
    //RecyclerView.Adapter
    public IxnoroAdapter adapter;
    //List of all the ixnoro fetched
    public ArrayList<Obsatia> wassafats = new ArrayList<>();
    //hold how many time we requested to know which page we want to request for
    public int page;
    //should not fetch new obsatia while in this state
    public boolean loading;
    //to mark when scrolling was performed by the user
    public boolean userScrolling;
    //mark no further content we need to fetch
    public boolean allLoaded;
    public GridLayoutManager layoutManager;
    //the query for the search
    public String searchQuery;
    //callback listener that called when the search http result is available
    public CompletionHandler searchCallback;
    public TextView emptyView;
    public ProgressBar progressBar;
    public Toolbar toolbar;
    public RecyclerView ixnoroList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtred_ixnoro_list);

        searchQuery = getIntent().getStringExtra("query");

        //get all the view for this activity
        emptyView = findViewById(R.id.empty_list);
        progressBar = findViewById(R.id.loading);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));
        //set all the view for the activity
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("الوصفات المتاحة");
        //list view hold the result of the query
        ixnoroList = findViewById(R.id.ixnoro_search_list);
        ixnoroList.setHasFixedSize(true);
        //Set up the layout manager of the page
        layoutManager = new GridLayoutManager(FiltredIxnoroListActivity.this, 2);
        //Set span size dependent to the item view type
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // adapter is assigned further down. This lookup only runs during layout, which
                // happens after setAdapter.
                switch (adapter.getItemViewType(position)) {
                    case 2:// items of view type 2 take the whole row ( 2/2 of the page)
                        return 2;
                    default:// other items take half of the row (1/2 of the page)
                        return 1;
                }
            }
        });

        //Add the layout manager to the list
        ixnoroList.setLayoutManager(layoutManager);

        emptyView.setVisibility(View.GONE);
        emptyView.setText("لا يوجد");
        allLoaded = false;
        // These values are placeholders. wassafats is replaced by the intent extra below, and page
        // and loading are set again after the adapter is attached.
        wassafats = new ArrayList<>();
        page = 0;
        loading = true;
        FirebaseRemoteConfig mFirebaseRemoteConfig;
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // numberOfAccounts must be at least 1, because nextInt throws for a bound of 0 or less.
        // With 3, the index is 0 to 2, so "algoliatools0" to "algoliatools2" is read.
        int numberOfAccounts = (int) mFirebaseRemoteConfig.getLong("numberOfAccounts");
        Random random = new Random();
        int randomNumberOfAccount = random.nextInt((numberOfAccounts));
        String credentials = mFirebaseRemoteConfig.getString("algoliatools" + randomNumberOfAccount);
        Bundle bundle = new Bundle();
        bundle.putString("level", credentials);
        bundle.putInt("item_id", randomNumberOfAccount);
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(FiltredIxnoroListActivity.this);
        mFirebaseAnalytics.logEvent("SearchAccountUsed", bundle);
        // credentials must contain an apostrophe, or index 1 is out of bounds. The text before the first
        // apostrophe is the first Client argument and the next part is the second, e.g. "abc'def"
        // gives "abc" and "def".
        String applicationId = credentials.split("'")[0];
        String apiKey = credentials.split("'")[1];
        Client client = new Client(applicationId, apiKey);
        final Index algoliaIndex = client.initIndex("Obsatia");

        //the callback result that called when the client finish the http request
        searchCallback = new CompletionHandler() {
            // A full page of 10 hits keeps paging open. Fewer hits, including none, set allLoaded.
            // When content is null, the failure is shown and loading is cleared.
            @Override
            public void requestCompleted(JSONObject content, AlgoliaException error) {
                JSONArray array = new JSONArray();
                JSONObject tempContent = new JSONObject();
                //check if the returned content is empty
                if (content != null) {
                    try {
                        //get the array of hits from the content
                        array = content.getJSONArray("hits");
                        ///Check if request returned 10 items (what means there is a possibility of more)
                        if (array.length() != 0) {
                            // Both branches parse the same fields. If the last page has exactly 10
                            // hits, one more request is made; it returns 0 hits and then sets
                            // allLoaded.
                            if (array.length() == 10) {
                                /*
                                 * Loop through array to get the info of each obsatia
                                 * create local model for each wassafa and asign the data
                                 * add the wassafa into the list
                                 * */
                                for (int i = 0; i < array.length(); i++) {
                                    // Every hit must hold all of these keys. A missing one throws
                                    // JSONException, which skips the rest of the page and leaves
                                    // loading true.
                                    tempContent = (JSONObject) array.get(i);
                                    String name = tempContent.getString("name");
                                    String desc = tempContent.getString("desc");
                                    String makadir = tempContent.getString("makadir");
                                    String chef = tempContent.getString("chef");
                                    String key = tempContent.getString("key");
                                    String ixnoro = tempContent.getString("ixnoro");
                                    String image = tempContent.getString("image");
                                    float ratingresult = (float) tempContent.getDouble("ratingresult");
                                    String video = tempContent.getString("video");
                                    String status = tempContent.getString("status");
                                    Obsatia obsatia = new Obsatia();
                                    obsatia.setName(name);
                                    obsatia.setImage(image);
                                    obsatia.setDesc(desc);
                                    obsatia.setMakadir(makadir);
                                    obsatia.setChef(chef);
                                    obsatia.setKey(key);
                                    obsatia.setIxnoro(ixnoro);
                                    obsatia.setRatingresult(ratingresult);
                                    obsatia.setVideo(video);
                                    obsatia.setStatus(status);
                                    wassafats.add(obsatia);
                                }
                            } else {//we got all wassafats in one page (10 items per page)
                                //so we don't request anymore
                                for (int i = 0; i < array.length(); i++) {
                                    tempContent = (JSONObject) array.get(i);
                                    String name = tempContent.getString("name");
                                    String desc = tempContent.getString("desc");
                                    String makadir = tempContent.getString("makadir");
                                    String chef = tempContent.getString("chef");
                                    String key = tempContent.getString("key");
                                    String ixnoro = tempContent.getString("ixnoro");
                                    String image = tempContent.getString("image");
                                    float ratingresult = (float) tempContent.getDouble("ratingresult");
                                    String video = tempContent.getString("video");
                                    String status = tempContent.getString("status");
                                    Obsatia obsatia = new Obsatia();
                                    obsatia.setName(name);
                                    obsatia.setImage(image);
                                    obsatia.setDesc(desc);
                                    obsatia.setMakadir(makadir);
                                    obsatia.setChef(chef);
                                    obsatia.setKey(key);
                                    obsatia.setIxnoro(ixnoro);
                                    obsatia.setRatingresult(ratingresult);
                                    obsatia.setVideo(video);
                                    obsatia.setStatus(status);
                                    wassafats.add(obsatia);
                                }
                                allLoaded = true;
                            }
                        } else {
                            allLoaded = true;
                        }
                        //allow another http request
                        loading = false;
                        //refresh the list with the new items
                        adapter.notifyDataSetChanged();
                        // page only advances after a parse with no exception, so a failed page is
                        // never skipped.
                        page++;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // No reply: the same page can be asked for again on the next drag.
                    loading = false;
                    Snackbar.make(ixnoroList, "تحقق من الإتصال بالإنترنت للحصول على خاصية البحث الذكي", Snackbar.LENGTH_LONG).show();
                }
            }
        };

        //Get data list from this activity intent
        wassafats = (ArrayList) getIntent().getSerializableExtra("obsatia");
        // The "obsatia" extra must be present. A list of fewer than 10 means the first page
        // already held every result.
        if (wassafats.size() < 10) {
            allLoaded = true;
        }
        progressBar.setVisibility(View.GONE);

        adapter = new IxnoroAdapter(FiltredIxnoroListActivity.this, wassafats);
        //Set up the adapter list
        ixnoroList.setAdapter(adapter);
        // The list from the intent counts as page 0, so the first scroll requests page 1, since
        // search pages are numbered from 0.
        page++;
        loading = false;
        //create the scroling listener that used to allow the list to get more items from the algolia http request
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                //Mark when user scroll
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING)
                    userScrolling = true;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                int pastVisiblesItems, visibleItemCount, totalItemCount;

                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

                //check if the scroll reach the bottom, the user is not in loading state, there is no further content to be loaded
                if (userScrolling && (pastVisiblesItems + visibleItemCount == totalItemCount) && !allLoaded && !loading) {
                    // Set before the request is sent, so further scroll events cannot start a
                    // duplicate request for the same page.
                    loading = true;
                    userScrolling = false;
                    //add Query to new http request
                    Query query = new Query(searchQuery);
                    //set page attribute for the query
                    query.set("page", page);
                    algoliaIndex.searchAsync(query, null, searchCallback);
                }
            }
        };
        // The listener is attached only when the intent list holds exactly 10 items. Any other
        // size gets no paging.
        if (wassafats.size() == 10) {
            ixnoroList.addOnScrollListener(scrollListener);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // After going back, the call still falls through to super.
        if (item.getItemId()==android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
