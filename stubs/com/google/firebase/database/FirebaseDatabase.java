// Stand-in for Firebase Realtime Database's FirebaseDatabase: serves a JSON tree read from a local file.
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {
    /** System property naming the JSON file the database serves; defaults to the sample catalog. */
    public static final String FILE_PROPERTY = "firebase.database.file";
    public static final String DEFAULT_FILE = "stubs/catalog/database.json";

    private static FirebaseDatabase instance;
    private boolean persistenceEnabled;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    /** A switch only: the served file is the one copy (one instance per JVM, so it never throws on reuse). */
    public synchronized void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public synchronized boolean isPersistenceEnabled() {
        return persistenceEnabled;
    }

    public DatabaseReference getReference() {
        return getReference("");
    }

    public synchronized DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    File file() {
        return new File(System.getProperty(FILE_PROPERTY, DEFAULT_FILE));
    }
}
