// Stand-in for Realm's FieldAttribute (io.realm).
package io.realm;

public enum FieldAttribute {
    INDEXED,
    PRIMARY_KEY,
    REQUIRED
}
