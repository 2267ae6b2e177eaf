// Stand-in for Firebase Realtime Database's DatabaseException: thrown when data can't be read or converted.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
