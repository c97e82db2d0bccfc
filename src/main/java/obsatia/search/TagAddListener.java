/*
 * Handles a tap on a suggested ingredient row. Below five selected chips, it moves the tag from
 * the adapter's lists into a removable chip. At the limit, it shows a snackbar whose action runs
 * the search. That search picks one of numberOfAccounts search-service accounts from remote
 * config, joins the chip texts into a query and hands the asynchronous result to
 * FilteredSearchCallback; ChipRemoveListener performs the reverse move when a chip is dismissed.
 */
package obsatia.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.CompletionHandler;
import com.algolia.search.saas.Index;
import com.algolia.search.saas.Query;
import com.google.android.material.chip.Chip;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.telvevel.wassafatdz.R;

import java.util.ArrayList;
import java.util.Random;

public class TagAddListener implements View.OnClickListener {

    public final TagsAdapter adapter;
    /**
     * The position is fixed at bind time. It stays current because each list change here calls
     * notifyDataSetChanged, which rebinds rows with fresh listeners.
     */
    public final int position;
    public final TagsAdapter.TagViewHolder holder;

    public TagAddListener(TagsAdapter adapter, int position, TagsAdapter.TagViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The limit is five chips: with four present a fifth is added, and with five the snackbar
        // appears instead.
        if (adapter.chipGroup.getChildCount() < 5) {
            adapter.clearButton.setVisibility(View.VISIBLE);
            String selectedTag = adapter.tags.get(position);
            Chip chip = new Chip(adapter.context, null);
            chip.setText(selectedTag);
            chip.setTextColor(ContextCompat.getColor(adapter.context, R.color.gnt_black));
            chip.setChipBackgroundColorResource(R.color.colorPrimaryDark);
            chip.setCloseIconVisible(true);
            chip.setCheckable(false);
            // The same listener type serves both the chip body and its close icon, so tapping
            // either removes the chip.
            chip.setOnClickListener(new ChipRemoveListener(adapter, chip));
            chip.setOnCloseIconClickListener(new ChipRemoveListener(adapter, chip));
            adapter.chipGroup.addView(chip);
            // Removal is by value, so the tag leaves both the visible list and the filter pool.
            // allTags is locked because filtering copies it on a worker thread.
            adapter.tags.remove(selectedTag);
            synchronized (adapter.allTags) {
                adapter.allTags.remove(selectedTag);
            }
            adapter.notifyDataSetChanged();
        } else {
            Snackbar snackbar = Snackbar.make(holder.itemView, "وصلت الى الحد الأقصى.", Snackbar.LENGTH_LONG);
            View.OnClickListener searchClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(adapter.context);
                    firebaseAnalytics.logEvent("show_filtred_ixnoro_by_makadir", null);
                    // Disabling the clear button and showing progress marks the search as busy;
                    // FilteredSearchCallback reverses both in every outcome.
                    adapter.clearButton.setClickable(false);
                    adapter.progressImage.setVisibility(View.VISIBLE);
                    StringBuilder queryBuilder = new StringBuilder();
                    // Each chip text is followed by a space, e.g. chips Salt and Oil give the
                    // query "Salt Oil ".
                    for (int n = 0; n < adapter.chipGroup.getChildCount(); ++n) {
                        queryBuilder.append(((Chip) adapter.chipGroup.getChildAt(n)).getText().toString()).append(" ");
                    }

                    FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
                    int numberOfAccounts = (int) config.getLong("numberOfAccounts");
                    // numberOfAccounts must be at least 1, since Random.nextInt rejects bounds of
                    // zero or less. The pick lies in 0 to numberOfAccounts-1 and selects the key
                    // algoliatools0, algoliatools1 and so on.
                    int accountNumber = new Random().nextInt(numberOfAccounts);

                    String combinedKeys = config.getString("algoliatools" + accountNumber);

                    Bundle accountBundle = new Bundle();
                    accountBundle.putInt("item_id", accountNumber);

                    FirebaseAnalytics.getInstance(adapter.context).logEvent("SearchAccountUsed", accountBundle);

                    // the account is stored as appId'apiKey
                    String appId = combinedKeys.split("'")[0];
                    // A value without an apostrophe has no second part, so this index throws.
                    String apiKey = combinedKeys.split("'")[1];

                    Client client = new Client(appId, apiKey);

                    Index index = client.initIndex("Obsatia");
                    ArrayList results = new ArrayList();

                    CompletionHandler searchCallback = new FilteredSearchCallback(adapter, results, queryBuilder);
                    index.searchAsync(new Query(queryBuilder), null, searchCallback);
                }
            };
            ////// adding the action to the snackbar//////////
            String actionText = "إظهار الوصفات";
            // The snackbar's first child is expected to be its content layout, from which the
            // action text view is taken.
            SnackbarContentLayout layout = (SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0);
            TextView tv = layout.getActionView();
            if (TextUtils.isEmpty(actionText)) {
                tv.setVisibility(View.GONE);
                tv.setOnClickListener(null);
                snackbar.setAction(actionText, null);
            } else {
                snackbar.setAction(actionText, searchClickListener);
                tv.setVisibility(View.VISIBLE);
                tv.setText(actionText);
            }

            // mirror the snackbar for right-to-left text
            TextView snackTextTextView = snackbar.getView().findViewById(R.id.snackbar_text);
            TextView snackBtnTextView = snackbar.getView().findViewById(R.id.snackbar_action);
            // The whole snackbar is mirrored, and then the text and button are mirrored again.
            // Their glyphs read normally while their positions swap sides.
            snackBtnTextView.setRotationY(180.0f);
            snackTextTextView.setRotationY(180.0f);
            snackbar.getView().setRotationY(180.0f);
            snackbar.show();
        }
    }
}
