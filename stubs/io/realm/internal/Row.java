// Stand-in for Realm's Row (io.realm.internal), under the member names the generated proxies call.
package io.realm.internal;

public interface Row {
    /** The row's key in its table. */
    long S();

    Table j();

    String F(long columnKey);

    long E(long columnKey);

    boolean A(long columnKey);

    void i(long columnKey, String value);

    void I(long columnKey, long value);

    void o(long columnKey, boolean value);

    OsList H(long columnKey);
}
