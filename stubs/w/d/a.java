// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: BaseRealm.
package w.d;

import io.realm.RealmConfiguration;
import io.realm.internal.OsSharedRealm;

public abstract class a extends app.data.BaseRealm {
    protected a(RealmConfiguration configuration, OsSharedRealm sharedRealm) {
        super(configuration, sharedRealm);
    }

    /** RealmObjectContext. */
    public static class c extends app.data.BaseRealm.RealmObjectContext {
    }
}
