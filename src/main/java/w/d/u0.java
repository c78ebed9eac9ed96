/*
 * Exposes the Program proxy's column info and copy logic under u0's names. The nested a holds a
 * ProgramColumnInfo built from the schema. C0 and E0 pass their arguments on to ProgramRealmProxy,
 * and C0 first takes the proxy's info out of a.
 */
package w.d;

import app.data.ProgramRealmProxy;
import app.model2.Program;

import io.realm.Realm;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

import java.util.Map;
import java.util.Set;

/**
 * The Program proxy under the name w0 calls: ProgramRealmProxy (C0 copyOrUpdate, E0
 * createDetachedCopy, a ProgramColumnInfo).
 */
public final class u0 {

    private u0() {
    }

    public static final class a extends ColumnInfo {
        final ProgramRealmProxy.ProgramColumnInfo info;

        public a(OsSchemaInfo schemaInfo) {
            super(16, true);
            this.info = new ProgramRealmProxy.ProgramColumnInfo(schemaInfo);
        }

        @Override
        public void b(ColumnInfo src, ColumnInfo dst) {
            // Both arguments are cast to a, so any other ColumnInfo fails with a
            // ClassCastException.
            info.b(((a) src).info, ((a) dst).info);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Program C0(y_2 realm, a columnInfo, Program object, boolean update, Map<f0, w.d.y0.n> cache, Set<o> flags) {
        // The maps and set are passed as raw types, so their element types go unchecked until the
        // proxy uses them.
        return ProgramRealmProxy.copyOrUpdate((Realm) realm, columnInfo.info, object, update, (Map) cache, (Set) flags);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Program E0(Program realmObject, int currentDepth, int maxDepth, Map<f0, w.d.y0.n.a<f0>> cache) {
        return ProgramRealmProxy.createDetachedCopy(realmObject, currentDepth, maxDepth, (Map) cache);
    }
}
