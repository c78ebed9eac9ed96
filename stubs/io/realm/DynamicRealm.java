// Stand-in for Realm's DynamicRealm (io.realm): the file's rows by class name, as a migration
// sees them.
package io.realm;

import io.realm.internal.OsSharedRealm;

public class DynamicRealm extends w.d.a {
    private final RealmSchema schema;

    DynamicRealm(OsSharedRealm sharedRealm) {
        super(sharedRealm.configuration, sharedRealm);
        this.schema = new RealmSchema(this);
    }

    /** The dynamic view of a realm being opened (the store calls it to migrate). */
    public static DynamicRealm createInstance(OsSharedRealm sharedRealm) {
        return new DynamicRealm(sharedRealm);
    }

    public RealmQuery<DynamicRealmObject> where(String className) {
        checkIfValid();
        return new RealmQuery<>(this, className);
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
