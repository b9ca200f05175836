// Stand-in for Firebase Cloud Messaging's FirebaseMessaging (the real one contacts Google's servers and cannot
// get a token here): getToken() answers this install's token, made once per process, or the one a test hands it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private String token;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<String> getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString();
        }
        // The Task is already complete and never fails here, whereas the real one completes later
        // and can fail, for example without network.
        return Tasks.forResult(token);
    }

    /** Test hook: the token getToken() answers from now on. */
    public static void setTokenForTest(String token) {
        INSTANCE.token = token;
    }
}
