// Stand-in for Realm (io.realm), whose native core cannot load here: an object store kept in
// memory and written to the configured file (see io.realm.internal.OsSharedRealm).
package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends w.d.y_2 {
    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static RealmConfiguration defaultConfiguration;

    Realm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context applicationContext = context.getApplicationContext();
        BaseRealm.applicationContext = applicationContext != null ? applicationContext : context;
        defaultConfiguration = new RealmConfiguration.Builder().build();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static synchronized RealmConfiguration getDefaultConfiguration() {
        return defaultConfiguration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return getInstance(configuration);
    }

    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        // A new Realm is made on every call, whereas Realm gives repeated calls on one thread the
        // same cached instance and counts the references.
        return new Realm(configuration, OsSharedRealm.acquire(configuration));
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throw e;
        }
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkNotNullObject(object);
        checkIfValid();
        return (E) sharedRealm.copyToRealm(object, false, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkNotNullObject(object);
        checkIfValid();
        return (E) sharedRealm.copyToRealm(object, true, new IdentityHashMap<>());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> T E(T object) {
        return (T) copyToRealm((RealmModel) object);
    }

    public void insertOrUpdate(RealmModel object) {
        copyToRealmOrUpdate(object);
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        Map<Object, Object> cache = new IdentityHashMap<>();
        checkIfValid();
        // A null collection fails here with a NullPointerException, while Realm throws
        // IllegalArgumentException for it.
        for (RealmModel object : objects) {
            checkNotNullObject(object);
            sharedRealm.copyToRealm(object, true, cache);
        }
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkIfValid();
        checkValidObjectForDetach(realmObject);
        return Detach.copy(realmObject, maxDepth);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkIfValid();
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        Map<Object, Object> cache = new IdentityHashMap<>();
        List<E> unmanagedObjects = new ArrayList<>();
        for (E object : realmObjects) {
            checkValidObjectForDetach(object);
            unmanagedObjects.add(Detach.copy(object, maxDepth, cache));
        }
        return unmanagedObjects;
    }

    public void addChangeListener(RealmChangeListener<Realm> listener) {
        checkIfValid();
        sharedRealm.addListener(this, this, listener);
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        sharedRealm.removeListener(this, listener);
    }

    private void checkNotNullObject(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private void checkValidObjectForDetach(RealmModel object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!sharedRealm.isManaged(object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
