// Stand-in for Firebase Storage's StorageException.
package com.google.firebase.storage;

/**
 * Unlike Firebase's, only ERROR_OBJECT_NOT_FOUND is defined.
 */
public class StorageException extends Exception {
    public static final int ERROR_OBJECT_NOT_FOUND = -13010;

    private final int errorCode;

    StorageException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
