package com.telvevel.wassafatdz.SearchByMakadir;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.Random;

import obsatia.search.MakadirSearchCallback;
import obsatia.search.TagsAdapter;

/**
 * Lets the user pick makadir chips, then searches the "Obsatia" index with the chip texts joined
 * into one query.
 */
public class GetMakadirActivity extends AppCompatActivity {

    //array used to hold the list of makadirs
    public ArrayList<String> makadirs;
    //Button used to show the filtered wassfaat by makadir
    public Button showButton;
    public ImageView loadingIcon;
    //Adapter to handle the UI Creation of a tag
    public TagsAdapter chipAdapter;
    //List that contains the chosen makadirs
    public ChipGroup chipGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_makadir);

        //Creating and setting up the toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));
        //Button that sends the request to the algolia servers
        showButton = findViewById(R.id.show_obsatia_btn);
        loadingIcon = findViewById(R.id.loading);
        //creating an object that contains the animation process
        AnimatorSet scaleAnim = new AnimatorSet();
        //the two objects wants to get animated
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(loadingIcon, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(loadingIcon, "scaleY", 1f, 1.2f, 1f);
        //repeat the two animations forever
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);

        //adding the aniamtions of the two objects in the process
        scaleAnim.play(scaleX).with(scaleY);
        //used to set the time of the animation
        scaleAnim.setDuration(600);
        //starting the animation
        scaleAnim.start();
        ActionBar ab = getSupportActionBar();
        ab.setDisplayHomeAsUpEnabled(true);
        ab.setDisplayShowHomeEnabled(true);
        ab.setTitle("البحث الذكي");
        chipGroup = findViewById(R.id.tagcontainerLayout1);

        //extract the Makadirs list from Remote Config
        String m = FirebaseRemoteConfig.getInstance().getString("makadir");
        // The number of '-' characters is the length difference, and the list gets one more entry
        // than that. Example: "a-b-c" has length 5, stripped length 3, so num is 2 and three items
        // are added. The split keeps trailing empty parts, so a value ending in "-" stays in bounds.
        String kadir = m.replaceAll("-", "");
        int num = m.length() - kadir.length();
        makadirs = new ArrayList<>();
        for (int i = 0; i < num + 1; i++) {
            makadirs.add(m.split("-", -1)[i]);
        }

        //Setting up the RecyclerView List
        final RecyclerView strings = findViewById(R.id.strings);
        //Creating Flow Layout
        strings.setHasFixedSize(true);
        strings.setFocusable(false);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //center the chips and request a new layout when it changes
        if (flexboxLayoutManager.getJustifyContent() != JustifyContent.CENTER) {
            flexboxLayoutManager.setJustifyContent(JustifyContent.CENTER);
            flexboxLayoutManager.requestLayout();
        }
        //adding the layout manager to the recycler view
        strings.setLayoutManager(flexboxLayoutManager);
        //Create the Recyclerview adapter
        chipAdapter = new TagsAdapter(this, makadirs, chipGroup, showButton, loadingIcon);
        strings.setAdapter(chipAdapter);

        SearchView sv = findViewById(R.id.search_input_text);
        //SearchView listener for content change in the text box
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                //scroll to the first item in the recyclerview
                strings.scrollToPosition(0);
                //trigger the recyclerview adapter filter method
                chipAdapter.filter.filter(s);
                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
        sv.setIconifiedByDefault(false);
        //Show Button when triggered, send HTTP Request to Algolia server to send us the wassfaat related to the makadirs that the user has chosen
        showButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(GetMakadirActivity.this);
                // The first event is logged without parameters. bundle is then reused for the
                // account event.
                Bundle bundle = null;
                mFirebaseAnalytics.logEvent("show_filtred_ixnoro_by_makadir", bundle);
                //make the button not clickable (to avoid sending more than one request for the algolia server)
                showButton.setClickable(false);
                loadingIcon.setVisibility(View.VISIBLE);
                //converting the chip group to a single string to be sent to the Algolia Servers
                StringBuilder query = new StringBuilder();
                Chip chip;
                // Each chip's text is followed by a space. Example: chips "x" and "y" give "x y ".
                for (int i = 0; i < chipGroup.getChildCount(); i++) {
                    chip = (Chip) chipGroup.getChildAt(i);
                    query.append(chip.getText().toString()).append(" ");
                }
                FirebaseRemoteConfig mFirebaseRemoteConfig;
                mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
                // The same account rules apply as on the results screen. numberOfAccounts must be
                // at least 1, and the chosen value must contain an apostrophe.
                int numberOfAccounts = (int) mFirebaseRemoteConfig.getLong("numberOfAccounts");
                Random random = new Random();
                int randomNumberOfAccount = random.nextInt((numberOfAccounts));
                String credentials = mFirebaseRemoteConfig.getString("algoliatools" + randomNumberOfAccount);
                bundle = new Bundle();
                bundle.putString("level", credentials);
                bundle.putInt("item_id", randomNumberOfAccount);
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(GetMakadirActivity.this);
                mFirebaseAnalytics.logEvent("SearchAccountUsed", bundle);
                String applicationId = credentials.split("'")[0];
                String apiKey = credentials.split("'")[1];
                //send the search query to the algogle servers
                Client client = new Client(applicationId, apiKey);
                final Index algoliaIndex = client.initIndex("Obsatia");
                // data starts empty and is handed to the callback together with the query text.
                ArrayList<Obsatia> data = new ArrayList<>();
                //create a callback listener to handle the result from the server after the request has been processed
                MakadirSearchCallback searchCallback = new MakadirSearchCallback(GetMakadirActivity.this, data, query);
                //create the query that will be sent to the server
                Query queryGiven = new Query(query);
                algoliaIndex.searchAsync(queryGiven, null, searchCallback);
            }

        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
