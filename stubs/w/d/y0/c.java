// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: ColumnInfo.
package w.d.y0;

import io.realm.internal.OsObjectSchemaInfo;

public abstract class c {
    public c(int columnCount, boolean mutable) {
    }

    /** addColumnDetails: the column's index in the class schema. */
    public long a(String javaName, String columnName, OsObjectSchemaInfo objectSchemaInfo) {
        return objectSchemaInfo.indexOf(columnName);
    }

    /** copy. */
    public abstract void b(c src, c dst);
}
