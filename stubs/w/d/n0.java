// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: Sort (io.realm.Sort implements it).
package w.d;

public interface n0 {
}
