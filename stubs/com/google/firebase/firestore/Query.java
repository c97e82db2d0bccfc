// Stand-in for Firestore's Query, run by the in-memory server (MemoryStore).
package com.google.firebase.firestore;


import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class Query {
    public enum Direction {
        ASCENDING, DESCENDING
    }

    enum Op {
        EQUAL, IN, GREATER_THAN_OR_EQUAL, LESS_THAN_OR_EQUAL;

        boolean isInequality() {
            return this == GREATER_THAN_OR_EQUAL || this == LESS_THAN_OR_EQUAL;
        }
    }

    static final class Filter {
        final String field;
        final Op op;
        final Object value;

        Filter(String field, Op op, Object value) {
            this.field = field;
            this.op = op;
            this.value = value;
        }
    }

    static final class Order {
        final String field;
        final Direction direction;

        Order(String field, Direction direction) {
            this.field = field;
            this.direction = direction;
        }
    }

    /** The field path naming a document's id. */
    static final String DOCUMENT_ID = FieldPath.documentId().toString();

    final FirebaseFirestore firestore;
    /** The collection path, e.g. "Obsatia" or "Ads/InterAds/SlideShowAds". */
    final String path;
    final List<Filter> filters;
    final List<Order> orders;
    /** -1 for no limit. */
    long limit = -1;
    /** startAfter's position: one value per normalized ordering; null for none. */
    List<Object> startAfter;

    Query(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
        this.filters = new ArrayList<>();
        this.orders = new ArrayList<>();
    }

    Query(Query other) {
        this.firestore = other.firestore;
        this.path = other.path;
        this.filters = new ArrayList<>(other.filters);
        this.orders = new ArrayList<>(other.orders);
        this.limit = other.limit;
        this.startAfter = other.startAfter;
    }

    private Query where(String field, Op op, Object value) {
        Query q = new Query(this);
        q.filters.add(new Filter(FieldPath.fromDotSeparatedPath(field).toString(), op, value));
        return q;
    }

    public Query whereEqualTo(String field, Object value) {
        return where(field, Op.EQUAL, Values.normalize(value));
    }

    public Query whereIn(String field, List<?> values) {
        // No check on the list here; Firestore throws IllegalArgumentException for an empty list
        // or one longer than its limit on in values.
        return where(field, Op.IN, Values.normalize(values));
    }

    public Query whereGreaterThanOrEqualTo(String field, Object value) {
        return where(field, Op.GREATER_THAN_OR_EQUAL, Values.normalize(value));
    }

    public Query whereLessThanOrEqualTo(String field, Object value) {
        return where(field, Op.LESS_THAN_OR_EQUAL, Values.normalize(value));
    }

        public Query orderBy(String field, Direction direction) {
        return orderBy(FieldPath.fromDotSeparatedPath(field), direction);
    }

    /** FieldPath.documentId() orders by document id. */
    public Query orderBy(FieldPath fieldPath, Direction direction) {
        Query q = new Query(this);
        q.orders.add(new Order(fieldPath.toString(), direction));
        return q;
    }

    public Query limit(long limit) {
        Query q = new Query(this);
        // Any value is kept here, zero and negatives included; Firestore throws
        // IllegalArgumentException unless the limit is positive.
        q.limit = limit;
        return q;
    }

    /** The results begin after this document, in this query's order. */
    public Query startAfter(DocumentSnapshot snapshot) {
        List<Object> position = new ArrayList<>();
        for (Order order : normalizedOrders()) {
            // A field the snapshot lacks goes into the position as MISSING here; Firestore throws
            // IllegalArgumentException for a snapshot without an orderBy field.
            position.add(order.field.equals(DOCUMENT_ID) ? snapshot.reference.id : Values.field(snapshot.data, order.field));
        }
        Query q = new Query(this);
        q.startAfter = position;
        return q;
    }

    public Task<QuerySnapshot> get() {
        return stubs.Network.later(() -> new QuerySnapshot(MemoryStore.instance().run(this)));
    }

    /** There is only the one store, so every source reads it. */
    public Task<QuerySnapshot> get(int source) {
        // The source is ignored in this stub, unlike Firestore, where a cache-only read never
        // contacts the server and a server-only read fails offline.
        return get();
    }

    /**
     * The full ordering: the explicit orderBys, then any inequality field not ordered yet, then
     * the document id, in the direction of the last orderBy (ascending without one).
     */
    List<Order> normalizedOrders() {
        List<Order> out = new ArrayList<>(orders);
        Direction last = orders.isEmpty() ? Direction.ASCENDING : orders.get(orders.size() - 1).direction;
        List<String> inequalityFields = new ArrayList<>();
        for (Filter f : filters) {
            if (f.op.isInequality() && !inequalityFields.contains(f.field)) {
                inequalityFields.add(f.field);
            }
        }
        inequalityFields.sort(null);
        for (String field : inequalityFields) {
            if (!isOrdered(out, field)) {
                out.add(new Order(field, last));
            }
        }
        if (!isOrdered(out, DOCUMENT_ID)) {
            out.add(new Order(DOCUMENT_ID, last));
        }
        return out;
    }

    private static boolean isOrdered(List<Order> orders, String field) {
        for (Order o : orders) {
            if (o.field.equals(field)) {
                return true;
            }
        }
        return false;
    }
}
