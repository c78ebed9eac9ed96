// Stand-in for Realm's QueryDescriptor (io.realm.internal.core): the sort of a query.
package io.realm.internal.core;

import io.realm.Sort;
import io.realm.internal.Table;

import java.util.Collections;
import java.util.List;

public class QueryDescriptor {
    public final List<String> fields;
    public final List<Sort> orders;

    QueryDescriptor(List<String> fields, List<Sort> orders) {
        this.fields = fields;
        this.orders = orders;
    }

    public static QueryDescriptor getInstanceForSort(Object schemaConnector, Table table, String fieldName, Object sortOrder) {
        // Only a plain field name of this table is accepted here, unlike Realm, which also follows
        // dotted link paths.
        if (!table.fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + table.getClassName() + "'.");
        }
        return new QueryDescriptor(Collections.singletonList(fieldName), Collections.singletonList((Sort) sortOrder));
    }
}
