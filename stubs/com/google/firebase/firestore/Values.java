// Part of the Firestore stand-in server (no counterpart in the real SDK): how field values are
// stored (Long, Double, String, Boolean, null, ArrayList, HashMap), copied and compared. Values of
// different kinds compare by kind (null, booleans, numbers, strings, lists, maps); 1 equals 1.0.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Values {
    private Values() {}

    /**
     * The stored form of a value the app writes: integral numbers become Long, other numbers
     * Double, collections ArrayList, maps HashMap. FieldValue sentinels (FieldValue) are kept for the
     * write to apply.
     */
    public static Object normalize(Object v) {
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                out.put((String) e.getKey(), normalize(e.getValue()));
            }
            return out;
        }
        if (v instanceof Collection) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (Collection<?>) v) {
                out.add(normalize(o));
            }
            return out;
        }
        return v;
    }

    /** What {@link #field} gives for a field the document lacks. */
    static final Object MISSING = new Object();

    /** The value at a dot-separated field path, or MISSING. */
    @SuppressWarnings("unchecked")
    static Object field(Map<String, Object> data, String dottedPath) {
        Object v = data;
        for (String segment : dottedPath.split("\\.", -1)) {
            if (!(v instanceof Map) || !((Map<String, Object>) v).containsKey(segment)) {
                return MISSING;
            }
            v = ((Map<String, Object>) v).get(segment);
        }
        return v;
    }

    /** A fresh mutable copy of a stored value, as each read hands out. */
    @SuppressWarnings("unchecked")
    public static Object copy(Object v) {
        if (v instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) {
                out.put(e.getKey(), copy(e.getValue()));
            }
            return out;
        }
        if (v instanceof List) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (List<Object>) v) {
                out.add(copy(o));
            }
            return out;
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static HashMap<String, Object> copyMap(Map<String, Object> m) {
        return (HashMap<String, Object>) copy(m);
    }

    /** The kind of a value; values of different kinds never match a range filter. */
    static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        if (v instanceof List) return 4;
        if (v instanceof Map) return 5;
        // Timestamps, GeoPoints, blobs and any other kinds all fall after maps here; Firestore
        // orders them among the others, timestamps before strings.
        return 6;
    }

    public static boolean equal(Object a, Object b) {
        return typeOrder(a) == typeOrder(b) && compare(a, b) == 0;
    }

    @SuppressWarnings("unchecked")
    public static int compare(Object a, Object b) {
        int ta = typeOrder(a), tb = typeOrder(b);
        if (ta != tb) {
            return Integer.compare(ta, tb);
        }
        switch (ta) {
            case 0:
                return 0;
            case 1:
                return Boolean.compare((Boolean) a, (Boolean) b);
            case 2:
                return a instanceof Long && b instanceof Long ? Long.compare((Long) a, (Long) b)
                        : Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
            case 3:
                // String.compareTo orders by UTF-16 units; Firestore orders strings by their UTF-8
                // bytes, which can differ when a string holds characters beyond U+FFFF.
                return ((String) a).compareTo((String) b);
            case 4: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < la.size() && i < lb.size(); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 5: {
                Iterator<Map.Entry<String, Object>> ia = new TreeMap<>((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = new TreeMap<>((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next(), eb = ib.next();
                    int c = ea.getKey().compareTo(eb.getKey());
                    if (c != 0) return c;
                    c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
            default:
                return a.equals(b) ? 0 : a.toString().compareTo(b.toString());
        }
    }
}
