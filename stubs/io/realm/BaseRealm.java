// Stand-in for Realm's BaseRealm (io.realm): what Realm and DynamicRealm share.
package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;

import java.io.Closeable;

public abstract class BaseRealm implements Closeable {
    static volatile Context applicationContext;

    final RealmConfiguration configuration;
    protected final OsSharedRealm sharedRealm;
    protected final long threadId;
    private boolean closed;

    protected BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        this.configuration = configuration;
        this.sharedRealm = sharedRealm;
        this.threadId = Thread.currentThread().getId();
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    public long getVersion() {
        return sharedRealm.schemaVersion;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return sharedRealm.isInTransaction();
    }

    public void beginTransaction() {
        checkIfValid();
        sharedRealm.beginTransaction();
    }

    public void commitTransaction() {
        checkIfValid();
        sharedRealm.commitTransaction();
    }

    public void cancelTransaction() {
        checkIfValid();
        sharedRealm.cancelTransaction();
    }

    /**
     * A repeated close does nothing; Realm instead counts opens and throws on a close from another
     * thread.
     */
    @Override
    public void close() {
        if (closed) {
            return;
        }
        closed = true;
        sharedRealm.release(this);
    }

    /**
     * No thread check, unlike Realm, which throws when an instance is used off its thread.
     */
    protected void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    /** The object or dynamic object a row of a results list stands for. */
    @SuppressWarnings("unchecked")
    protected <E> E get(Class<E> clazz, String className, UncheckedRow row) {
        if (className != null) {
            return (E) new DynamicRealmObject(this, row.j(), row.getObject());
        }
        return (E) row.getObject();
    }

    Table table(String className) {
        return sharedRealm.table(className);
    }
}
