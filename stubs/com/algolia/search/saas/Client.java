// Stand-in for Algolia's v3 Android client (not served): Client. Any appId/apiKey is accepted;
// every index lives in the in-memory store of Index.
package com.algolia.search.saas;

public class Client {
    public Client(String applicationID, String apiKey) {}

    public Index initIndex(String indexName) {
        return new Index(indexName);
    }
}
