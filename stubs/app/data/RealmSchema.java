// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: RealmSchema.
package app.data;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Table;

public class RealmSchema {
    final BaseRealm realm;
    /** Column indices of the stored classes. */
    public final ColumnIndices f = new ColumnIndices();

    public RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    /** getTable. */
    public Table f(Class<?> clazz) {
        return realm.k.table(clazz);
    }

    /** checkColumnInfo: nothing to check in the stand-in. */
    public void a() {
    }

    public static class ColumnIndices {
        /** getColumnInfo: column infos are only used by proxies, which the stand-in never builds. */
        public ColumnInfo a(Class<?> clazz) {
            throw new UnsupportedOperationException("Column access is not supported by the Realm stand-in");
        }
    }
}
