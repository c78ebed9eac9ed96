// Stand-in for Realm's UncheckedRow (io.realm.internal): one row of a table. The stored object
// itself is the row's data; column access by key is only reached from generated proxies, which
// this stand-in does not create.
package io.realm.internal;

import java.util.Date;

public class UncheckedRow implements w.d.y0.p {
    final Table table;
    final long key;

    UncheckedRow(Table table, long key) {
        this.table = table;
        this.key = key;
    }

    /** The stored object (or, for the dynamic API, the file's row) behind this row. */
    public Object getObject() {
        return table.getRow(key);
    }

    @Override
    public long S() {
        return key;
    }

    @Override
    public Table j() {
        return table;
    }

    static UnsupportedOperationException columnAccess() {
        return new UnsupportedOperationException("Column access is not supported by the Realm stand-in");
    }

    @Override
    public String F(long columnKey) {
        throw columnAccess();
    }

    @Override
    public long E(long columnKey) {
        throw columnAccess();
    }

    @Override
    public boolean A(long columnKey) {
        throw columnAccess();
    }

    @Override
    public void i(long columnKey, String value) {
        throw columnAccess();
    }

    @Override
    public void I(long columnKey, long value) {
        throw columnAccess();
    }

    @Override
    public void o(long columnKey, boolean value) {
        throw columnAccess();
    }

    @Override
    public OsList H(long columnKey) {
        throw columnAccess();
    }

    @Override
    public boolean k(long columnKey) {
        throw columnAccess();
    }

    @Override
    public long B(long columnKey) {
        throw columnAccess();
    }

    @Override
    public void Q(long columnKey) {
        throw columnAccess();
    }

    @Override
    public void G(long columnKey, long value) {
        throw columnAccess();
    }

    @Override
    public Date J(long columnKey) {
        throw columnAccess();
    }

    @Override
    public void O(long columnKey, Date value) {
        throw columnAccess();
    }
}
