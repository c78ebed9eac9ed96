// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: Realm.
package w.d;

import io.realm.RealmConfiguration;
import io.realm.internal.OsSharedRealm;

public abstract class y_2 extends a {
    protected y_2(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    /** copyToRealm. */
    public abstract <T> T E(T object);
}
