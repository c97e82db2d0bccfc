// Stand-in for Algolia's v3 Android client (not served): Index, with the stand-in search server
// behind it. Indexes are lists of JSON records in memory, filled at first use from the "algolia"
// section of stubs.data ({"<index>": [records]}). k = searchAsync: every query word must occur
// (case-insensitive) in one of the record's string fields; tagFilters match `_tags`; filters take
// `attr:value` terms joined by AND / OR; `page` and `hitsPerPage` (10 by default here) page the
// hits. The reply carries hits, nbHits, page, nbPages, hitsPerPage and query, and reaches the
// handler on the main looper, never inside the call. com.algolia.search.saas.b_2 (minified) is a
// thin subclass.
package com.algolia.search.saas;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.StubData;

public class Index {
    private static final int DEFAULT_HITS_PER_PAGE = 10;

    private static final Map<String, List<JSONObject>> STORE = new LinkedHashMap<>();
    private static boolean loaded;
    private static int lastGeneratedId;

    private final String indexName;

    Index(String indexName) {
        this.indexName = indexName;
    }

    /** searchAsync(query, requestOptions, handler); requestOptions is not used. */
    public void k(Query query, Object requestOptions, final CompletionHandler handler) {
        JSONObject content = null;
        AlgoliaException error = null;
        try {
            content = search(indexName, query != null ? query.params : new LinkedHashMap<>());
        } catch (AlgoliaException e) {
            error = e;
        }
        final JSONObject replyContent = content;
        final AlgoliaException replyError = error;
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.requestCompleted(replyContent, replyError));
        }
    }

    /**
     * For tests and the start: adds a record to an index (created when missing), replacing the
     * record with the same objectID; a record without objectID gets a generated one.
     */
    public static synchronized void put(String indexName, JSONObject record) {
        load();
        add(indexName, record);
    }

    /** For tests: empties every index; stubs.data is not read again. */
    public static synchronized void reset() {
        STORE.clear();
        loaded = true;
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
            STORE.computeIfAbsent(name, n -> new ArrayList<>());
            for (int i = 0; records != null && i < records.length(); i++) {
                JSONObject record = records.optJSONObject(i);
                if (record != null) {
                    add(name, record);
                }
            }
        }
    }

    private static void add(String indexName, JSONObject record) {
        List<JSONObject> records = STORE.computeIfAbsent(indexName, n -> new ArrayList<>());
        JSONObject copy = copy(record);
        Object id = copy.opt("objectID");
        String objectID;
        if (id == null || id == JSONObject.NULL) {
            do {
                objectID = "auto-" + (++lastGeneratedId);
            } while (indexOf(records, objectID) >= 0);
        } else {
            objectID = id.toString();
        }
        put(copy, "objectID", objectID);
        int existing = indexOf(records, objectID);
        if (existing >= 0) {
            records.set(existing, copy);
        } else {
            records.add(copy);
        }
    }

    private static int indexOf(List<JSONObject> records, String objectID) {
        for (int i = 0; i < records.size(); i++) {
            if (objectID.equals(records.get(i).optString("objectID"))) {
                return i;
            }
        }
        return -1;
    }

    static synchronized JSONObject search(String indexName, Map<String, String> params) throws AlgoliaException {
        load();
        String text = params.containsKey("query") ? params.get("query") : "";
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).trim().split("\\s+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        List<List<String>> tagFilters = parseTagFilters(params.get("tagFilters"));
        List<List<String[]>> filters = parseFilters(params.get("filters"));
        int page = Math.max(0, parseInt(params, "page", 0));
        int hitsPerPage = Math.max(1, parseInt(params, "hitsPerPage", DEFAULT_HITS_PER_PAGE));

        List<JSONObject> matches = new ArrayList<>();
        List<JSONObject> records = STORE.get(indexName);
        if (records != null) {
            for (JSONObject record : records) {
                if (matchesWords(record, words) && matchesTags(record, tagFilters) && matchesFilters(record, filters)) {
                    matches.add(record);
                }
            }
        }

        JSONArray hits = new JSONArray();
        for (int i = page * hitsPerPage; i < matches.size() && i < (page + 1) * hitsPerPage; i++) {
            hits.put(copy(matches.get(i)));
        }
        JSONObject content = new JSONObject();
        put(content, "hits", hits);
        put(content, "nbHits", matches.size());
        put(content, "page", page);
        put(content, "nbPages", (matches.size() + hitsPerPage - 1) / hitsPerPage);
        put(content, "hitsPerPage", hitsPerPage);
        put(content, "query", text);
        return content;
    }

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

    /** tagFilters as a JSON array (["a", ["b", "c"]]) or as the string form "a,(b,c)": AND of ORs. */
    private static List<List<String>> parseTagFilters(String value) throws AlgoliaException {
        List<List<String>> groups = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return groups;
        }
        String trimmed = value.trim();
        if (trimmed.startsWith("[")) {
            try {
                JSONArray array = new JSONArray(trimmed);
                for (int i = 0; i < array.length(); i++) {
                    Object element = array.get(i);
                    List<String> group = new ArrayList<>();
                    if (element instanceof JSONArray) {
                        JSONArray inner = (JSONArray) element;
                        for (int j = 0; j < inner.length(); j++) {
                            group.add(inner.get(j).toString());
                        }
                    } else if (element != JSONObject.NULL) {
                        group.add(element.toString());
                    }
                    if (!group.isEmpty()) {
                        groups.add(group);
                    }
                }
            } catch (JSONException e) {
                throw new AlgoliaException("invalid tagFilters: " + value);
            }
            return groups;
        }
        StringBuilder current = new StringBuilder();
        List<String> group = null;
        for (char ch : (trimmed + ",").toCharArray()) {
            if (ch == '(' && group == null) {
                group = new ArrayList<>();
            } else if (ch == ')' && group != null) {
                addTag(group, current);
                groups.add(group);
                group = null;
            } else if (ch == ',') {
                if (group != null) {
                    addTag(group, current);
                } else {
                    List<String> single = new ArrayList<>();
                    addTag(single, current);
                    if (!single.isEmpty()) {
                        groups.add(single);
                    }
                }
            } else {
                current.append(ch);
            }
        }
        return groups;
    }

    private static void addTag(List<String> group, StringBuilder tag) {
        String t = tag.toString().trim();
        if (!t.isEmpty()) {
            group.add(t);
        }
        tag.setLength(0);
    }

    private static boolean matchesTags(JSONObject record, List<List<String>> groups) {
        if (groups.isEmpty()) {
            return true;
        }
        List<String> tags = new ArrayList<>();
        Object value = record.opt("_tags");
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                tags.add(array.opt(i) == null ? "" : array.opt(i).toString());
            }
        } else if (value instanceof String) {
            tags.add((String) value);
        }
        for (List<String> group : groups) {
            boolean any = false;
            for (String tag : group) {
                any |= tags.contains(tag);
            }
            if (!any) {
                return false;
            }
        }
        return true;
    }

    /** filters "a:x AND b:y OR c:z": OR of ANDs of attribute:value terms (quotes and brackets allowed). */
    private static List<List<String[]>> parseFilters(String value) throws AlgoliaException {
        List<List<String[]>> any = new ArrayList<>();
        if (value == null || value.trim().isEmpty()) {
            return any;
        }
        for (String disjunct : value.split("\\s+OR\\s+")) {
            List<String[]> all = new ArrayList<>();
            for (String term : disjunct.split("\\s+AND\\s+")) {
                String t = term.trim().replaceAll("^\\(+|\\)+$", "").trim();
                int colon = t.indexOf(':');
                if (colon <= 0) {
                    throw new AlgoliaException("invalid filters: " + value);
                }
                all.add(new String[] {unquote(t.substring(0, colon)), unquote(t.substring(colon + 1))});
            }
            any.add(all);
        }
        return any;
    }

    private static String unquote(String s) {
        String t = s.trim();
        if (t.length() >= 2 && (t.startsWith("\"") && t.endsWith("\"") || t.startsWith("'") && t.endsWith("'"))) {
            t = t.substring(1, t.length() - 1);
        }
        return t;
    }

    private static boolean matchesFilters(JSONObject record, List<List<String[]>> filters) {
        if (filters.isEmpty()) {
            return true;
        }
        for (List<String[]> all : filters) {
            boolean ok = true;
            for (String[] term : all) {
                ok &= hasValue(record.opt(term[0]), term[1]);
            }
            if (ok) {
                return true;
            }
        }
        return false;
    }

    private static boolean hasValue(Object field, String value) {
        if (field instanceof JSONArray) {
            JSONArray array = (JSONArray) field;
            for (int i = 0; i < array.length(); i++) {
                if (hasValue(array.opt(i), value)) {
                    return true;
                }
            }
            return false;
        }
        return field != null && field != JSONObject.NULL && field.toString().equals(value);
    }

    private static int parseInt(Map<String, String> params, String name, int fallback) {
        try {
            return params.containsKey(name) ? Integer.parseInt(params.get(name).trim()) : fallback;
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JSONObject copy(JSONObject record) {
        try {
            return new JSONObject(record.toString());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JSONObject object, String name, Object value) {
        try {
            object.put(name, value);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
