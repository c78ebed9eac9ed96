// Stand-in for Realm's native list (io.realm.internal); only reached from generated proxies.
package io.realm.internal;

public class OsList {
    public long g;

    public long b() {
        throw UncheckedRow.columnAccess();
    }

    public static void nativeSetRow(long nativePtr, long index, long targetKey) {
        throw UncheckedRow.columnAccess();
    }

    public static void nativeAddRow(long nativePtr, long targetKey) {
        throw UncheckedRow.columnAccess();
    }

    public static void nativeRemoveAll(long nativePtr) {
        throw UncheckedRow.columnAccess();
    }
}
