// Part of the Firestore stand-in server (no counterpart in the real SDK): how field values are
// stored (Long, Double, String, Boolean, null, ArrayList, HashMap), copied and compared, in
// Firestore's own order (null < booleans < numbers < dates < strings < lists < maps; strings by
// code point, as the server compares UTF-8 bytes; 1 equals 1.0).
package com.google.firebase.firestore;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class Values {
    private Values() {}

    /**
     * The stored form of a value the app writes: integral numbers become Long, other numbers
     * Double, collections ArrayList, maps HashMap with String keys, other objects a map of their
     * properties. FieldValue sentinels (qa.i_2) are kept for the write to apply.
     */
    public static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean || v instanceof qa.i_2
                || v instanceof Date) {
            return v;
        }
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) {
            return ((Number) v).longValue();
        }
        if (v instanceof Number) {
            return ((Number) v).doubleValue();
        }
        if (v instanceof Character) {
            return v.toString();
        }
        if (v instanceof Map) {
            HashMap<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                if (!(e.getKey() instanceof String)) {
                    throw new IllegalArgumentException("Invalid data. Map keys must be strings: " + e.getKey());
                }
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
        if (v instanceof Object[]) {
            ArrayList<Object> out = new ArrayList<>();
            for (Object o : (Object[]) v) {
                out.add(normalize(o));
            }
            return out;
        }
        if (v instanceof Enum) {
            return ((Enum<?>) v).name();
        }
        return normalize(beanToMap(v));
    }

    /** A custom object's properties, as the real SDK serializes them: public getters and fields. */
    static Map<String, Object> beanToMap(Object bean) {
        Map<String, Object> out = new HashMap<>();
        for (Method m : bean.getClass().getMethods()) {
            if (Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 0
                    || m.getDeclaringClass() == Object.class) {
                continue;
            }
            String n = m.getName();
            String prop = null;
            if (n.startsWith("get") && n.length() > 3) {
                prop = n.substring(3);
            } else if (n.startsWith("is") && n.length() > 2
                    && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                prop = n.substring(2);
            }
            if (prop == null) {
                continue;
            }
            prop = Character.toLowerCase(prop.charAt(0)) + prop.substring(1);
            try {
                out.put(prop, m.invoke(bean));
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
            }
        }
        for (Field f : bean.getClass().getFields()) {
            if (!Modifier.isStatic(f.getModifiers()) && !Modifier.isTransient(f.getModifiers())
                    && !out.containsKey(f.getName())) {
                try {
                    out.put(f.getName(), f.get(bean));
                } catch (IllegalAccessException e) {
                    throw new IllegalArgumentException("Could not serialize " + bean.getClass().getName(), e);
                }
            }
        }
        return out;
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

    /** Firestore's type order; values of different types never match a range filter. */
    static int typeOrder(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof Date) return 3;
        if (v instanceof String) return 4;
        if (v instanceof List) return 8;
        if (v instanceof Map) return 9;
        return 10;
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
                return compareNumbers((Number) a, (Number) b);
            case 3:
                return ((Date) a).compareTo((Date) b);
            case 4:
                return compareStrings((String) a, (String) b);
            case 8: {
                List<Object> la = (List<Object>) a, lb = (List<Object>) b;
                for (int i = 0; i < la.size() && i < lb.size(); i++) {
                    int c = compare(la.get(i), lb.get(i));
                    if (c != 0) return c;
                }
                return Integer.compare(la.size(), lb.size());
            }
            case 9: {
                Iterator<Map.Entry<String, Object>> ia = sorted((Map<String, Object>) a).entrySet().iterator();
                Iterator<Map.Entry<String, Object>> ib = sorted((Map<String, Object>) b).entrySet().iterator();
                while (ia.hasNext() && ib.hasNext()) {
                    Map.Entry<String, Object> ea = ia.next(), eb = ib.next();
                    int c = compareStrings(ea.getKey(), eb.getKey());
                    if (c != 0) return c;
                    c = compare(ea.getValue(), eb.getValue());
                    if (c != 0) return c;
                }
                return Boolean.compare(ia.hasNext(), ib.hasNext());
            }
            default:
                return a.equals(b) ? 0 : compareStrings(a.toString(), b.toString());
        }
    }

    private static TreeMap<String, Object> sorted(Map<String, Object> m) {
        TreeMap<String, Object> t = new TreeMap<>(Values::compareStrings);
        t.putAll(m);
        return t;
    }

    static int compareNumbers(Number a, Number b) {
        if (a instanceof Long && b instanceof Long) {
            return Long.compare(a.longValue(), b.longValue());
        }
        double x = a.doubleValue(), y = b.doubleValue();
        // NaN sorts before every other number, and equals itself.
        if (Double.isNaN(x) || Double.isNaN(y)) {
            return Boolean.compare(!Double.isNaN(x), !Double.isNaN(y));
        }
        return Double.compare(x == 0.0 ? 0.0 : x, y == 0.0 ? 0.0 : y);
    }

    /** By code point, which is the order of the UTF-8 bytes the server compares. */
    public static int compareStrings(String a, String b) {
        int i = 0, j = 0;
        while (i < a.length() && j < b.length()) {
            int ca = a.codePointAt(i), cb = b.codePointAt(j);
            if (ca != cb) {
                return Integer.compare(ca, cb);
            }
            i += Character.charCount(ca);
            j += Character.charCount(cb);
        }
        return Boolean.compare(i < a.length(), j < b.length());
    }
}
