// Stand-in for Realm's RealmSchema (io.realm): the classes of a realm, for the dynamic API.
package io.realm;

import io.realm.internal.Table;

public class RealmSchema {
    final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** The schema of a class, or null when the realm has no such class. */
    public RealmObjectSchema get(String className) {
        Table table = realm.table(className);
        return table == null ? null : new RealmObjectSchema(realm, table);
    }
}
