// Stand-in for Algolia's v3 Client under the app's renamed package `algolia` (not served);
// see Client.
package algolia;

import com.algolia.search.saas.Client;
import com.algolia.search.saas.b_2;

public class AlgoliaClient extends Client {
    public AlgoliaClient(String applicationID, String apiKey) {
        super(applicationID, apiKey);
    }

    public b_2 initIndex(String indexName) {
        return h(indexName);
    }
}
