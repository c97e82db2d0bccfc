// Stand-in for Algolia's v3 Android client (not served): CompletionHandler. The one handler type
// Index.k takes; d2.d_2 (minified) and algolia.AlgoliaCompletionHandler (renamed) extend it.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
