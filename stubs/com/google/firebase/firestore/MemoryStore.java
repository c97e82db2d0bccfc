// The Firestore stand-in server (no counterpart in the real SDK): every collection and document
// in memory, one store for the process. It starts empty and at first use fills from
// StubData.section("firestore") ({"<collection path>": {"<doc id>": {fields}}}); it runs queries,
// applies writes and transactions, and tells snapshot listeners about changes. All of its work
// is posted to the main looper, so tasks complete there and never inside the call.
package com.google.firebase.firestore;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MemoryStore {
    private static MemoryStore instance;

    /** Documents' fields by collection path, then by id in id order. */
    private final Map<String, TreeMap<String, HashMap<String, Object>>> collections = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    private MemoryStore() {}

    /** The one store, filled from the stub data at first use. */
    public static synchronized MemoryStore instance() {
        if (instance == null) {
            instance = new MemoryStore();
            instance.load(stubs.StubData.section("firestore"));
        }
        return instance;
    }

    /** Empties the store and drops its listeners; it stays empty (the stub data is not read again). */
    static synchronized void reset() {
        if (instance != null) {
            for (Listener l : instance.listeners) {
                l.removed = true;
            }
        }
        instance = new MemoryStore();
        stubs.Network.offline = false;
    }

    // ---- running on the main looper ----

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ---- loading ----

    private void load(JSONObject section) {
        try {
            for (Iterator<String> it = section.keys(); it.hasNext(); ) {
                String collectionPath = it.next();
                String path = trimSlashes(collectionPath);
                JSONObject docs = section.getJSONObject(collectionPath);
                for (Iterator<String> ids = docs.keys(); ids.hasNext(); ) {
                    String id = ids.next();
                    @SuppressWarnings("unchecked")
                    HashMap<String, Object> data = (HashMap<String, Object>) Values.normalize(fromJson(docs.getJSONObject(id)));
                    docs(path).put(id, data);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException("stubs.data: bad \"firestore\" section: " + e.getMessage(), e);
        }
    }

    private static String trimSlashes(String s) {
        return s.replaceAll("^/+|/+$", "");
    }

    private static Object fromJson(Object v) throws JSONException {
        if (v == JSONObject.NULL) {
            return null;
        }
        if (v instanceof JSONObject) {
            Map<String, Object> m = new HashMap<>();
            JSONObject o = (JSONObject) v;
            for (Iterator<String> it = o.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, fromJson(o.get(k)));
            }
            return m;
        }
        if (v instanceof JSONArray) {
            List<Object> l = new ArrayList<>();
            JSONArray a = (JSONArray) v;
            for (int i = 0; i < a.length(); i++) {
                l.add(fromJson(a.get(i)));
            }
            return l;
        }
        if (v instanceof Number) {
            Number n = (Number) v;
            if (n instanceof Double || n instanceof Float || n instanceof java.math.BigDecimal) {
                double d = n.doubleValue();
                return d;
            }
            return n.longValue();
        }
        return v;
    }

    // ---- reading ----

    private TreeMap<String, HashMap<String, Object>> docs(String collectionPath) {
        return collections.computeIfAbsent(collectionPath, k -> new TreeMap<>());
    }

    /** A copy of the document's fields, or null when it does not exist. */
    synchronized HashMap<String, Object> read(DocumentReference ref) {
        TreeMap<String, HashMap<String, Object>> docs = collections.get(ref.collection);
        HashMap<String, Object> doc = docs == null ? null : docs.get(ref.id);
        return doc == null ? null : Values.copyMap(doc);
    }

    /** The query's result documents, in its order. */
    synchronized List<QueryDocumentSnapshot> run(Query q) {
        TreeMap<String, HashMap<String, Object>> docs = collections.get(q.path);
        if (docs == null) {
            return Collections.emptyList();
        }
        List<Query.Order> orders = q.normalizedOrders();
        List<Map.Entry<String, HashMap<String, Object>>> matches = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, Object>> e : docs.entrySet()) {
            if (matches(q, orders, e.getKey(), e.getValue())) {
                matches.add(e);
            }
        }
        matches.sort((x, y) -> {
            for (Query.Order o : orders) {
                int c = Values.compare(value(x.getKey(), x.getValue(), o.field),
                        value(y.getKey(), y.getValue(), o.field));
                if (c != 0) {
                    return o.direction == Query.Direction.ASCENDING ? c : -c;
                }
            }
            return 0;
        });
        List<QueryDocumentSnapshot> out = new ArrayList<>();
        for (Map.Entry<String, HashMap<String, Object>> e : matches) {
            if (q.startAfter != null && !isAfter(orders, q.startAfter, e.getKey(), e.getValue())) {
                continue;
            }
            if (q.limit >= 0 && out.size() >= q.limit) {
                break;
            }
            out.add(new QueryDocumentSnapshot(new DocumentReference(q.firestore, q.path, e.getKey()), Values.copyMap(e.getValue())));
        }
        return out;
    }

    private static Object value(String id, Map<String, Object> data, String field) {
        return field.equals(Query.DOCUMENT_ID) ? id : Values.field(data, field);
    }

    private static boolean matches(Query q, List<Query.Order> orders, String id, Map<String, Object> data) {
        // A document lacking an ordered field is left out.
        for (Query.Order o : orders) {
            if (value(id, data, o.field) == Values.MISSING) {
                return false;
            }
        }
        for (Query.Filter f : q.filters) {
            Object v = value(id, data, f.field);
            if (v == Values.MISSING) {
                return false;
            }
            switch (f.op) {
                case EQUAL:
                    if (!Values.equal(v, f.value)) return false;
                    break;
                case IN: {
                    boolean any = false;
                    for (Object candidate : (List<?>) f.value) {
                        any |= Values.equal(v, candidate);
                    }
                    if (!any) return false;
                    break;
                }
                case GREATER_THAN_OR_EQUAL:
                    // Range filters only match values of the bound's own type.
                    if (Values.typeOrder(v) != Values.typeOrder(f.value) || Values.compare(v, f.value) < 0) return false;
                    break;
                case LESS_THAN_OR_EQUAL:
                    if (Values.typeOrder(v) != Values.typeOrder(f.value) || Values.compare(v, f.value) > 0) return false;
                    break;
            }
        }
        return true;
    }

    /** Whether the document comes strictly after the startAfter position in this order. */
    private static boolean isAfter(List<Query.Order> orders, List<Object> position, String id, Map<String, Object> data) {
        for (int i = 0; i < position.size() && i < orders.size(); i++) {
            Query.Order o = orders.get(i);
            int c = Values.compare(value(id, data, o.field), position.get(i));
            if (c != 0) {
                return o.direction == Query.Direction.ASCENDING ? c > 0 : c < 0;
            }
        }
        return false;
    }

    // ---- writing ----

    /** One write of a set, update or transaction. */
    static final class Write {
        static final int SET = 0, MERGE = 1, UPDATE = 2;

        final DocumentReference ref;
        final int kind;
        /** For SET and MERGE the (normalized) fields; for UPDATE field paths to values. */
        final Map<String, Object> data;

        Write(DocumentReference ref, int kind, Map<String, Object> data) {
            this.ref = ref;
            this.kind = kind;
            this.data = data;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> data(Object data) {
            return (Map<String, Object>) Values.normalize(data);
        }

        /** update's field paths and values, in pairs. */
        static Map<String, Object> pairs(Object field, Object value, Object[] more) {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put(field.toString(), Values.normalize(value));
            for (int i = 0; i < more.length; i += 2) {
                out.put(more[i].toString(), Values.normalize(more[i + 1]));
            }
            return out;
        }

        /** The document after this write, from the one before it (null = missing). */
        HashMap<String, Object> apply(HashMap<String, Object> before) throws FirebaseFirestoreException {
            switch (kind) {
                case SET:
                    HashMap<String, Object> fresh = new HashMap<>();
                    merge(fresh, data);
                    return fresh;
                case MERGE:
                    HashMap<String, Object> merged = before == null ? new HashMap<>() : Values.copyMap(before);
                    merge(merged, data);
                    return merged;
                default: // UPDATE
                    if (before == null) {
                        throw new FirebaseFirestoreException("no document at " + ref.path());
                    }
                    HashMap<String, Object> updated = Values.copyMap(before);
                    for (Map.Entry<String, Object> e : data.entrySet()) {
                        setPath(updated, e.getKey(), e.getValue());
                    }
                    return updated;
            }
        }

        /** Merges fields in: nested maps merge, FieldValues transform, anything else replaces. */
        @SuppressWarnings("unchecked")
        private static void merge(Map<String, Object> target, Map<String, Object> fields) {
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                Object v = e.getValue();
                if (v instanceof FieldValue) {
                    target.put(e.getKey(), ((FieldValue) v).transform(target.get(e.getKey())));
                } else if (v instanceof Map && !((Map<?, ?>) v).isEmpty()) {
                    Object old = target.get(e.getKey());
                    Map<String, Object> sub = old instanceof Map ? (Map<String, Object>) old : new HashMap<>();
                    merge(sub, (Map<String, Object>) v);
                    target.put(e.getKey(), sub);
                } else {
                    target.put(e.getKey(), Values.copy(v));
                }
            }
        }

        @SuppressWarnings("unchecked")
        private static void setPath(Map<String, Object> target, String dottedPath, Object value) {
            String[] segments = dottedPath.split("\\.");
            Map<String, Object> m = target;
            for (int i = 0; i < segments.length - 1; i++) {
                Object next = m.get(segments[i]);
                if (!(next instanceof Map)) {
                    next = new HashMap<String, Object>();
                    m.put(segments[i], next);
                }
                m = (Map<String, Object>) next;
            }
            String last = segments[segments.length - 1];
            if (value instanceof FieldValue) {
                m.put(last, ((FieldValue) value).transform(m.get(last)));
            } else if (value instanceof Map) {
                HashMap<String, Object> resolved = new HashMap<>();
                merge(resolved, (Map<String, Object>) value);
                m.put(last, resolved);
            } else {
                m.put(last, Values.copy(value));
            }
        }
    }

    /** Applies the writes together, or none of them. */
    synchronized void commit(List<Write> writes) throws FirebaseFirestoreException {
        Map<String, HashMap<String, Object>> after = new LinkedHashMap<>();
        Map<String, DocumentReference> refs = new HashMap<>();
        for (Write w : writes) {
            String p = w.ref.path();
            HashMap<String, Object> before = after.containsKey(p) ? after.get(p) : read(w.ref);
            after.put(p, w.apply(before));
            refs.put(p, w.ref);
        }
        for (Map.Entry<String, HashMap<String, Object>> e : after.entrySet()) {
            DocumentReference ref = refs.get(e.getKey());
            docs(ref.collection).put(ref.id, e.getValue());
        }
        for (Listener l : listeners) {
            l.check();
        }
    }

    // ---- transactions ----

    /**
     * Runs a transaction: the function gets a fresh Transaction (Transaction) and returns a task for its
     * result; once that succeeds, the writes commit. The function runs in place on the main
     * looper, so nothing changes between its reads and the commit.
     */
    public <R> Task<R> transaction(Function<Transaction, Task<R>> updateFunction) {
        Transaction transaction = new Transaction();
        Executor direct = Runnable::run;
        // The update function runs once, whereas Firestore reruns a transaction, up to five
        // attempts by default, when a document it read changes before the commit.
        return updateFunction.apply(transaction).onSuccessTask(direct, result -> {
            commit(transaction.writes);
            return Tasks.forResult(result);
        });
    }

    // ---- snapshot listeners ----

    ListenerRegistration listen(DocumentReference doc, EventListener<?> callback, Activity activity) {
        Listener l = new Listener(doc, callback);
        listeners.add(l);
        if (activity != null) {
            l.stopWith(activity);
        }
        // The first event carries the current state.
        post(l::check);
        return l;
    }

    private final class Listener implements ListenerRegistration {
        final DocumentReference doc;
        @SuppressWarnings("rawtypes")
        final EventListener callback;
        volatile boolean removed;
        boolean delivered;
        /** The document's fields last delivered. */
        Object last;
        Application application;
        Application.ActivityLifecycleCallbacks lifecycle;

        Listener(DocumentReference doc, EventListener<?> callback) {
            this.doc = doc;
            this.callback = callback;
        }

        /** Delivers the current state if it differs from what was delivered last. */
        @SuppressWarnings("unchecked")
        void check() {
            if (removed) {
                return;
            }
            Object state;
            Object snapshot;
            synchronized (MemoryStore.this) {
                HashMap<String, Object> data = read(doc);
                state = data;
                snapshot = new DocumentSnapshot(doc, data);
            }
            if (delivered && (state == null ? last == null : last != null && Values.equal(state, last))) {
                return;
            }
            delivered = true;
            last = state;
            Runnable deliver = () -> {
                // Offline, this delivers an error and the listener stays registered for later
                // events; Firestore instead serves a snapshot from its cache, and after an error a
                // Firestore listener gets no more events.
                if (!removed && stubs.Network.offline) {
                    callback.onEvent(null, new FirebaseFirestoreException("no network"));
                } else if (!removed) {
                    callback.onEvent(snapshot, null);
                }
            };
            post(deliver);
        }

        void stopWith(Activity activity) {
            application = activity.getApplication();
            lifecycle = new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityStopped(Activity a) {
                    if (a == activity) remove();
                }
                @Override public void onActivityDestroyed(Activity a) {
                    if (a == activity) remove();
                }
                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) {}
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
            };
            application.registerActivityLifecycleCallbacks(lifecycle);
        }

        @Override
        public void remove() {
            removed = true;
            listeners.remove(this);
            if (application != null) {
                application.unregisterActivityLifecycleCallbacks(lifecycle);
                application = null;
            }
        }
    }
}
