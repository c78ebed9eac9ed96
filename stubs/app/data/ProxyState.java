// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: ProxyState.
package app.data;

public class ProxyState<E> extends w.d.x_2<E> {
    public ProxyState(E model) {
        super(model);
    }
}
