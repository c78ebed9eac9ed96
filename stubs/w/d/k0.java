// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: RealmResults.
package w.d;

import io.realm.internal.OsResults;

public class k0<E> extends io.realm.RealmResults<E> {
    public k0(w.d.a realm, OsResults osResults, Class<E> clazz) {
        super(realm, osResults, clazz);
    }

    public k0(w.d.a realm, OsResults osResults, String className) {
        super(realm, osResults, className);
    }

    /** load. */
    public boolean i() {
        return load();
    }
}
