// Stand-in for Realm's RealmList (io.realm): a list field of a stored object. Once its owner is
// stored, objects added to it are stored too.
package io.realm;

import io.realm.internal.OsSharedRealm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;

public class RealmList<E> extends ArrayList<E> {
    private OsSharedRealm sharedRealm;

    public RealmList() {
    }

    /** Marks the list as the list of a stored object (called by the stand-in's store). */
    public void manage(OsSharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    public boolean isManaged() {
        return sharedRealm != null;
    }

    public boolean isValid() {
        return true;
    }

    public boolean isLoaded() {
        return true;
    }

    @SuppressWarnings("unchecked")
    private E copyToRealmIfNeeded(E element) {
        if (sharedRealm != null && element != null && OsSharedRealm.isModel(element.getClass())) {
            return (E) sharedRealm.copyToRealm(element, true, new IdentityHashMap<>());
        }
        return element;
    }

    @Override
    public boolean add(E element) {
        return super.add(copyToRealmIfNeeded(element));
    }

    @Override
    public void add(int index, E element) {
        super.add(index, copyToRealmIfNeeded(element));
    }

    @Override
    public E set(int index, E element) {
        return super.set(index, copyToRealmIfNeeded(element));
    }

    @Override
    public boolean addAll(Collection<? extends E> elements) {
        for (E element : elements) {
            add(element);
        }
        return !elements.isEmpty();
    }

    @Override
    public boolean addAll(int index, Collection<? extends E> elements) {
        for (E element : elements) {
            add(index++, element);
        }
        return !elements.isEmpty();
    }

    /** Deletes the list's objects from the realm, which also empties the list. */
    public boolean deleteAllFromRealm() {
        if (sharedRealm == null) {
            throw new IllegalStateException("This method is only available in managed mode.");
        }
        sharedRealm.checkInTransaction();
        if (isEmpty()) {
            return false;
        }
        for (Object element : new ArrayList<>(this)) {
            if (element != null && OsSharedRealm.isModel(element.getClass())) {
                sharedRealm.delete(sharedRealm.table(element.getClass()), element);
            }
        }
        clear();
        return true;
    }
}
