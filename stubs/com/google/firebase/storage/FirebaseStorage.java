// Stand-in for Firebase Storage's FirebaseStorage: objects are files under a local folder.
package com.google.firebase.storage;

import java.io.File;
import java.net.URI;

public class FirebaseStorage {
    /** System property naming the folder that holds the stored objects; defaults to the sample catalog's. */
    public static final String DIR_PROPERTY = "firebase.storage.dir";
    public static final String DEFAULT_DIR = "stubs/catalog/storage";

    private static FirebaseStorage instance;

    public static synchronized FirebaseStorage getInstance() {
        if (instance == null) {
            instance = new FirebaseStorage();
        }
        return instance;
    }

    /** "gs://bucket/path/to/object" or "https://firebasestorage.googleapis.com/v0/b/bucket/o/path%2Fto%2Fobject?..." */
    public StorageReference getReferenceFromUrl(String fullUrl) {
        URI uri = URI.create(fullUrl);
        String path = uri.getPath();
        if ("gs".equals(uri.getScheme())) {
            return new StorageReference(this, path.startsWith("/") ? path.substring(1) : path);
        }
        int object = path.indexOf("/o/");
        if (object < 0) {
            throw new IllegalArgumentException("Firebase Storage URLs must point to an object in your Storage Bucket.");
        }
        return new StorageReference(this, path.substring(object + 3));
    }

    File root() {
        return new File(System.getProperty(DIR_PROPERTY, DEFAULT_DIR));
    }
}
