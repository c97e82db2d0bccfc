// Stand-in for Algolia's v3 Android client (not served): Query; set(name, value) sets a search
// parameter.
package com.algolia.search.saas;

import java.util.LinkedHashMap;
import java.util.Map;

public class Query {
    final Map<String, Object> params = new LinkedHashMap<>();

    public Query() {}

    public Query(CharSequence query) {
        params.put("query", query);
    }

    public Query set(String name, Object value) {
        params.put(name, value);
        return this;
    }
}
