// Stand-in for Cloud Firestore's DocumentReference: reads and writes one document of the in-memory
// FirebaseFirestore. Writes apply at once; the returned Tasks (play-services-tasks) call their listeners on the
// main looper, like the real client.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;
    private final String id;

    DocumentReference(FirebaseFirestore firestore, String path, String id) {
        this.firestore = firestore;
        this.path = path;
        this.id = id;
    }

    public Task<DocumentSnapshot> get() {
        Map<String, Object> data = firestore.documents.get(path);
        return Tasks.forResult(new DocumentSnapshot(id, data == null ? null : Documents.copy(data)));
    }

    /** Replaces the document with the fields of a Map or of a bean (its getters). */
    public Task<Void> set(Object data) {
        firestore.write(path, Documents.toMap(data), false);
        return Tasks.forResult(null);
    }

    /** With SetOptions.merge() the given fields are merged into the stored ones, nested maps included. */
    public Task<Void> set(Object data, SetOptions options) {
        firestore.write(path, Documents.toMap(data), options.merge);
        return Tasks.forResult(null);
    }

    /** Changes the given top-level fields; fails when the document does not exist. */
    public Task<Void> update(Map<String, Object> data) {
        Map<String, Object> old = firestore.documents.get(path);
        if (old == null) {
            return Tasks.forException(new FirebaseException("NOT_FOUND: No document to update: " + path));
        }
        // Keys are taken literally, so "a.b" makes a top-level field named a.b, unlike Firestore,
        // which reads dots in update keys as nested paths.
        firestore.documents.put(path, Documents.mergeInto(Documents.copy(old), Documents.toMap(data), false));
        return Tasks.forResult(null);
    }
}
