// Part of the Firestore stand-in: toObject, which fills a model class (Models.Obsatia) through
// its no-argument constructor, each field by its setter (setName for "name"), numbers converted
// to the setter's type. Fields with no setter, and missing values, are left alone.
package com.google.firebase.firestore;

import java.lang.reflect.Method;
import java.util.Map;

final class Mapper {
    private Mapper() {}

    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        try {
            T bean = valueType.getDeclaredConstructor().newInstance();
            for (Map.Entry<String, Object> e : data.entrySet()) {
                Method setter = setter(valueType, e.getKey());
                if (setter != null && e.getValue() != null) {
                    setter.invoke(bean, convert(e.getValue(), setter.getParameterTypes()[0]));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object convert(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number n = (Number) value;
        if (type == float.class || type == Float.class) return n.floatValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        // intValue() wraps silently (3000000000 becomes -1294967296), while Firestore's mapper
        // throws for a number outside the 32-bit range.
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == long.class || type == Long.class) return n.longValue();
        return value;
    }

    private static Method setter(Class<?> c, String property) {
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Method m : c.getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == 1) {
                return m;
            }
        }
        return null;
    }
}
