// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: BaseRealm's members as they read them.
package app.data;

import io.realm.RealmConfiguration;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.UncheckedRow;

import java.util.List;

public abstract class BaseRealm extends io.realm.BaseRealm {
    /** The object context a proxy binds to while it is built. */
    public static final ThreadLocal<RealmObjectContext> o = ThreadLocal.withInitial(w.d.a.c::new);

    /** Thread the instance belongs to. */
    public final long h;
    /** Configuration (its c_3 is the file's path). */
    public final RealmConfiguration i;
    public final OsSharedRealm k;
    /** The schema with the stored classes' tables and column infos. */
    public final w.d.l0 p;

    protected BaseRealm(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
        this.h = threadId;
        this.i = configuration;
        this.k = sharedRealm;
        this.p = new w.d.l0(this);
    }

    /** isFrozen: instances of the stand-in are never frozen. */
    public boolean m() {
        return false;
    }

    /** checkIfValid. */
    public void b() {
        checkIfValid();
    }

    /** isClosed. */
    public boolean l() {
        return isClosed();
    }

    /** getSchema. */
    public w.d.l0 k() {
        return p;
    }

    /** The stored object of a row key. */
    @SuppressWarnings("unchecked")
    public <E> E f(Class<E> clazz, long rowKey, boolean acceptDefaultValue, List<String> excludeFields) {
        return (E) sharedRealm.table(clazz).getRow(rowKey);
    }

    /** The object a results row stands for. */
    public <E> E j(Class<E> clazz, String className, UncheckedRow row) {
        return get(clazz, className, row);
    }

    public static class RealmObjectContext {
        public w.d.a a;
        public w.d.y0.p b;
        public w.d.y0.c c;
        public boolean d;
        public List<String> e;

        /** clear. */
        public void a() {
            a = null;
            b = null;
            c = null;
            d = false;
            e = null;
        }
    }
}
