// Stand-in for Realm's RealmObjectProxy (io.realm.internal): what generated proxies implement.
package io.realm.internal;

public interface RealmObjectProxy extends w.d.y0.n {
    @Override
    app.data.ProxyState<?> X();

    class CacheData<E> extends w.d.y0.n.a<E> {
        public CacheData(int minDepth, E object) {
            super(minDepth, object);
        }
    }
}
