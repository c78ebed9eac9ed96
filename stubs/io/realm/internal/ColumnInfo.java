// Stand-in for Realm's ColumnInfo (io.realm.internal): column indices of a stored class.
package io.realm.internal;

public abstract class ColumnInfo extends w.d.y0.c {
    public ColumnInfo(int columnCount, boolean mutable) {
        super(columnCount, mutable);
    }

    @Override
    public void b(w.d.y0.c src, w.d.y0.c dst) {
        b((ColumnInfo) src, (ColumnInfo) dst);
    }

    public abstract void b(ColumnInfo src, ColumnInfo dst);
}
