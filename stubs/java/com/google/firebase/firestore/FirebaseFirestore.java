// Stand-in for Cloud Firestore's FirebaseFirestore (com.google.firebase:firebase-firestore is not served here):
// one in-memory database per process that really stores, merges and returns documents. Seeded with the app's
// remote settings document "settings/version" (read as VersionCheckModel). Tests reset or seed it with the
// static *ForTest methods.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseFirestore {
    /** The remote settings document (collection "settings", document "version"): the fields of VersionCheckModel. */
    private static final String SETTINGS_DOCUMENT = "settings/version";

    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();

    final Map<String, Map<String, Object>> documents = new HashMap<>();

    private FirebaseFirestore() {
        seedSettings();
    }

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    /** Test hook: empties the database and puts back the seeded settings document. */
    public static void resetForTest() {
        INSTANCE.documents.clear();
        INSTANCE.seedSettings();
    }

    /** Test hook: replaces the document at "collection/id" with the given fields. */
    public static void seedForTest(String documentPath, Map<String, Object> data) {
        INSTANCE.write(documentPath, data, false);
    }

    /** Test hook: a copy of the stored fields at "collection/id", or null when there is no such document. */
    public static Map<String, Object> documentForTest(String documentPath) {
        Map<String, Object> data = INSTANCE.documents.get(documentPath);
        return data == null ? null : Documents.copy(data);
    }

    void write(String path, Map<String, Object> data, boolean merge) {
        Map<String, Object> old = documents.get(path);
        Map<String, Object> base = merge && old != null ? Documents.copy(old) : new LinkedHashMap<String, Object>();
        documents.put(path, Documents.mergeInto(base, data, true));
    }

    private void seedSettings() {
        Map<String, Object> freeCoin = new LinkedHashMap<>();
        freeCoin.put("type", "AD");
        freeCoin.put("title", "Watch an ad");
        freeCoin.put("titleEN", "Watch a short video and get 6 coins");
        freeCoin.put("url", "");
        freeCoin.put("imageUrl", "");
        freeCoin.put("packageName", "");

        Map<String, Object> specialProduct = new LinkedHashMap<>();
        specialProduct.put("isAvailable", true);
        specialProduct.put("coinCount", 20);
        specialProduct.put("backgroundTintColor", "#FF8F00");
        specialProduct.put("titleEN", "Special day: 20 coins");
        specialProduct.put("url", "");

        Map<String, Object> settings = new LinkedHashMap<>();
        settings.put("versionCode", 1);
        settings.put("coinForBasic", 2);
        settings.put("coinForPro", 4);
        settings.put("descriptionEN", "A new version of the app is available.");
        settings.put("instagramUrl", "https://www.instagram.com/");
        settings.put("agent", "Mozilla/5.0 (Linux; Android 10; Mobile) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/96.0 Mobile Safari/537.36");
        settings.put("requestCount", 10);
        settings.put("requestTimeoutCount", 3);
        settings.put("serverRequestCount", 3);
        settings.put("fetchFromJAVA", true);
        settings.put("fiftyToTwentyChangeEnabled", false);
        settings.put("freeCoin", freeCoin);
        settings.put("specialProduct", specialProduct);
        write(SETTINGS_DOCUMENT, settings, false);
    }
}
