// Stand-in for the minified name of Algolia's v3 Query (not served); see Query.
package d2;

import com.algolia.search.saas.Query;

public class f_2 extends Query {
    public f_2() {}

    public f_2(CharSequence query) {
        super(query);
    }
}
