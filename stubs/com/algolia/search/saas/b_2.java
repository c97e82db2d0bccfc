// Stand-in for the minified name of Algolia's v3 Index (not served): the object Client.h /
// AlgoliaClient.initIndex hand out, so it serves callers of either name.
package com.algolia.search.saas;

public class b_2 extends Index {
    b_2(String name) {
        super(name);
    }
}
