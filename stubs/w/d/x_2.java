// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: ProxyState.
package w.d;

import java.util.List;

public class x_2<E> {
    /** Under construction: set until the proxy's constructor finishes. */
    public boolean a = true;
    public w.d.y0.p b;
    public a c;
    public boolean d;
    public List<String> e;
    final E model;

    public x_2(E model) {
        this.model = model;
    }

    /** setConstructionFinished. */
    public void b() {
        a = false;
    }

    /** checkValidObject: only objects of this realm may be linked. */
    public void a(Object object) {
        if (!(object instanceof w.d.y0.n) || ((w.d.y0.n) object).X().c != c) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
    }
}
