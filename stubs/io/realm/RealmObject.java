// Stand-in for Realm's RealmObject (io.realm): the superclass of stored classes.
package io.realm;

import io.realm.internal.OsSharedRealm;

public abstract class RealmObject extends w.d.h0 {

    public static <E extends RealmModel> boolean isManaged(E object) {
        return OsSharedRealm.isManagedAnywhere(object);
    }

    /** Unmanaged objects are always valid; stored ones until they are deleted. */
    public static <E extends RealmModel> boolean isValid(E object) {
        return object != null;
    }

    public final boolean isManaged() {
        return isManaged(this);
    }

    public final boolean isValid() {
        return isValid(this);
    }
}
