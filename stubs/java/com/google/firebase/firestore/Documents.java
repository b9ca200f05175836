// Part of the Cloud Firestore stand-in (no vendor counterpart): turns maps and beans into stored document
// values and back, copies them, and merges writes into stored documents.
package com.google.firebase.firestore;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Documents {
    private Documents() {
    }

    /** The fields of a Map, or of a bean: its public getters (getX / isX) and public fields. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> toMap(Object data) {
        if (data instanceof Map) {
            return (Map<String, Object>) data;
        }
        Map<String, Object> map = new LinkedHashMap<>();
        try {
            // Annotations are ignored here, so @Exclude and @PropertyName have no effect, unlike
            // the real Firestore mapper, which honours them.
            for (Method method : data.getClass().getMethods()) {
                String name = method.getName();
                if (Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 0
                        || method.getDeclaringClass() == Object.class) {
                    continue;
                }
                if (name.startsWith("get") && name.length() > 3) {
                    map.put(decapitalize(name.substring(3)), method.invoke(data));
                } else if (name.startsWith("is") && name.length() > 2 && method.getReturnType() == boolean.class) {
                    map.put(decapitalize(name.substring(2)), method.invoke(data));
                }
            }
            for (Field field : data.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    map.put(field.getName(), field.get(data));
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + data.getClass().getName(), e);
        }
        return map;
    }

    /** A value as stored: whole numbers as Long, other numbers as Double, maps, lists and beans copied. */
    static Object toStored(Object value) {
        if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        if (value instanceof Map) {
            return mergeInto(new LinkedHashMap<String, Object>(), toMap(value), false);
        }
        if (value instanceof Collection) {
            List<Object> list = new ArrayList<>();
            for (Object element : (Collection<?>) value) {
                // Lists inside lists and FieldValues inside lists are stored as given, whereas
                // real Firestore rejects both.
                list.add(toStored(element));
            }
            return list;
        }
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean
                || value instanceof java.util.Date || value instanceof FieldValue) {
            return value;
        }
        return toStored(toMap(value));
    }

    /** Writes data into target: FieldValues apply to the stored value; with deep, nested maps merge too. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> mergeInto(Map<String, Object> target, Map<String, Object> data, boolean deep) {
        for (Map.Entry<String, Object> entry : data.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = toStored(entry.getValue());
            Object current = target.get(key);
            if (value instanceof FieldValue) {
                target.put(key, ((FieldValue) value).apply(current));
            } else if (value instanceof Map) {
                Map<String, Object> base = deep && current instanceof Map
                        ? (Map<String, Object>) current : new LinkedHashMap<String, Object>();
                target.put(key, mergeInto(base, (Map<String, Object>) value, deep));
            } else {
                target.put(key, value);
            }
        }
        return target;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> copy(Map<String, Object> data) {
        return (Map<String, Object>) copyValue(data);
    }

    static Object copyValue(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put((String) entry.getKey(), copyValue(entry.getValue()));
            }
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(copyValue(element));
            }
            return list;
        }
        return value;
    }

    /** Fills a new T from the fields: setX(value) when there is one, else a field named x; others are skipped. */
    static <T> T toBean(Map<String, Object> data, Class<T> type) {
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : data.entrySet()) {
                String name = entry.getKey();
                Method setter = findSetter(type, "set" + Character.toUpperCase(name.charAt(0)) + name.substring(1));
                if (setter != null) {
                    Type target = setter.getGenericParameterTypes()[0];
                    if (entry.getValue() != null || !setter.getParameterTypes()[0].isPrimitive()) {
                        setter.invoke(bean, convert(entry.getValue(), target));
                    }
                    continue;
                }
                Field field = findField(type, name);
                if (field != null && (entry.getValue() != null || !field.getType().isPrimitive())) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Could not deserialize object of class " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    private static Object convert(Object value, Type type) {
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType()
                : type instanceof Class ? type : Object.class);
        if (value == null || raw == Object.class) {
            return copyValue(value);
        }
        if (raw == int.class || raw == Integer.class) {
            return ((Number) value).intValue();
        }
        if (raw == long.class || raw == Long.class) {
            return ((Number) value).longValue();
        }
        if (raw == double.class || raw == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (raw == float.class || raw == Float.class) {
            return ((Number) value).floatValue();
        }
        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[] {Object.class, Object.class};
        if (value instanceof List && Collection.class.isAssignableFrom(raw)) {
            List<Object> list = new ArrayList<>();
            for (Object element : (List<?>) value) {
                list.add(convert(element, arguments[0]));
            }
            return list;
        }
        if (value instanceof Map && Map.class.isAssignableFrom(raw)) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                map.put(entry.getKey(), convert(entry.getValue(), arguments[arguments.length - 1]));
            }
            return map;
        }
        if (value instanceof Map) {
            return toBean((Map<String, Object>) value, raw);
        }
        return value;
    }

    private static Method findSetter(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name) && method.getParameterTypes().length == 1
                    && !Modifier.isStatic(method.getModifiers())) {
                return method;
            }
        }
        return null;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }
}
