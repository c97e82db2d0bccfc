/*
 * Parses an asynchronous search response into recipe objects and, when there are hits, opens the
 * filtered recipe list from GetMakadirActivity itself. It follows the same steps as
 * FilteredSearchCallback but drives the activity's showButton and loadingIcon instead of the
 * adapter's views. The caller passes a results list to fill and the query builder whose text goes
 * to the next screen as the query extra. Each branch restores the button's clickability and hides
 * the loading icon, so a finished search never leaves the screen busy.
 */
package obsatia.search;

import android.content.Intent;
import android.view.View;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;
import com.google.android.material.snackbar.Snackbar;
import com.telvevel.wassafatdz.Models.Obsatia;
import com.telvevel.wassafatdz.SearchByMakadir.FiltredIxnoroListActivity;
import com.telvevel.wassafatdz.SearchByMakadir.GetMakadirActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MakadirSearchCallback implements CompletionHandler {

    public final GetMakadirActivity activity;
    public final ArrayList results;
    public final StringBuilder queryBuilder;

    public MakadirSearchCallback(GetMakadirActivity activity, ArrayList results, StringBuilder queryBuilder) {
        this.activity = activity;
        this.results = results;
        this.queryBuilder = queryBuilder;
    }

    /**
     * The branch choice rests on content only: with null content the connectivity message is shown
     * whatever the error value is.
     */
    @Override
    public void requestCompleted(JSONObject content, AlgoliaException error) {
        JSONArray array = new JSONArray();
        JSONObject object = new JSONObject();
        if (content != null) {
                try {
                    // getJSONArray throws if the response has no hits key, which routes to the
                    // database error message.
                    array = content.getJSONArray("hits");
                    // An empty hits array keeps the user on this screen and only shows the
                    // no-recipes message.
                    if (array.length() == 0) {
                        activity.showButton.setClickable(true);
                        activity.loadingIcon.setVisibility(View.GONE);
                        Snackbar.make(activity.showButton, "لا توجد أي وصفة تحتوي على هذه المقادير", Snackbar.LENGTH_LONG).show();
                    } else {

                        for (int i = 0; i < array.length(); i++) {
                            // Each hit is cast to a JSON object. A missing field in any hit throws
                            // JSONException mid-loop, so results may already hold earlier hits
                            // when the catch runs.
                            object = (JSONObject) array.get(i);
                            String name = object.getString("name");
                            String desc = object.getString("desc");
                            String makadir = object.getString("makadir");
                            String chef = object.getString("chef");
                            String key = object.getString("key");
                            String ixnoro = object.getString("ixnoro");
                            String image = object.getString("image");
                            // Numbers are read as double and narrowed, so a rating of 3.75 becomes
                            // 3.75f.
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

                        activity.showButton.setClickable(true);
                        activity.loadingIcon.setVisibility(View.GONE);

                        // The query extra carries the builder's text as it is at this moment, so
                        // later changes to the builder do not reach the next screen.
                        Intent intent = new Intent(activity, FiltredIxnoroListActivity.class);
                        intent.putExtra("query", queryBuilder.toString());
                        // The list travels as a Serializable extra, so Obsatia has to stay
                        // serializable.
                        intent.putExtra("obsatia", results);
                        activity.startActivity(intent);
                    }
                } catch (JSONException e) {

                    activity.showButton.setClickable(true);
                    activity.loadingIcon.setVisibility(View.GONE);
                    Snackbar.make(activity.showButton, "حدث خطأ أثناء الإتصال بقاعدة البيانات", Snackbar.LENGTH_LONG).show();
                }
            }else {
            activity.showButton.setClickable(true);
            activity.loadingIcon.setVisibility(View.GONE);
            Snackbar.make(activity.showButton, "تحقق من الإتصال بالإنترنت للحصول على خاصية البحث الذكي", Snackbar.LENGTH_LONG).show();}
    }
}
