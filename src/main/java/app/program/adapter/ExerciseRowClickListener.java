/*
 * Click listener for an exercise row's background view; each click casts the held row to
 * ExerciseRow and runs its click callback.
 */
package app.program.adapter;

import android.view.View;

import app.billing.Row;

public final class ExerciseRowClickListener implements View.OnClickListener {
    public final Row row;

    public ExerciseRowClickListener(Row row) {
        this.row = row;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((ExerciseRow) this.row).clickCallback.invoke();
    }
}
