// Part of the Realm stand-in under the short name that the generated proxies (app.data.ProgramRealmProxy, w.d.w0, w.d.w_2) call: RealmObjectProxy.
package w.d.y0;

public interface n {
    /** realm$injectObjectContext. */
    void r0();

    /** realmGet$proxyState. */
    w.d.x_2<?> X();

    /** CacheData: a detached copy and the depth it was made at. */
    class a<E> {
        public int a;
        public final E b;

        public a(int minDepth, E object) {
            this.a = minDepth;
            this.b = object;
        }
    }
}
