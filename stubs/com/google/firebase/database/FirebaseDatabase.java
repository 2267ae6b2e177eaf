// Stand-in for Firebase Realtime Database's FirebaseDatabase: references into the JSON tree that
// DatabaseReference reads from a local file (see DatabaseReference).
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** Keeps the URL's path ("https://host/TV/Samsung/Power" gives TV, Samsung, Power); the host is dropped. */
    public DatabaseReference getReferenceFromUrl(String url) {
        List<String> path = new ArrayList<>();
        for (String segment : url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/]*", "").split("/")) {
            if (!segment.isEmpty()) {
                path.add(segment);
            }
        }
        return new DatabaseReference(path);
    }
}
