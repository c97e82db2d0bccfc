// Stand-in for Algolia's v3 Android client (algoliasearch-android, not served): AlgoliaException.
// The stand-in server reports it while offline (stubs.Network).
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
}
