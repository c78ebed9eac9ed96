// Stand-in for Realm's DynamicRealmObject (io.realm): one stored row read and written by field name.
package io.realm;

import com.google.gson.JsonObject;

import io.realm.internal.Table;

public class DynamicRealmObject {
    final BaseRealm realm;
    final Table table;
    final JsonObject row;

    DynamicRealmObject(BaseRealm realm, Table table, Object row) {
        this.realm = realm;
        this.table = table;
        this.row = (JsonObject) row;
    }

    private void checkField(String fieldName) {
        if (!table.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Illegal Argument: Field not found: " + fieldName);
        }
    }

    public void setLong(String fieldName, long value) {
        realm.checkIfValid();
        realm.sharedRealm.checkInTransaction();
        // Primary-key fields are written like any other here, while Realm throws when a primary
        // key is changed after the object was created.
        checkField(fieldName);
        row.addProperty(fieldName, value);
    }

    public long getLong(String fieldName) {
        checkField(fieldName);
        return row.get(fieldName).getAsLong();
    }
}
