// Stand-in for Cloud Firestore's FieldValue: increment and arrayUnion, applied to the stored value when the
// in-memory FirebaseFirestore writes the field.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.List;

public abstract class FieldValue {
    /** The field's new value, given its stored value (null when absent). */
    abstract Object apply(Object current);

    public static FieldValue increment(final long amount) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                if (current instanceof Double) {
                    return (Double) current + amount;
                }
                return current instanceof Long ? (Long) current + amount : amount;
            }
        };
    }

    public static FieldValue increment(final double amount) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                return current instanceof Number ? ((Number) current).doubleValue() + amount : amount;
            }
        };
    }

    /** Adds each element not already in the stored array; a field that is no array becomes one. */
    public static FieldValue arrayUnion(final Object... elements) {
        return new FieldValue() {
            @Override
            Object apply(Object current) {
                List<Object> list = current instanceof List ? new ArrayList<Object>((List<?>) current) : new ArrayList<Object>();
                for (Object element : elements) {
                    Object stored = Documents.toStored(element);
                    if (!list.contains(stored)) {
                        list.add(stored);
                    }
                }
                return list;
            }
        };
    }
}
