// Stand-in for Algolia's v3 CompletionHandler under the app's renamed package `algolia` (not
// served): onSearchResult = requestCompleted, so Index.k (and b_2.k) take it.
package algolia;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;

import org.json.JSONObject;

public interface AlgoliaCompletionHandler extends CompletionHandler {
    void onSearchResult(JSONObject content, AlgoliaException error);

    @Override
    default void requestCompleted(JSONObject content, AlgoliaException error) {
        onSearchResult(content, error);
    }
}
