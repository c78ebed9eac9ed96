// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: RealmObject's static checks.
package w.d;

public abstract class h0 implements io.realm.RealmModel {
    /** isFrozen: objects of the stand-in are never frozen. */
    public static boolean w0(Object object) {
        return false;
    }

    /** isValid. */
    public static boolean x0(Object object) {
        return object != null;
    }
}
