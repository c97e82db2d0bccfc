// Stand-in for Algolia's v3 Android client (algoliasearch-android, not served): AlgoliaException.
// The stand-in server never fails, so nothing here throws it; callers only name the type.
package com.algolia.search.saas;

public class AlgoliaException extends Exception {
}
