// Stand-in for Firebase's FirebaseException: the base class of Firebase's checked exceptions.
package com.google.firebase;

public class FirebaseException extends Exception {
    public FirebaseException(String message) {
        super(message);
    }
}
