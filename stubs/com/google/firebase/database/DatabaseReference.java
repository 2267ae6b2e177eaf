// Stand-in for Firebase Realtime Database's DatabaseReference. The database is a JSON file: the one named by
// the system property "firebase.database.file", by default stubs/firebase-database.json (relative to the
// working directory). Listeners are called back once, on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

public class DatabaseReference {
    private static final String FILE_PROPERTY = "firebase.database.file";
    private static final String DEFAULT_FILE = "stubs/firebase-database.json";

    private final List<String> path;

    DatabaseReference(List<String> path) {
        this.path = path;
    }

    /** Posts onDataChange (the subtree at this path; none there gives no children) or onCancelled. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Object value;
                String file = System.getProperty(FILE_PROPERTY, DEFAULT_FILE);
                try {
                    value = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    listener.onCancelled(new DatabaseError("Can't read " + file + ": " + e));
                    return;
                }
                for (String key : path) {
                    value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
                }
                listener.onDataChange(new DataSnapshot(value));
            }
        });
    }
}
