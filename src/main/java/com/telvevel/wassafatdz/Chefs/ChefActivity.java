/*
 * Shows one chef's recipes from the Firestore collection Obsatia in a two-column grid, taking the
 * chef name from the launching intent. It also lets the user follow or unfollow that chef through
 * a Firebase Cloud Messaging topic. Its public fields are the shared state for this package's
 * listeners: FirstPageListener fills the first page, SearchQueryListener runs searches, and the
 * result handlers and scroll listeners read and set the lists, adapters, paging flags and views
 * kept here. The search relies on the views, grid managers, firestore and chefName that onCreate
 * sets.
 */
package com.telvevel.wassafatdz.Chefs;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.CompletionHandler;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.TopicSubscribeContinuation;
import com.google.firebase.messaging.TopicUnsubscribeContinuation;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;

import app.adapters.IxnoroAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import utils.StringUtils;

public class ChefActivity extends AppCompatActivity {

     public Toolbar toolbar;
     public RecyclerView searchRecycler;
     /**
      * Items of the main grid. This list is replaced, along with obsatiaAdapter, at each Firestore
      * search or reset, and the result handlers fill whichever list is current.
      */
     public ArrayList<Obsatia> obsatiaItems;
     /**
      * Items of the Algolia results grid. SearchQueryListener replaces it, and searchAdapter with
      * it, at each Algolia submission, and both Algolia handlers append to it.
      */
     public ArrayList<Obsatia> searchResults = new ArrayList<>();
     public IxnoroAdapter obsatiaAdapter;
     public IxnoroAdapter searchAdapter;
     public RelativeLayout mainRelativeView;
     public RelativeLayout searchResultsView;
     public TextView emptyText;
     public ProgressBar progressBar;
     public String chefName;
     public RecyclerView ixnoroRecycler;
     /**
      * Set true by ScrollPagingListener when the user starts a drag, and cleared when it sends a
      * page request, so one drag yields at most one request.
      */
     public boolean userScrolling;
     /**
      * searchLoading is true from an Algolia submission or page request until its response is
      * handled, which blocks overlapping page requests.
      */
     public boolean searchLoading,userDragged;
     public GridLayoutManager searchGridManager;
     public GridLayoutManager gridManager;
     /**
      * Index of the next Algolia page to ask for. It is 0 for the first page and is raised by one
      * after each page handled.
      */
     public int searchPage;
     /**
      * firstPageLoading stays true until FirstPageListener handles a non-empty first page.
      * searchReachedEnd stops Algolia paging once a page comes back with fewer than 10 hits.
      */
     public boolean firstPageLoading,searchReachedEnd;
     /**
      * Set when a Firestore page returns fewer than 8 documents; cleared when a Firestore search
      * or reset starts.
      */
     public boolean reachedEnd;
     public FirebaseFirestore firestore;
     /**
      * Last document of the latest Firestore page handled, or null before any page arrives.
      */
     public DocumentSnapshot lastDocument = null;
     public ShimmerFrameLayout shimmerContainer;
     /**
      * Handlers for the first and the later Algolia pages, made anew by SearchQueryListener on
      * each Algolia submission. ScrollPagingListener sends its page requests to
      * searchPageListener.
      */
     public CompletionHandler searchListener,searchPageListener;
     public Button subscribeButton;
     public CircleImageView chefImage;

     @Override
     public void onBackPressed() {
          // Back goes through the dispatcher, so any registered back callbacks run before the
          // default finish.
          getOnBackPressedDispatcher().onBackPressed();
     }
     @Override
     public void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_chef);
          emptyText = findViewById(R.id.empty_list);
          searchResultsView =  findViewById(R.id.searchedRelativeView);
          mainRelativeView =  findViewById(R.id.relativeView);
          toolbar = findViewById(R.id.toolbar);
          toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));
          setSupportActionBar(toolbar);
          progressBar = findViewById(R.id.loading);
          progressBar.setVisibility(View.GONE);
          shimmerContainer = findViewById(R.id.shimmer_view_container);
          // The shimmer placeholder runs until FirstPageListener gets a non-empty first page.
          shimmerContainer.startShimmer();
          ixnoroRecycler = findViewById(R.id.ixnoro_list);
          ixnoroRecycler.setHasFixedSize(true);
          ixnoroRecycler.setNestedScrollingEnabled(false);
          gridManager = new GridLayoutManager(this, 2);
          // Items whose view type is 2 take both columns of the two-column grid, and all others
          // take one. This reads obsatiaAdapter, which is only assigned once FirstPageListener
          // gets a non-empty first page.
          gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
               @Override
               public int getSpanSize(int position) {
                    if (obsatiaAdapter.getItemViewType(position) == 2)
                         return 2;
                    return 1;
               }
          });
          ixnoroRecycler.setLayoutManager( gridManager);
          searchRecycler = findViewById(R.id.searched_ixnoro_search_list);
          searchRecycler.setHasFixedSize(true);
          searchRecycler.setNestedScrollingEnabled(false);
          searchGridManager = new GridLayoutManager(this, 2);
          // The search grid uses the same span rule, read from searchAdapter, which
          // SearchQueryListener assigns on an Algolia submission.
          searchGridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
               @Override
               public int getSpanSize(int position) {
                    if (searchAdapter.getItemViewType(position) == 2)
                         return 2;
                    return 1;
               }
          });
          searchRecycler.setLayoutManager( searchGridManager);

          // chefName filters every Firestore query and Algolia search here. It also titles the
          // screen and keys the follow flag in SharedPreferences.
          chefName = getIntent().getStringExtra("chef");
          ActionBar actionBar = getSupportActionBar();
          actionBar.setDisplayHomeAsUpEnabled(true);
          actionBar.setDisplayShowHomeEnabled(true);
          actionBar.setTitle(chefName);
          Bundle params = new Bundle();
          params.putString(FirebaseAnalytics.Param.ITEM_NAME, chefName);
          FirebaseAnalytics.getInstance(this).logEvent("chefActivityOpen", params);
          subscribeButton = findViewById(R.id.subscribe_to_chef);
          chefImage = findViewById(R.id.chef_image);
          TextView chefNameText =findViewById(R.id.chef_text);
          chefNameText.setText(chefName);
          // chefKey, built from the chef name, is both the remote config key for the chef's image
          // URL and the messaging topic name.
          StringBuilder chefKey = StringUtils.builderOf(chefName);
          FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
          remoteConfig.getString(String.valueOf(chefKey));
          // An empty remote config value means no image is set, so the bundled logo is loaded;
          // otherwise the URL is loaded with the logo as placeholder.
          if (!remoteConfig.getString(String.valueOf(chefKey)).isEmpty()) {
               Picasso.get().load(remoteConfig.getString(String.valueOf(chefKey))).placeholder(R.drawable.logo3).into(chefImage, null);
          } else {
               Picasso.get().load(R.drawable.logo3).into(chefImage, null);
          }

          // The follow state is a boolean per chef name in the subscribe preferences, false when
          // absent, and it picks the button's first label.
          SharedPreferences subscribePrefs = getSharedPreferences("subscribe", MODE_PRIVATE);
          if (subscribePrefs.getBoolean(chefName,false))
               subscribeButton.setText("إلغاء المتابعة");
          else
               subscribeButton.setText("متابعة");


          subscribeButton.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    // The button's current label chooses the action, so the label and the stored
                    // flag have to change together, as both success paths below do.
                    if (subscribeButton.getText().equals("إلغاء المتابعة")){
                         // unsubscribe from the chef's topic
                         FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicUnsubscribeContinuation(String.valueOf(chefKey), 3)).addOnCompleteListener(new OnCompleteListener<Void>() {
                              @Override
                              public void onComplete(@NonNull Task<Void> task) {
                                   // The stored flag, label and analytics change only here, on
                                   // success. A failure leaves all of them as they were, and the
                                   // exception callback below tells the user.
                                   if (!task.isSuccessful()) return;
                                   SharedPreferences.Editor editor = subscribePrefs.edit();
                                   editor.putBoolean(chefName,false);
                                   editor.apply();
                                   subscribeButton.setText("متابعة");
                                   Snackbar.make(subscribeButton, "تم إلغاء المتابعة", Snackbar.LENGTH_SHORT).show();
                                   Bundle params = new Bundle();
                                   params.putString(FirebaseAnalytics.Param.ITEM_NAME, chefName);
                                   FirebaseAnalytics.getInstance(ChefActivity.this).logEvent("unsubscribe_from_chef", params);
                              }
                         }).addOnFailureListener(new OnFailureListener() {
                              @Override
                              public void onFailure(@NonNull Exception e) {
                                   // On failure only a connection message is shown; the label and
                                   // the stored flag keep their values.
                                   Snackbar.make(subscribeButton, "تحقق من الإتصال بالإنترنت", Snackbar.LENGTH_SHORT).show();
                              }
                         });
                    }else if(subscribeButton.getText().equals("متابعة")){
                         // subscribe to the chef's topic
                         FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TopicSubscribeContinuation(String.valueOf(chefKey), 4)).addOnCompleteListener(new OnCompleteListener<Void>() {
                              @Override
                              public void onComplete(@NonNull Task<Void> task) {
                                   // Mirrors the unfollow path: the flag becomes true only here,
                                   // on success, never in the exception callback.
                                   if (!task.isSuccessful()) return;
                                   SharedPreferences.Editor editor = subscribePrefs.edit();
                                   editor.putBoolean(chefName,true);
                                   editor.apply();
                                   subscribeButton.setText("إلغاء المتابعة");
                                   Snackbar.make(subscribeButton, "تم، سيصلك تنبيه لكل جديد من "+ chefName, Snackbar.LENGTH_LONG).show();
                                   Bundle params = new Bundle();
                                   params.putString(FirebaseAnalytics.Param.ITEM_NAME, chefName);
                                   FirebaseAnalytics.getInstance(ChefActivity.this).logEvent("subscribe_from_chef", params);
                              }
                         }).addOnFailureListener(new OnFailureListener() {
                              @Override
                              public void onFailure(@NonNull Exception e) {
                                   Snackbar.make(subscribeButton, "تحقق من الإتصال بالإنترنت", Snackbar.LENGTH_SHORT).show();
                              }
                         });
                    }
               }
          });


          firstPageLoading = true;

          // The instance is kept on the activity for the search listeners. The first page asks for
          // this chef's recipes whose status is ok, newest key first, at most 8, which is the page
          // size FirstPageListener compares against.
          firestore =  FirebaseFirestore.getInstance();
          // The list has to exist before FirstPageListener appends the first page's documents to
          // it.
          obsatiaItems = new ArrayList<>();
          //This will load the page

          firestore.collection("Obsatia").whereEqualTo("status","ok").whereEqualTo("chef",chefName).orderBy
                  ("key", Query.Direction.DESCENDING).limit(8).get().addOnSuccessListener(new FirstPageListener(this));


     }

     @Override
     public boolean onCreateOptionsMenu(Menu menu) {
          getMenuInflater().inflate(R.menu.search_menu, menu);
          // The search box's query listener drives both search backends and the return to the
          // unfiltered list.
          SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
          searchView.setQueryHint("بحث ...");
          searchView.setOnQueryTextListener(new SearchQueryListener(this));
          return true;
     }

     @Override
     public boolean onOptionsItemSelected(MenuItem item) {
          // The toolbar's up arrow behaves as back, and super still runs for every item.
          if (item.getItemId() == android.R.id.home) {
               onBackPressed();
          }
          return super.onOptionsItemSelected(item);
     }

}
