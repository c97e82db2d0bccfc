// Stand-in for Algolia's v3 Android client (not served): Client. Any appId/apiKey is accepted;
// every index lives in the in-memory store of Index. d2.c_2 (minified) and algolia.AlgoliaClient
// (renamed) are thin subclasses.
package com.algolia.search.saas;

public class Client {
    public Client(String applicationID, String apiKey) {}

    /** initIndex(name). */
    public b_2 h(String indexName) {
        return new b_2(indexName);
    }
}
