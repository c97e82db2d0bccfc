// Stand-in for Algolia's v3 Android client (not served): Index, with the stand-in search server
// behind it. Indexes are lists of JSON records in memory, filled at first use from the "algolia"
// section of stubs.data ({"<index>": [records]}). searchAsync: every query word must occur
// (case-insensitive) in one of the record's string fields; each tagFilters tag must be among the
// record's `_tags`; filters "objectID:a OR objectID:b" keep the records with one of those values;
// `page` pages the hits, 10 a page. The reply carries hits, nbHits, page and nbPages, and reaches
// the handler on the main looper, never inside the call; offline (stubs.Network), a null reply and
// an AlgoliaException.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import stubs.StubData;

public class Index {
    /**
     * Fixed, and any hitsPerPage parameter is ignored; Algolia pages 20 hits by default and
     * honours hitsPerPage.
     */
    private static final int HITS_PER_PAGE = 10;

    private static final Map<String, List<JSONObject>> STORE = new LinkedHashMap<>();
    private static boolean loaded;

    private final String indexName;

    Index(String indexName) {
        this.indexName = indexName;
    }

    /** requestOptions is not used. */
    public void searchAsync(Query query, Object requestOptions, final CompletionHandler handler) {
        if (stubs.Network.offline) {
            new Handler(Looper.getMainLooper()).post(() -> handler.requestCompleted(null, new AlgoliaException()));
            return;
        }
        final JSONObject content = search(indexName, query.params);
        new Handler(Looper.getMainLooper()).post(() -> handler.requestCompleted(content, null));
    }

    /** For tests and the start: adds a record to an index, replacing the one with its objectID. */
    public static synchronized void put(String indexName, JSONObject record) {
        load();
        add(indexName, record);
    }

    /** For tests: empties every index; stubs.data is not read again. */
    public static synchronized void reset() {
        STORE.clear();
        loaded = true;
        stubs.Network.offline = false;
    }

    private static void load() {
        if (loaded) {
            return;
        }
        loaded = true;
        JSONObject section = StubData.section("algolia");
        for (Iterator<String> it = section.keys(); it.hasNext(); ) {
            String name = it.next();
            JSONArray records = section.optJSONArray(name);
            for (int i = 0; records != null && i < records.length(); i++) {
                add(name, records.optJSONObject(i));
            }
        }
    }

    private static void add(String indexName, JSONObject record) {
        List<JSONObject> records = STORE.computeIfAbsent(indexName, n -> new ArrayList<>());
        records.removeIf(r -> r.optString("objectID").equals(record.optString("objectID")));
        records.add(copy(record));
    }

    static synchronized JSONObject search(String indexName, Map<String, Object> params) {
        load();
        Object text = params.get("query");
        List<String> words = new ArrayList<>();
        for (String w : String.valueOf(text == null ? "" : text).toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        JSONArray tags = (JSONArray) params.get("tagFilters");
        Object filters = params.get("filters");
        int page = params.containsKey("page") ? Integer.parseInt(String.valueOf(params.get("page"))) : 0;

        List<JSONObject> matches = new ArrayList<>();
        for (JSONObject record : STORE.getOrDefault(indexName, new ArrayList<>())) {
            if (matchesWords(record, words) && matchesTags(record, tags)
                    && (filters == null || matchesFilters(record, filters.toString()))) {
                matches.add(record);
            }
        }

        JSONArray hits = new JSONArray();
        for (int i = page * HITS_PER_PAGE; i < matches.size() && i < (page + 1) * HITS_PER_PAGE; i++) {
            hits.put(copy(matches.get(i)));
        }
        // Algolia's reply also carries hitsPerPage, query, params and processingTimeMS, and each
        // hit carries an _highlightResult; this reply has none of them.
        JSONObject content = new JSONObject();
        try {
            content.put("hits", hits);
            content.put("nbHits", matches.size());
            content.put("page", page);
            content.put("nbPages", (matches.size() + HITS_PER_PAGE - 1) / HITS_PER_PAGE);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return content;
    }

    /**
     * Any substring of a top-level string field matches, with no typo tolerance, accent folding or
     * ranking, so hits keep store order; Algolia matches whole words (the last one as a prefix),
     * also searches arrays and nested objects, and ranks its hits.
     */
    private static boolean matchesWords(JSONObject record, List<String> words) {
        for (String word : words) {
            boolean found = false;
            for (Iterator<String> it = record.keys(); it.hasNext() && !found; ) {
                String key = it.next();
                Object value = record.opt(key);
                found = !key.equals("objectID") && value instanceof String
                        && ((String) value).toLowerCase(Locale.ROOT).contains(word);
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private static boolean matchesTags(JSONObject record, JSONArray tags) {
        JSONArray recordTags = record.optJSONArray("_tags");
        for (int i = 0; tags != null && i < tags.length(); i++) {
            boolean found = false;
            for (int j = 0; recordTags != null && j < recordTags.length(); j++) {
                // A nested array, Algolia's OR group of tags, is compared here as its JSON text,
                // so it matches no ordinary tag.
                found |= recordTags.optString(j).equals(tags.optString(i));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** filters "attribute:value OR attribute:value": the record has one of those values. */
    private static boolean matchesFilters(JSONObject record, String filters) {
        for (String term : filters.split(" OR ")) {
            int colon = term.indexOf(':');
            if (record.optString(term.substring(0, colon).trim()).equals(term.substring(colon + 1).trim())) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject copy(JSONObject record) {
        try {
            return new JSONObject(record.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
