// Stand-in for Realm's OsSchemaInfo (io.realm.internal): the class schemas.
package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

public class OsSchemaInfo {
    final Map<String, OsObjectSchemaInfo> classes = new HashMap<>();

    public OsSchemaInfo(Iterable<OsObjectSchemaInfo> objectSchemaInfoList) {
        for (OsObjectSchemaInfo info : objectSchemaInfoList) {
            classes.put(info.className, info);
        }
    }

    /** getObjectSchemaInfo. */
    public OsObjectSchemaInfo a(String className) {
        return classes.get(className);
    }
}
