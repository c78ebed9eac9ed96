// Stand-in for Realm's RealmModel (io.realm): marks a stored class.
package io.realm;

public interface RealmModel extends app.data.RealmModel, w.d.f0 {
}
