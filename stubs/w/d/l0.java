// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: RealmSchema (tables and column infos by class).
package w.d;

public class l0 extends app.data.RealmSchema {
    public l0(app.data.BaseRealm realm) {
        super(realm);
    }
}
