// Stand-in for Cloud Firestore's DocumentSnapshot: a copy of one document of the in-memory FirebaseFirestore
// as it was when read (numbers stored as Long/Double, maps and lists as Map/List).
package com.google.firebase.firestore;

import java.util.Map;

public class DocumentSnapshot {
    private final String id;
    private final Map<String, Object> data;

    DocumentSnapshot(String id, Map<String, Object> data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public boolean exists() {
        return data != null;
    }

    /** The document's fields, or null when it does not exist. */
    public Map<String, Object> getData() {
        return data == null ? null : Documents.copy(data);
    }

    /** A field by name; "a.b" reads field b of map a. Null when absent. */
    public Object get(String field) {
        Object value = data;
        for (String part : field.split("\\.")) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(part);
        }
        return value == data ? null : Documents.copyValue(value);
    }

    public Long getLong(String field) {
        Number value = (Number) get(field);
        return value == null ? null : value.longValue();
    }

    public String getString(String field) {
        return (String) get(field);
    }

    /** The document as an object of the given class (no-argument constructor; setters or fields by name). */
    public <T> T toObject(Class<T> valueType) {
        return data == null ? null : Documents.toBean(data, valueType);
    }
}
