/*
 * Walks the user through three steps: pick a category by radio button, pick a chef from a spinner
 * filled from the Firestore document SpinnerLists/chefslist, then get a random recipe card with a
 * button to ask again. suggestRandom picks the source. For a named chef it searches Algolia with
 * an account chosen at random from Remote Config, limited to the ids in keys and tagged with the
 * chef. For "الكل" it queries Firestore Obsatia for up to ten random keys. Replies go to
 * ZensaNiaCallback instances told apart by an integer code. Later presses serve the cached results
 * through resultIndex until they run out, and showObsatia draws the card and clears isFresh.
 */
package com.telvevel.wassafatdz.ZensaNia;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.Index;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Query;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.squareup.picasso.Picasso;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import org.json.JSONArray;

import zensania.listeners.CategoryRadioClickListener;
import zensania.listeners.ChefSpinnerListener;
import zensania.listeners.IxnoroOpenClickListener;
import zensania.listeners.ZensaNiaCallback;
import zensania.listeners.ZensaNiaClickListener;

public class ZensaNiaActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView loadingView;
    public LinearLayout mainViewGroup;
    public CardView wassafaItem;
    public RadioButton fotorRadio, achwiyaRadio, achaRadio;
    public RelativeLayout stepTwo, stepThree;
    public ImageView arrowDown;
    public Spinner chefSpinner;
    /**
     * Starts as the spinner's prompt text. Any value other than "الكل" takes the Algolia path and
     * is sent as the chef tag.
     */
    public String selectedChef = "إختر الطباخ";
    public Button suggestButton;
    public ImageButton resuggestButton;
    /**
     * Read only by the empty-result toast in suggestFromChefs, where equals is called on it, so it
     * must be set before an empty snapshot can arrive.
     */
    public String category;
    /**
     * True until a suggestion is shown; while true, suggestRandom always fetches afresh.
     * showObsatia clears it.
     */
    public boolean isFresh = true;
    /**
     * The cached Firestore result for the "الكل" path. It is non-null while documents remain to
     * show and is cleared by suggestFromChefs after the last one.
     */
    public QuerySnapshot chefsSnapshot;
    /**
     * The ids both search paths are limited to. It must be non-empty before suggestRandom runs.
     */
    public List<String> keys = new ArrayList<>();
    public ArrayList<Obsatia> algoliaResults = new ArrayList<>();
    /**
     * Cycles through the cached results (at most 10) in both paths; passing the last drops them.
     */
    public int resultIndex = 0;
    /**
     * Compared by reference in suggestFromChefs, so only the very same DocumentSnapshot instance
     * counts as a repeat.
     */
    public DocumentSnapshot lastShown;
    public static final int INITIAL_POSITION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_random_suggestion);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setBackground(ContextCompat.getDrawable(this, R.drawable.tool_bar_background));
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setTitle("وصفة عالسريع");

        loadingView = findViewById(R.id.loading);
        // Create ObjectAnimators for scaling the image
        ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(loadingView, "scaleX", 1f, 1.2f, 1f);
        ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(loadingView, "scaleY", 1f, 1.2f, 1f);

        // Set them to repeat infinitely
        scaleXAnim.setRepeatCount(ValueAnimator.INFINITE);
        scaleYAnim.setRepeatCount(ValueAnimator.INFINITE);

        // Create an AnimatorSet to handle both animations
        AnimatorSet animatorSet = new AnimatorSet();
        // Runs the two scale animators together, so the loading image pulses from 1 to 1.2 and
        // back over each 600 ms cycle and repeats until the view is hidden.
        animatorSet.play(scaleXAnim).with(scaleYAnim);

        // Set duration
        animatorSet.setDuration(600);

        // Start the animation
        animatorSet.start();

        mainViewGroup = findViewById(R.id.main_view_group);
        fotorRadio = findViewById(R.id.fotor_radio_btn);
        achwiyaRadio = findViewById(R.id.achwiya_radio_btn);
        achaRadio = findViewById(R.id.acha_radio_btn);
        stepTwo = findViewById(R.id.step_two);
        chefSpinner = findViewById(R.id.chef_spiner);
        stepThree = findViewById(R.id.step_three);
        suggestButton = findViewById(R.id.suggest_btn);
        resuggestButton = findViewById(R.id.resuggest_btn);
        wassafaItem = findViewById(R.id.ixnoro_item);
        arrowDown = findViewById(R.id.arrow_down);

        // Retrieve chefs array from firestore
        Task<DocumentSnapshot> chefsTask = FirebaseFirestore.getInstance()
                .collection("SpinnerLists")
                .document("chefslist")
                .get();

        // Success and failure of the same chefs fetch go to ZensaNiaCallback with codes 0 and 1.
        // Both run on the main thread, so the callback can touch views directly.
        chefsTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new ZensaNiaCallback(this, 0));
        chefsTask.addOnFailureListener(TaskExecutors.MAIN_THREAD, new ZensaNiaCallback(this, 1));

        // Set the spinner listener to enable the next step
        chefSpinner.setOnItemSelectedListener(new ChefSpinnerListener((this)));
        // Set radio listeners
        setupRadio(fotorRadio);
        setupRadio(achwiyaRadio);
        setupRadio(achaRadio);
        // Code 0 handles the first suggestion and code 1 handles a repeat request.
        suggestButton.setOnClickListener(new ZensaNiaClickListener(this, 0));
        resuggestButton.setOnClickListener(new ZensaNiaClickListener(this, 1));
    }

    public final void setupRadio(RadioButton radioButton) {
        radioButton.setOnClickListener(new CategoryRadioClickListener(this, radioButton));
    }

    public final void suggestRandom() {
        if (!selectedChef.equals("الكل")) {
            // Searches again on the first suggestion or when the cached hits have been used up or
            // cleared.
            if (isFresh || algoliaResults.isEmpty()) {
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                // Random.nextInt needs a positive bound, so this count must be at least 1. getLong
                // returns 0 for a key Remote Config does not have.
                int numberOfAccounts = (int) remoteConfig.getLong("numberOfAccounts");

                // With numberOfAccounts = 3, randomIndex is 0, 1 or 2, which selects
                // "algoliatools0" to "algoliatools2".
                int randomIndex = new Random().nextInt(numberOfAccounts);

                // Retrieve the account credentials
                String account = remoteConfig.getString("algoliatools" + randomIndex);
                Bundle bundle = new Bundle();
                // only the app id is reported, never the key
                bundle.putString("level", account.split("'")[0]);
                bundle.putInt("item_id", randomIndex);
                FirebaseAnalytics.getInstance(this).logEvent("SearchAccountUsed", bundle);
                // The account value holds the app id and the key separated by a single quote. A
                // value without a quote has no element 1, and reading it throws.
                String appID = account.split("'")[0];
                String appKey = account.split("'")[1];

                // Create the Algolia client
                Client client = new Client(appID, appKey);
                Index index = client.initIndex("Obsatia");
                // The cache is replaced before the search so that the code-4 handler starts from
                // an empty list.
                algoliaResults = new ArrayList<>();
                ZensaNiaCallback completionHandler = new ZensaNiaCallback(this, 4);

                // For keys [a, b] the builder makes "objectID:a OR objectID:b OR ", and the delete
                // drops the trailing " OR ". With no keys the length is 0 and delete(-4, 0)
                // throws, so keys must be non-empty.
                StringBuilder queryBuilder = new StringBuilder();
                for (int i = 0; i < keys.size(); i++) {
                    queryBuilder.append("objectID:").append(keys.get(i)).append(" OR ");
                }
                queryBuilder.delete(queryBuilder.length() - 4, queryBuilder.length());
                JSONArray query = new JSONArray();
                // Add one tag.
                query.put(selectedChef);
                com.algolia.search.saas.Query searchQuery = new com.algolia.search.saas.Query();
                // A one-element tag array means only hits that carry the selected chef's tag are
                // returned.
                searchQuery.set("tagFilters", query);
                searchQuery.set("filters", queryBuilder.toString());
                // Runs in the background with no request options and reports to the code-4
                // callback.
                index.searchAsync(searchQuery, null, completionHandler);
            } else {
                // Serves cached hits one per call; after the last (at most the tenth) the cache is
                // dropped, so the next call searches again.
                showObsatia(null, algoliaResults.get(resultIndex), true);
                resultIndex++;
                if (resultIndex == algoliaResults.size()) {
                    resultIndex = 0;
                    algoliaResults = new ArrayList<>();
                }
            }
        } else {
            // Reuses the earlier snapshot until suggestFromChefs clears it after its last document.
            if (!isFresh && chefsSnapshot != null) {
                suggestFromChefs(chefsSnapshot);
            } else {
                FirebaseFirestore db = FirebaseFirestore.getInstance();
                Query obsatiaRef = db.collection("Obsatia");

                // all the keys when there are fewer than 10
                List<String> shuffledKeys = keys;
                ThreadLocalRandom randomInstance = ThreadLocalRandom.current();
                int shuffledKeysSize = keys.size();

                // A partial Fisher-Yates shuffle that swaps each of the last ten positions with a
                // random earlier or equal one. With 15 keys, i runs from 14 down to 5, and
                // positions 5 to 14 end up holding ten distinct random keys. It reorders keys in
                // place.
                if (shuffledKeysSize >= 10) {
                    for (int i = shuffledKeysSize - 1; i >= shuffledKeysSize - 10; i--) {
                        Collections.swap(keys, i, randomInstance.nextInt(i + 1));
                    }
                    // subList is a view backed by keys, not a copy.
                    shuffledKeys = keys.subList(shuffledKeysSize - 10, shuffledKeysSize);
                }

                // Execute the query
                obsatiaRef.whereIn("key", shuffledKeys)
                        .get().addOnSuccessListener(new ZensaNiaCallback(this, 3));
            }
        }
    }
    /**
     * Shows the document at resultIndex, so resultIndex must be below the snapshot's size when
     * this is called.
     */
    public final void suggestFromChefs(QuerySnapshot chefsSnapshot) {
        if (chefsSnapshot.size() != 0) {
            DocumentSnapshot document = chefsSnapshot.getDocuments().get(resultIndex);
            if (document.exists()) {
                // If this is the same instance as the previous card, it keeps drawing random
                // documents from the snapshot until it gets a different one.
                while (lastShown == document) {
                    int randomInt = new Random().nextInt(chefsSnapshot.size());
                    document = chefsSnapshot.getDocuments().get(randomInt);
                    if (!document.exists()) {
                        // Returning here skips the counter step below, so the next call tries the
                        // same index again.
                        return;
                    }
                }
                lastShown = document;
                showObsatia(document, null, false);
            }
        } else {
            // Uses the feminine form for the "عشوية" category and the masculine form otherwise.
            // The loading image is hidden here because showObsatia, which normally hides it, is
            // not reached.
            Toast.makeText(ZensaNiaActivity.this, (category.equals("عشوية") ? "لا توجد " : "لا يوجد ") + category + " من إعداد " + selectedChef, Toast.LENGTH_LONG).show();
            loadingView.setVisibility(View.GONE);
        }
        // Also runs after an empty snapshot: with size 0, resultIndex becomes 1, which is at least
        // 0, so the snapshot is dropped at once.
        resultIndex++;

        // After its last document (at most ten) the snapshot is dropped, so the next "الكل"
        // request queries again.
        if (resultIndex >= chefsSnapshot.size()){
            resultIndex = 0;
            this.chefsSnapshot = null;
        }
    }

    /**
     * Only one source is read per call: the document when isFromAlgolia is false, otherwise the
     * object, so the other may be null. A document must have name, desc and image fields, because
     * toString is called on each of them.
     */
    public final void showObsatia(final DocumentSnapshot document, Obsatia object, final boolean isFromAlgolia) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);

        TextView ixnoroName = findViewById(R.id.ixnoro_name);
        TextView ixnoroDesc = findViewById(R.id.ixnoro_desc);
        ImageView ixnoroImage = findViewById(R.id.ixnoro_image);

        ixnoroName.setText(!isFromAlgolia ?document.get("name").toString() : object.getName());
        ixnoroDesc.setText(!isFromAlgolia ? document.get("desc").toString() : object.getDesc());
        // Picasso loads the image in the background and sets it into the ImageView when ready; no
        // callback is attached.
        Picasso.get()
                .load(!isFromAlgolia ? document.get("image").toString() : object.getImage())
                .into(
                        ixnoroImage, null
                );

        // The click listener gets both sources and the flag, so it can open whichever one was
        // shown.
        wassafaItem.setOnClickListener(new IxnoroOpenClickListener(
                this, sharedPref, isFromAlgolia, document, object
        ));

        loadingView.setVisibility(View.GONE);

        animateVisibility(mainViewGroup, wassafaItem, true);
        animateVisibility(mainViewGroup, arrowDown, true);

        // From here on suggestRandom serves cached results instead of fetching again.
        isFresh = false;
        animateVisibility(stepThree, resuggestButton, true);


        ScrollView scrollView = findViewById(R.id.scroll_view);

        View lastChild = scrollView.getChildAt(scrollView.getChildCount() - 1);
        int bottom = lastChild.getBottom();

        int paddingBottom = scrollView.getPaddingBottom();

        int scrollViewScrollY = scrollView.getScrollY();

        int height = scrollView.getHeight();

        // The target is the last child's bottom plus the bottom padding minus the viewport height.
        // For example, 2000 + 40 - 1200 = 840. ScrollView clamps the target to its scroll range,
        // so a negative value stays at the top.
        scrollView.smoothScrollTo(0, bottom + paddingBottom - height);
    }

    public final void animateVisibility(ViewGroup parent, View viewToAnimate, boolean isVisible) {
        // beginDelayedTransition records the parent's current state, and the visibility change
        // that follows is then animated as a 600 ms slide from the bottom. addTarget limits the
        // animation to the view with this id.
        Transition transition = new Slide(Gravity.BOTTOM);
        transition.setDuration(600L);  // Adjust time as needed
        transition.addTarget(viewToAnimate.getId());
        TransitionManager.beginDelayedTransition(parent, transition);
        viewToAnimate.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // The Up arrow is routed to onBackPressed, so it leaves the screen the same way the
            // Back key does.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
