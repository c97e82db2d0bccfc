// Stand-in for Algolia's v3 Query under the app's renamed package `algolia` (not served);
// see Query.
package algolia;

import com.algolia.search.saas.Query;

public class AlgoliaQuery extends Query {
    public AlgoliaQuery(CharSequence query) {
        super(query);
    }
}
