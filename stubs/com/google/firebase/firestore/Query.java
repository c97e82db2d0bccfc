// Stand-in for Firestore's Query; the class that does the work, run by the in-memory server
// (MemoryStore). Every query is created as its thin subclass e_2 (the minified name), so it
// serves both names. Minified members: l = whereEqualTo, n = whereIn, m = whereGreaterThanOrEqualTo,
// o = whereLessThanOrEqualTo, d = orderBy(field, Direction), e = orderBy(FieldPath, Direction),
// c = limit, g = startAfter(document), a = get(), b = get(Source).
package com.google.firebase.firestore;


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
    static final String DOCUMENT_ID = qa.h_2.c.toString();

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

    private e_2 where(String field, Op op, Object value) {
        e_2 q = new e_2(this);
        q.filters.add(new Filter(qa.h_2.a(field).toString(), op, value));
        return q;
    }

    /** whereEqualTo */
    public e_2 l(String field, Object value) {
        return where(field, Op.EQUAL, Values.normalize(value));
    }

    /** whereIn */
    public e_2 n(String field, List<?> values) {
        return where(field, Op.IN, Values.normalize(values));
    }

    /** whereGreaterThanOrEqualTo */
    public e_2 m(String field, Object value) {
        return where(field, Op.GREATER_THAN_OR_EQUAL, Values.normalize(value));
    }

    /** whereLessThanOrEqualTo */
    public e_2 o(String field, Object value) {
        return where(field, Op.LESS_THAN_OR_EQUAL, Values.normalize(value));
    }

    /** orderBy(field, direction); e_2.a_2's constants are these directions. */
    public e_2 d(String field, Direction direction) {
        return e(qa.h_2.a(field), direction);
    }

    /** orderBy(fieldPath, direction); qa.h_2.c orders by document id. */
    public e_2 e(qa.h_2 fieldPath, Direction direction) {
        e_2 q = new e_2(this);
        q.orders.add(new Order(fieldPath.toString(), direction));
        return q;
    }

    /** limit */
    public e_2 c(long limit) {
        e_2 q = new e_2(this);
        q.limit = limit;
        return q;
    }

    /** startAfter(snapshot): the results begin after this document, in this query's order. */
    public e_2 g(b_2 snapshot) {
        List<Object> position = new ArrayList<>();
        for (Order order : normalizedOrders()) {
            position.add(order.field.equals(DOCUMENT_ID) ? snapshot.reference.id : Values.field(snapshot.data, order.field));
        }
        e_2 q = new e_2(this);
        q.startAfter = position;
        return q;
    }

    /** get() */
    public h7.t_2<g_2> a() {
        return h9.c_2.later(() -> new g_2(MemoryStore.instance().run(this)));
    }

    /** get(source): there is only the one store, so every source reads it. */
    public h7.t_2<g_2> b(int source) {
        return a();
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
