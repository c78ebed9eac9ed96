// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: Row (link and date columns).
package w.d.y0;

import java.util.Date;

public interface p extends io.realm.internal.Row {
    boolean k(long columnKey);

    long B(long columnKey);

    void Q(long columnKey);

    void G(long columnKey, long value);

    Date J(long columnKey);

    void O(long columnKey, Date value);
}
