// Part of the Firestore stand-in (the real SDK's CustomClassMapper): toObject, which maps a
// document's fields onto a model class (e.g. Models.Obsatia) through its no-argument constructor,
// each field by its setter (setName for "name") or else by the Java field of that name, numbers
// converted to the property's type. Fields with no property are skipped, as the real SDK does.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Mapper {
    private Mapper() {}

    static <T> T toObject(Map<String, Object> data, Class<T> valueType) {
        return valueType.cast(convert(data, valueType, ""));
    }

    private static RuntimeException error(String path, String message) {
        return new RuntimeException("Could not deserialize object. " + message
                + (path.isEmpty() ? "" : " (found in field '" + path + "')"));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type, String path) {
        if (type instanceof ParameterizedType) {
            ParameterizedType p = (ParameterizedType) type;
            Class<?> raw = (Class<?>) p.getRawType();
            if (Collection.class.isAssignableFrom(raw)) {
                if (value == null) return null;
                if (!(value instanceof List)) {
                    throw error(path, "Expected a List, but got a " + value.getClass());
                }
                Collection<Object> out = Set.class.isAssignableFrom(raw) ? new HashSet<>() : new ArrayList<>();
                List<Object> list = (List<Object>) value;
                for (int i = 0; i < list.size(); i++) {
                    out.add(convert(list.get(i), p.getActualTypeArguments()[0], path + "[" + i + "]"));
                }
                return out;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (value == null) return null;
                if (!(value instanceof Map)) {
                    throw error(path, "Expected a Map while deserializing, but got a " + value.getClass());
                }
                Map<String, Object> out = new HashMap<>();
                for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                    out.put(e.getKey(), convert(e.getValue(), p.getActualTypeArguments()[1],
                            path.isEmpty() ? e.getKey() : path + "." + e.getKey()));
                }
                return out;
            }
            return convert(value, raw, path);
        }
        if (type instanceof WildcardType) {
            return convert(value, ((WildcardType) type).getUpperBounds()[0], path);
        }
        if (type instanceof TypeVariable) {
            return convert(value, ((TypeVariable<?>) type).getBounds()[0], path);
        }
        if (type instanceof GenericArrayType) {
            throw error(path, "Converting to Arrays is not supported, please use Lists instead");
        }
        Class<?> c = (Class<?>) type;
        if (value == null) {
            return null;
        }
        if (c == Object.class) {
            return Values.copy(value);
        }
        if (c == String.class) {
            if (value instanceof String) return value;
            throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to String");
        }
        if (c == Boolean.class || c == boolean.class) {
            if (value instanceof Boolean) return value;
            throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to boolean");
        }
        if (c == Integer.class || c == int.class || c == Long.class || c == long.class
                || c == Double.class || c == double.class || c == Float.class || c == float.class) {
            if (!(value instanceof Number)) {
                throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to " + c.getSimpleName());
            }
            Number n = (Number) value;
            if (c == Integer.class || c == int.class) {
                if (n.doubleValue() < Integer.MIN_VALUE || n.doubleValue() > Integer.MAX_VALUE) {
                    throw error(path, "Numeric value out of 32-bit integer range: " + n);
                }
                return n.intValue();
            }
            if (c == Long.class || c == long.class) {
                if (n instanceof Double && (n.doubleValue() < Long.MIN_VALUE || n.doubleValue() > Long.MAX_VALUE)) {
                    throw error(path, "Numeric value out of 64-bit long range: " + n);
                }
                return n.longValue();
            }
            if (c == Double.class || c == double.class) {
                return n.doubleValue();
            }
            return n.floatValue();
        }
        if (c.isEnum()) {
            if (!(value instanceof String)) {
                throw error(path, "Expected a String while deserializing to enum " + c + " but got a " + value.getClass());
            }
            try {
                return Enum.valueOf((Class<Enum>) c, (String) value);
            } catch (IllegalArgumentException e) {
                throw error(path, "Could not find enum value of " + c.getName() + " for value \"" + value + "\"");
            }
        }
        if (c.isArray()) {
            throw error(path, "Converting to Arrays is not supported, please use Lists instead");
        }
        if (Collection.class.isAssignableFrom(c) || Map.class.isAssignableFrom(c)) {
            if (c.isInstance(value)) return Values.copy(value);
            if (c.isAssignableFrom(ArrayList.class) && value instanceof List) return Values.copy(value);
            if (c.isAssignableFrom(LinkedHashMap.class) && value instanceof Map) return new LinkedHashMap<>((Map<?, ?>) Values.copy(value));
            throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to " + c.getName());
        }
        if (c == Date.class) {
            if (value instanceof Date) return value;
            throw error(path, "Failed to convert value of type " + value.getClass().getName() + " to Date");
        }
        if (!(value instanceof Map)) {
            throw error(path, "Can't convert object of type " + value.getClass().getName() + " to type " + c.getName());
        }
        return toBean((Map<String, Object>) value, c, path);
    }

    private static Object toBean(Map<String, Object> data, Class<?> c, String path) {
        Object bean;
        try {
            Constructor<?> ctor = c.getDeclaredConstructor();
            ctor.setAccessible(true);
            bean = ctor.newInstance();
        } catch (NoSuchMethodException e) {
            throw error(path, "Class " + c.getName() + " does not define a no-argument constructor. If you are"
                    + " using ProGuard, make sure these constructors are not stripped");
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object. " + c.getName(), e);
        }
        for (Map.Entry<String, Object> e : data.entrySet()) {
            String name = e.getKey();
            String fieldPath = path.isEmpty() ? name : path + "." + name;
            try {
                Method setter = setter(c, name);
                if (setter != null) {
                    Object v = convert(e.getValue(), setter.getGenericParameterTypes()[0], fieldPath);
                    if (v != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.setAccessible(true);
                        setter.invoke(bean, v);
                    }
                    continue;
                }
                Field field = field(c, name);
                if (field != null) {
                    Object v = convert(e.getValue(), field.getGenericType(), fieldPath);
                    if (v != null || !field.getType().isPrimitive()) {
                        field.setAccessible(true);
                        field.set(bean, v);
                    }
                }
                // No setter or field: the real SDK logs a warning and skips it.
            } catch (ReflectiveOperationException ex) {
                throw new RuntimeException("Could not deserialize object. " + fieldPath, ex);
            }
        }
        return bean;
    }

    private static Method setter(Class<?> c, String property) {
        if (property.isEmpty()) return null;
        String name = "set" + Character.toUpperCase(property.charAt(0)) + property.substring(1);
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Method m : k.getDeclaredMethods()) {
                if (m.getName().equals(name) && m.getParameterCount() == 1
                        && !Modifier.isStatic(m.getModifiers())) {
                    return m;
                }
            }
        }
        return null;
    }

    private static Field field(Class<?> c, String name) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if (f.getName().equals(name) && !Modifier.isStatic(f.getModifiers())
                        && !Modifier.isTransient(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
                    return f;
                }
            }
        }
        return null;
    }
}
