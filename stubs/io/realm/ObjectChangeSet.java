// Stand-in for Realm's ObjectChangeSet (io.realm): what changed in an object.
package io.realm;

public interface ObjectChangeSet {
    boolean isDeleted();

    String[] getChangedFields();
}
