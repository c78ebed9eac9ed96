// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: RealmList.
package app.data;

import io.realm.internal.OsList;

public class RealmList<E> extends io.realm.RealmList<E> {
    public RealmList() {
    }

    /** A list over a native list: only proxies build these, which the stand-in never does. */
    public RealmList(Class<E> clazz, OsList osList, BaseRealm realm) {
        throw new UnsupportedOperationException("Native lists are not supported by the Realm stand-in");
    }

    /** isManaged. */
    public boolean s() {
        return isManaged();
    }
}
