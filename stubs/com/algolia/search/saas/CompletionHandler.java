// Stand-in for Algolia's v3 Android client (not served): CompletionHandler, which
// Index.searchAsync hands the reply.
package com.algolia.search.saas;

import org.json.JSONObject;

public interface CompletionHandler {
    void requestCompleted(JSONObject content, AlgoliaException error);
}
