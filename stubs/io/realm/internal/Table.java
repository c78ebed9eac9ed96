// Stand-in for Realm's native table (io.realm.internal): the rows of one stored class, keyed.
package io.realm.internal;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Table {
    public static final long NO_MATCH = -1;

    final OsSharedRealm sharedRealm;
    final String name;
    /** The stored class, or null while the rows are still the file's (JsonObject, dynamic API). */
    Class<?> clazz;
    /** Stored field name to type: String, int, long, boolean, Integer, Date, link:Class, list:Class. */
    public final LinkedHashMap<String, String> fields = new LinkedHashMap<>();
    public String primaryKey;
    final LinkedHashMap<Long, Object> rows = new LinkedHashMap<>();
    final IdentityHashMap<Object, Long> keys = new IdentityHashMap<>();
    private long nextKey;

    Table(OsSharedRealm sharedRealm, String name) {
        this.sharedRealm = sharedRealm;
        this.name = name;
    }

    public String getClassName() {
        return name;
    }

    public OsSharedRealm getSharedRealm() {
        return sharedRealm;
    }

    public Class<?> getStoredClass() {
        return clazz;
    }

    void add(Object row) {
        long key = nextKey++;
        rows.put(key, row);
        keys.put(row, key);
    }

    /** Adds a row through the dynamic API. */
    public void addRow(JsonObject row) {
        synchronized (sharedRealm) {
            add(row);
            sharedRealm.modCount++;
        }
    }

    boolean remove(Object row) {
        Long key = keys.remove(row);
        if (key == null) {
            return false;
        }
        rows.remove(key);
        return true;
    }

    void clear() {
        rows.clear();
        keys.clear();
    }

    public long size() {
        return rows.size();
    }

    public long g;

    /** getName. */
    public String i() {
        return name;
    }

    /** checkImmutable. */
    public void b() {
    }

    /** findFirstString by column key: only generated proxies' copy paths ask. */
    public long c(long columnKey, String value) {
        throw UncheckedRow.columnAccess();
    }

    public void o(long columnKey, long rowKey, long value, boolean isDefault) {
        throw UncheckedRow.columnAccess();
    }

    public void p(long columnKey, long rowKey, String value, boolean isDefault) {
        throw UncheckedRow.columnAccess();
    }

    public void n(long columnKey, long rowKey, boolean value, boolean isDefault) {
        throw UncheckedRow.columnAccess();
    }

    public static void nativeSetLink(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        throw UncheckedRow.columnAccess();
    }

    public static void nativeSetTimestamp(long nativeTablePtr, long columnKey, long rowKey, long value, boolean isDefault) {
        throw UncheckedRow.columnAccess();
    }

    public Object getRow(long key) {
        return rows.get(key);
    }

    public Map<Long, Object> rows() {
        return rows;
    }

    public void delete(Object row) {
        sharedRealm.delete(this, row);
    }

    public Object findByPrimaryKey(Object value) {
        if (primaryKey == null || value == null) {
            return null;
        }
        String wanted = value instanceof JsonElement ? ((JsonElement) value).getAsString() : String.valueOf(value);
        for (Object row : rows.values()) {
            Object id = OsSharedRealm.valueOf(row, primaryKey);
            if (id != null && wanted.equals(String.valueOf(id))) {
                return row;
            }
        }
        return null;
    }

    /** The row of a key (k and l are the two names the generated code uses). */
    public UncheckedRow k(long key) {
        return new UncheckedRow(this, key);
    }

    public UncheckedRow l(long key) {
        return new UncheckedRow(this, key);
    }
}
