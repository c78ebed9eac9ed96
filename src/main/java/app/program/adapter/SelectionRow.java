/*
 * Row model for a select field whose title, value and click callback start null and are not set
 * here. equals only checks that the other row's three fields are null, hashCode is always 0 and
 * toString is fixed, so any two rows with untouched fields compare equal.
 */
package app.program.adapter;

import app.billing.Row;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionRow extends Row {
    public String title = null;
    public Function0<Unit> selectionClickCallback = null;
    public String value = null;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SelectionRow) && Intrinsics.areEqual(null, ((SelectionRow) obj).title) && Intrinsics.areEqual(null, ((SelectionRow) obj).value) && Intrinsics.areEqual(null, ((SelectionRow) obj).selectionClickCallback);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "RowProgramDetailsSelection(title=null, value=null, selectionClickCallback=null)";
    }
}
