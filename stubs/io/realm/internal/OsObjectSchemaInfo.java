// Stand-in for Realm's OsObjectSchemaInfo (io.realm.internal): the stored fields of one class, in order.
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public class OsObjectSchemaInfo {
    final String className;
    final List<String> properties;

    OsObjectSchemaInfo(String className, List<String> properties) {
        this.className = className;
        this.properties = properties;
    }

    public long indexOf(String property) {
        return properties.indexOf(property);
    }

    /** Builder. */
    public static class b {
        final String className;
        final List<String> properties = new ArrayList<>();

        public b(String className, int persistedPropertyCapacity, int computedPropertyCapacity) {
            this.className = className;
        }

        /** addPersistedProperty. */
        public b b(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            // Only the name is kept, so the type, primary-key, index and required flags are
            // dropped, all of which Realm records.
            properties.add(name);
            return this;
        }

        /** addPersistedLinkProperty. */
        public b a(String name, RealmFieldType type, String linkedClassName) {
            properties.add(name);
            return this;
        }

        /** build. */
        public OsObjectSchemaInfo c() {
            return new OsObjectSchemaInfo(className, properties);
        }
    }
}
