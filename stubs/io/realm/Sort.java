// Stand-in for Realm's Sort (io.realm).
package io.realm;

public enum Sort implements w.d.n0 {
    ASCENDING,
    DESCENDING
}
