// Stand-in for Realm's OrderedRealmCollection (io.realm).
package io.realm;

import java.util.List;

public interface OrderedRealmCollection<E> extends List<E> {
    boolean isValid();

    boolean isLoaded();

    boolean deleteAllFromRealm();

    /** isValid, under the name the results list (w.d.w_2) calls. */
    boolean r();
}
