// Stand-in for Realm's RealmResults (io.realm): the live results of a query, read through the
// results list the generated code carries (w.d.w_2).
package io.realm;

import io.realm.internal.OsResults;

public class RealmResults<E> extends w.d.w_2<E> {

    protected RealmResults(w.d.a realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }

    protected RealmResults(w.d.a realm, OsResults osResults, String className) {
        super(realm, osResults, className);
    }

    @Override
    public boolean isValid() {
        return !g.isClosed();
    }

    @Override
    public boolean r() {
        return isValid();
    }

    @Override
    public boolean isLoaded() {
        return j.loaded;
    }

    public boolean load() {
        j.loaded = true;
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return h(fieldName, sortOrder);
    }

    @Override
    public boolean deleteAllFromRealm() {
        return c();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        g.b();
        g.k.addListener(g, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        g.k.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        g.k.removeAllListeners(this);
    }
}
