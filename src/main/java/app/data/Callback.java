/*
 * Callback invoked with an object and the ObjectChangeSet describing its changes.
 */
package app.data;

import io.realm.ObjectChangeSet;

public interface Callback<T> {

    void invoke(T object, ObjectChangeSet changes);
}
