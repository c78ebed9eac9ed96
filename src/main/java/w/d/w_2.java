/*
 * Presents native query results as a java.util.List. size, get, contains and the iterators read
 * straight from the OsResults in j and turn each row into an element through the realm's j(...),
 * using either the class h or the class name i. Exactly one of h and i is set, depending on which
 * constructor ran. The only write here is c(), which clears the results natively, and h(...)
 * returns a new sorted k0 on the same realm. Every other mutator throws
 * UnsupportedOperationException.
 */
package w.d;

import io.realm.OrderedRealmCollection;
import io.realm.internal.OsResults;
import io.realm.internal.UncheckedRow;
import io.realm.internal.core.QueryDescriptor;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * Read-only list view over an {@link OsResults}; all modifying list operations are unsupported.
 */
public abstract class w_2<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    /**
     * Realm used for the b() check and to build elements from rows.
     */
    public final w.d.a g;
    public final OsResults j;
    /**
     * Element class; null when the list was built from a class name, in which case i is used
     * instead.
     */
    public final Class<E> h;
    public final String i;

    /**
     * @param realm the realm these results belong to.
     * @param osResults the native results backing this list.
     * @param clazz the model class of the elements.
     */
    public w_2(w.d.a realm, OsResults osResults, Class<E> clazz) {
        this.g = realm;
        this.j = osResults;
        this.h = clazz;
        this.i = null;
    }

    /**
     * @param realm the realm these results belong to.
     * @param osResults the native results backing this list.
     * @param className the name of the model class of the elements.
     */
    public w_2(w.d.a realm, OsResults osResults, String className) {
        this.g = realm;
        this.j = osResults;
        this.h = null;
        this.i = className;
    }

    /**
     * Clears all objects of these results.
     * @return {@code true} if there was anything to clear, otherwise {@code false}.
     */
    public boolean c() {
        g.b();
        // size() reports 0 when r() is false, so such results are left untouched and false is
        // returned.
        if (this.size() > 0) {
            OsResults.nativeClear(j.g);
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean contains(Object object) {
        if (!r()) {
            return false;
        }

        // A detached object can never be part of these results.
        if (object instanceof w.d.y0.n) {
            w.d.y0.n proxy = (w.d.y0.n) object;
            if (proxy.X().b == w.d.y0.g_2.INSTANCE) {
                return false;
            }
        }

        // Linear scan over every element using equals, so for proxies such as w0 the match is by
        // realm, table and row, not by field values.
        OsResults.a<E> iterator = new a();
        while (iterator.hasNext()) {
            if (iterator.next().equals(object)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Asks the native layer whether the results are still valid; size and contains use r()
     * instead.
     */
    public boolean g() {
        return OsResults.nativeIsValid(j.g);
    }

    @Override
    public E get(int location) {
        // Maps the list position to a native row, fetches that row from the results' table and
        // lets the realm build the element; the realm's b() check runs first.
        g.b();
        return g.j(h, i, j.j.l(OsResults.nativeGetRow(j.g, location)));
    }

    /**
     * Returns a sorted version of the collection.
     *
     * @param field          field name to sort by.
     * @param sortOrder      the requested sort order.
     * @return the sorted, loaded results.
     */
    public k0<E> h(String field, n0 sortOrder) {
        // Sorting produces new native results and leaves this list's order alone. The new k0 takes
        // the class name when this list has one, else the class, matching how this list was built.
        QueryDescriptor query = QueryDescriptor.getInstanceForSort(new m0(g.k()), j.j, field, sortOrder);
        OsResults osResults = new OsResults(this.j.h, this.j.j, OsResults.nativeSort(this.j.g, query));
        k0<E> results = (i != null)
                ? new k0<>(g, osResults, i)
                : new k0<>(g, osResults, h);
        results.i();
        return results;
    }

    /**
     * Forward iterator whose b(row) turns rows into elements the same way get does.
     */
    public class a extends OsResults.a<E> {
        public a() {
            super(w_2.this.j);
        }

        @Override
        public E b(UncheckedRow row) {
            return g.j(h, i, row);
        }
    }

    /**
     * List iterator starting at the given index, used by both listIterator overloads.
     */
    public class b extends OsResults.b<E> {

        public b(int index) {
            super(w_2.this.j, index);
        }

        @Override
        public E b(UncheckedRow row) {
            return g.j(h, i, row);
        }
    }

    @Override
    @Deprecated
    public void add(int location, E object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean add(E object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean addAll(int location, Collection<? extends E> objects) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean addAll(Collection<? extends E> objects) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public void clear() {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public Iterator<E> iterator() {
        return new a();
    }

    @Override
    public ListIterator<E> listIterator() {
        return new b(0);
    }

    @Override
    public ListIterator<E> listIterator(int location) {
        return new b(location);
    }

    @Override
    @Deprecated
    public E remove(int location) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean remove(Object object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    @Deprecated
    public E set(int location, E object) {
        throw new UnsupportedOperationException(
                "This method is not supported by 'RealmResults' or 'OrderedRealmCollectionSnapshot'.");
    }

    @Override
    public int size() {
        // Returns 0 when r() is false. Counts beyond int range are clamped; for example,
        // 3,000,000,000 rows report 2,147,483,647.
        if (!r()) {
            return 0;
        }

        long size = j.d();
        if (size > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE;
        }
        return (int) size;
    }
}
