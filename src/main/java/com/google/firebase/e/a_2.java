/*
 * Listener for ID-token listener count changes that ignores every reported count.
 */
package com.google.firebase.e;

import com.google.firebase.FirebaseApp;

public class a_2 implements FirebaseApp.IdTokenListenersCountChangedListener {
    @Override
    public void onListenerCountChanged(int i) {
    }
}
