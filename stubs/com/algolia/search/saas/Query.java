// Stand-in for Algolia's v3 Android client (not served): Query. c(name, value) is the minified
// AbstractQuery.set. d2.f_2 (minified) and algolia.AlgoliaQuery (renamed) are thin subclasses.
package com.algolia.search.saas;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {
    final Map<String, Object> params = new LinkedHashMap<>();

    public Query() {}

    public Query(CharSequence query) {
        params.put("query", query);
    }

    /** set(name, value) */
    public Query c(String name, Object value) {
        params.put(name, value);
        return this;
    }
}
