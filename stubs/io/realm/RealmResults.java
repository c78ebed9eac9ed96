// Stand-in for Realm's RealmResults (io.realm): the live results of a query.
package io.realm;

import io.realm.internal.OsResults;

import java.util.AbstractList;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {
    final BaseRealm realm;
    final OsResults osResults;
    final Class<E> classSpec;
    final String className;

    RealmResults(BaseRealm realm, OsResults osResults, Class<E> clazz) {
        this.realm = realm;
        this.osResults = osResults;
        this.classSpec = clazz;
        this.className = null;
    }

    RealmResults(BaseRealm realm, OsResults osResults, String className) {
        this.realm = realm;
        this.osResults = osResults;
        this.classSpec = null;
        this.className = className;
    }

    @Override
    public E get(int location) {
        realm.checkIfValid();
        return realm.get(classSpec, className, osResults.row(location));
    }

    @Override
    public int size() {
        return isValid() ? (int) osResults.d() : 0;
    }

    @Override
    public boolean isValid() {
        return !realm.isClosed();
    }

    @Override
    public boolean isLoaded() {
        return osResults.loaded;
    }

    public boolean load() {
        osResults.loaded = true;
        return true;
    }

    public RealmResults<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        realm.checkIfValid();
        OsResults sorted = new OsResults(realm.sharedRealm, osResults.j, osResults.j == null ? null : filters(), java.util.Collections.singletonList(fieldName), java.util.Collections.singletonList(sortOrder));
        return className != null ? new RealmResults<>(realm, sorted, className) : new RealmResults<>(realm, sorted, classSpec);
    }

    private java.util.List<java.util.function.Predicate<Object>> filters() {
        return osResults.filters();
    }

    @Override
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        if (size() == 0) {
            return false;
        }
        OsResults.nativeClear(osResults.g);
        return true;
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        realm.checkIfValid();
        realm.sharedRealm.addListener(realm, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        realm.sharedRealm.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        realm.sharedRealm.removeAllListeners(this);
    }
}
