// Stand-in for Realm's native results (io.realm.internal): a live query over a table, filtered
// and sorted again whenever the realm changed. Handles stand for the native pointers.
package io.realm.internal;

import io.realm.Sort;
import io.realm.internal.core.QueryDescriptor;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.function.Predicate;

public class OsResults {
    /**
     * Handles are counters looked up in this map rather than native pointers, and the map holds
     * each OsResults only weakly: once one is garbage-collected, of() throws for its handle and
     * nativeIsValid returns false, and stale entries are swept out each time a new OsResults
     * registers.
     */
    private static final Map<Long, WeakReference<OsResults>> HANDLES = new HashMap<>();
    private static long nextHandle = 1;

    public final long g;
    public final OsSharedRealm h;
    public final Table j;
    final List<Predicate<Object>> filters;

    public List<Predicate<Object>> filters() {
        return filters;
    }
    final List<String> sortFields;
    final List<Sort> sortOrders;
    /** False while an async query has not run yet: the results then look empty. */
    public boolean loaded = true;
    /** Fields of which only the first object of each value is kept. */
    public final List<String> distinct = new ArrayList<>();
    private List<Long> snapshot;
    private long snapshotModCount = -1;

    public OsResults(OsSharedRealm sharedRealm, Table table, List<Predicate<Object>> filters, List<String> sortFields, List<Sort> sortOrders) {
        this.h = sharedRealm;
        this.j = table;
        this.filters = filters;
        this.sortFields = sortFields;
        this.sortOrders = sortOrders;
        synchronized (HANDLES) {
            this.g = nextHandle++;
            HANDLES.put(g, new WeakReference<>(this));
            HANDLES.values().removeIf(reference -> reference.get() == null);
        }
    }

    /** Results taking over the query behind a handle that nativeSort returned. */
    public OsResults(OsSharedRealm sharedRealm, Table table, long nativePtr) {
        this(sharedRealm, table, of(nativePtr).filters, of(nativePtr).sortFields, of(nativePtr).sortOrders);
        distinct.addAll(of(nativePtr).distinct);
        // The OsResults made by nativeSort is held strongly only through PENDING until this
        // constructor has copied its query, so clearing it here lets that object be collected and
        // its handle go stale.
        PENDING.remove();
    }

    static OsResults of(long handle) {
        synchronized (HANDLES) {
            WeakReference<OsResults> reference = HANDLES.get(handle);
            OsResults results = reference != null ? reference.get() : null;
            if (results == null) {
                throw new IllegalStateException("Results are no longer valid");
            }
            return results;
        }
    }

    /** Row keys in order, evaluated again after any change of the realm. */
    public List<Long> keys() {
        if (!loaded) {
            return Collections.emptyList();
        }
        synchronized (h) {
            if (snapshot == null || snapshotModCount != h.modCount) {
                List<Object> rows = new ArrayList<>();
                List<Long> keys = new ArrayList<>();
                Map<Object, Long> keyOf = new IdentityHashMap<>();
                List<Set<Object>> seen = new ArrayList<>();
                for (String ignored : distinct) {
                    seen.add(new HashSet<>());
                }
                for (Map.Entry<Long, Object> row : j.rows.entrySet()) {
                    boolean matches = true;
                    for (Predicate<Object> filter : filters) {
                        matches &= filter.test(row.getValue());
                    }
                    for (int index = 0; matches && index < distinct.size(); index++) {
                        matches = seen.get(index).add(OsSharedRealm.valueOf(row.getValue(), distinct.get(index)));
                    }
                    if (matches) {
                        rows.add(row.getValue());
                        keyOf.put(row.getValue(), row.getKey());
                    }
                }
                if (!sortFields.isEmpty()) {
                    rows.sort(comparator());
                }
                for (Object row : rows) {
                    keys.add(keyOf.get(row));
                }
                snapshot = keys;
                snapshotModCount = h.modCount;
            }
            return snapshot;
        }
    }

    private Comparator<Object> comparator() {
        Comparator<Object> result = null;
        for (int index = 0; index < sortFields.size(); index++) {
            final String field = sortFields.get(index);
            Comparator<Object> one = (left, right) -> compareValues(OsSharedRealm.valueOf(left, field), OsSharedRealm.valueOf(right, field));
            if (sortOrders.get(index) == Sort.DESCENDING) {
                one = one.reversed();
            }
            result = result == null ? one : result.thenComparing(one);
        }
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compareValues(Object left, Object right) {
        if (left == null || right == null) {
            return left == null ? (right == null ? 0 : -1) : 1;
        }
        if (left instanceof Number && right instanceof Number) {
            return Double.compare(((Number) left).doubleValue(), ((Number) right).doubleValue());
        }
        return ((Comparable) left).compareTo(right);
    }

    public long d() {
        return keys().size();
    }

    public UncheckedRow row(int index) {
        return j.l(keys().get(index));
    }

    public static long nativeGetRow(long nativePtr, int index) {
        return of(nativePtr).keys().get(index);
    }

    public static boolean nativeIsValid(long nativePtr) {
        synchronized (HANDLES) {
            WeakReference<OsResults> reference = HANDLES.get(nativePtr);
            return reference != null && reference.get() != null;
        }
    }

    /** Deletes every row of the results from the realm. */
    public static void nativeClear(long nativePtr) {
        OsResults results = of(nativePtr);
        for (Long key : new ArrayList<>(results.keys())) {
            Object row = results.j.getRow(key);
            if (row != null) {
                results.h.delete(results.j, row);
            }
        }
    }

    /** A handle for the same query sorted by one more field. */
    public static long nativeSort(long nativePtr, QueryDescriptor descriptor) {
        OsResults results = of(nativePtr);
        List<String> fields = new ArrayList<>(descriptor.fields);
        List<Sort> orders = new ArrayList<>(descriptor.orders);
        OsResults sorted = new OsResults(results.h, results.j, results.filters, fields, orders);
        sorted.distinct.addAll(results.distinct);
        PENDING.set(sorted);
        return sorted.g;
    }

    /** Keeps a handle made by nativeSort alive until the results that take it over exist. */
    private static final ThreadLocal<OsResults> PENDING = new ThreadLocal<>();

    /** Iterates the rows, handing each to b. */
    public abstract static class a<T> implements Iterator<T> {
        final OsResults results;
        int pos = -1;

        public a(OsResults results) {
            this.results = results;
        }

        @Override
        public boolean hasNext() {
            return pos + 1 < results.d();
        }

        @Override
        public T next() {
            if (!hasNext()) {
                throw new NoSuchElementException();
            }
            pos++;
            return b(results.row(pos));
        }

        public abstract T b(UncheckedRow row);
    }

    public abstract static class b<T> extends a<T> implements ListIterator<T> {
        public b(OsResults results, int start) {
            super(results);
            this.pos = start - 1;
        }

        @Override
        public boolean hasPrevious() {
            return pos >= 0;
        }

        @Override
        public T previous() {
            if (!hasPrevious()) {
                throw new NoSuchElementException();
            }
            return b(results.row(pos--));
        }

        @Override
        public int nextIndex() {
            return pos + 1;
        }

        @Override
        public int previousIndex() {
            return pos;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("Not supported by RealmResults");
        }

        @Override
        public void set(T t) {
            throw new UnsupportedOperationException("Not supported by RealmResults");
        }

        @Override
        public void add(T t) {
            throw new UnsupportedOperationException("Not supported by RealmResults");
        }
    }
}
