// Stand-in for Firebase's FirebaseApp: initializing just hands back one shared app object.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;

    public interface IdTokenListenersCountChangedListener {
        void onListenerCountChanged(int numListeners);
    }

    private FirebaseApp() {
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp();
        }
        return instance;
    }
}
