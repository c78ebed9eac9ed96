/*
 * No-argument Kotlin function set as a select field's input-click action; it holds the row it was
 * built for and casts that row to SelectionRow when invoked.
 */
package app.program.adapter;

import app.billing.Row;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExerciseClickAction extends Lambda implements Function0 {
    public final Row row;

    public ExerciseClickAction(Row row) {
        super(0);
        this.row = row;
    }

    @Override
    public Object invoke() {
        SelectionRow selectionRow = (SelectionRow) this.row;
        throw null;
    }
}
