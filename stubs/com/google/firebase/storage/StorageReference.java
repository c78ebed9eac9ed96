// Stand-in for Firebase Storage's StorageReference: a path under the storage folder.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

/**
 * Unlike Firebase's class, there is no child, getParent, getBucket or upload.
 */
public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public FileDownloadTask getFile(Uri destinationUri) {
        return getFile(new File(destinationUri.getPath()));
    }

    public FileDownloadTask getFile(File destinationFile) {
        return new FileDownloadTask(new File(storage.root(), path), destinationFile);
    }
}
