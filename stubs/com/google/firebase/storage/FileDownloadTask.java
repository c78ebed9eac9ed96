// Stand-in for Firebase Storage's FileDownloadTask: copies the stored object to the destination file.
package com.google.firebase.storage;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies at construction on the calling thread, unlike Firebase, which downloads in the
 * background.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {

    FileDownloadTask(File source, File destination) {
        try {
            Files.copy(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            result = new TaskSnapshot(destination.length());
        } catch (IOException e) {
            result = new TaskSnapshot(0);
            exception = new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", e);
        }
    }

    public class TaskSnapshot {
        private final long bytes;

        TaskSnapshot(long bytes) {
            this.bytes = bytes;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
