// Stand-in for Firebase Realtime Database's GenericTypeIndicator: subclasses carry the target type.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
