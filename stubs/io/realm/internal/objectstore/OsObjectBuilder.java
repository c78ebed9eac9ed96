// Stand-in for Realm's OsObjectBuilder (io.realm.internal.objectstore); only generated proxies' copy paths build
// one, and the stand-in stores objects itself, so it refuses.
package io.realm.internal.objectstore;

import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.util.List;
import java.util.Set;

public class OsObjectBuilder {
    public long i;

    public OsObjectBuilder(Table table, Set<?> flags) {
        throw new UnsupportedOperationException("Column access is not supported by the Realm stand-in");
    }

    public void j(long columnKey, String value) {
    }

    public void b(long columnKey, long value) {
    }

    public void a(long columnKey, boolean value) {
    }

    public void d(long columnKey, long value) {
    }

    public void e(long columnKey, Object value) {
    }

    public void f(long columnKey, List<?> value) {
    }

    public UncheckedRow l() {
        return null;
    }

    public void m() {
    }

    public static void nativeAddNull(long builderPtr, long columnKey) {
    }

    public static void nativeAddDate(long builderPtr, long columnKey, long value) {
    }
}
