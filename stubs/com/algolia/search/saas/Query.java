// Stand-in for Algolia's v3 Android client (not served): Query. c(name, value) is the minified
// AbstractQuery.set; like the real one it keeps values as strings (a JSONArray as its JSON text).
// d2.f_2 (minified) and algolia.AlgoliaQuery (renamed) are thin subclasses.
package com.algolia.search.saas;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {
    final Map<String, String> params = new LinkedHashMap<>();

    public Query() {}

    public Query(CharSequence query) {
        if (query != null) {
            params.put("query", query.toString());
        }
    }

    /** set(name, value); a null value removes the parameter. */
    public Query c(String name, Object value) {
        if (value == null) {
            params.remove(name);
        } else {
            params.put(name, value.toString());
        }
        return this;
    }
}
