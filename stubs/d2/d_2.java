// Stand-in for the minified name of Algolia's v3 CompletionHandler (not served): a = requestCompleted.
package d2;

import com.algolia.search.saas.AlgoliaException;
import com.algolia.search.saas.CompletionHandler;

import org.json.JSONObject;

public interface d_2 extends CompletionHandler {
    void a(JSONObject content, AlgoliaException error);

    @Override
    default void requestCompleted(JSONObject content, AlgoliaException error) {
        a(content, error);
    }
}
