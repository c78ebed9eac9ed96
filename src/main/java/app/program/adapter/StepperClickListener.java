/*
 * Click listener that reports a program choice: it reads onProgramSelected from the owning view
 * holder's adapter and, when set, passes it the stored position and the row's program.
 */
package app.program.adapter;

import android.view.View;

import app.billing.Row;
import app.model2.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StepperClickListener implements View.OnClickListener {
    public final ProgramAdapter.ProgramViewHolder owner;
    public final int position;
    public final Row row;

    public StepperClickListener(ProgramAdapter.ProgramViewHolder programViewHolder, int position, Row row) {
        this.owner = programViewHolder;
        this.position = position;
        this.row = row;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function2<? super Integer, ? super Program, Unit> function2 = this.owner.adapter.onProgramSelected;
        // With no callback set, a click does nothing; the callback's Unit result is not used.
        if (function2 != null) {
            Unit invoke = function2.invoke(Integer.valueOf(this.position), ((ProgramRow) this.row).program);
        }
    }
}
