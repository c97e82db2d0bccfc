/*
 * Turns an asynchronous search response into recipe objects and opens the filtered list screen,
 * using the adapter's clear button and progress image as the busy indicators. TagAddListener
 * creates this callback with an empty results list and the query builder. Hits are appended to
 * that list, and both list and query text go to FiltredIxnoroListActivity through the intent.
 * Every outcome (no hits, parse failure, null content or success) makes the clear button clickable
 * again and hides the progress image.
 */
package obsatia.search;

import android.content.Intent;
import android.view.View;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.google.android.material.snackbar.Snackbar;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.SearchByMakadir.FiltredIxnoroListActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FilteredSearchCallback implements CompletionHandler {
    public final TagsAdapter adapter;
    public final ArrayList results;
    public final StringBuilder queryBuilder;

    public FilteredSearchCallback(TagsAdapter adapter, ArrayList results, StringBuilder queryBuilder) {
        this.adapter = adapter;
        this.results = results;
        this.queryBuilder = queryBuilder;
    }

    /**
     * Only content decides the branch: null goes to the connectivity message, and anything else is
     * parsed.
     */
    @Override
    public void requestCompleted(JSONObject content, AlgoliaException error) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();

        if (content != null) {
            try {
                // A response without a hits array throws JSONException and lands in the catch
                // below.
                array = content.getJSONArray("hits");

                // Zero hits shows a message on a snackbar anchored to the clear button and stays
                // on this screen.
                if (array.length() == 0) {
                    adapter.clearButton.setClickable(true);
                    adapter.progressImage.setVisibility(View.GONE);
                    Snackbar.make(adapter.clearButton, "لا توجد أي وصفة تحتوي على هذه المقادير", Snackbar.LENGTH_LONG).show();
                } else {

                    for (int i = 0; i < array.length(); i++) {
                        object = (JSONObject) array.get(i);
                        // Each field is read with getString or getDouble, so a hit lacking any of
                        // these keys aborts the loop into the catch. Earlier hits are then left in
                        // results, but the list screen never opens.
                        String name = object.getString("name");
                        String desc = object.getString("desc");
                        String makadir = object.getString("makadir");
                        String chef = object.getString("chef");
                        String key = object.getString("key");
                        String ixnoro = object.getString("ixnoro");
                        String image = object.getString("image");
                        // The rating is read as a double and narrowed to float, e.g. 4.5 becomes
                        // 4.5f.
                        float ratingresult = (float) object.getDouble("ratingresult");
                        String video = object.getString("video");
                        String status = object.getString("status");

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

                        results.add(obsatia);
                    }

                    // The busy state is reset before leaving, so the button works again when the
                    // user comes back.
                    adapter.clearButton.setClickable(true);
                    adapter.progressImage.setVisibility(View.GONE);

                    Intent intent = new Intent(adapter.context, FiltredIxnoroListActivity.class);
                    intent.putExtra("query", queryBuilder.toString());
                    // The list travels as a Serializable extra, so Obsatia has to stay
                    // serializable.
                    intent.putExtra("obsatia", results);
                    adapter.context.startActivity(intent);
                }
            } catch (JSONException e) {
                adapter.clearButton.setClickable(true);
                adapter.progressImage.setVisibility(View.GONE);
                Snackbar.make(adapter.clearButton, "حدث خطأ أثناء الإتصال بقاعدة البيانات", Snackbar.LENGTH_LONG).show();
            }
        } else {
            adapter.clearButton.setClickable(true);
            adapter.progressImage.setVisibility(View.GONE);
            Snackbar.make(adapter.clearButton, "تحقق من الإتصال بالإنترنت للحصول على خاصية البحث الذكي", Snackbar.LENGTH_LONG).show();
        }
    }
}
