/*
 * Steps the number shown in a RowView up or down by a StepperRow's step, writes the new value back
 * to the view and reports it through the row's valueCallback. Code 1 increments and code 0
 * decrements.
 */
package unnamed;

import fr.ralvonix.qoach.util.ui.RowView;

import app.billing.Row;
import app.program.adapter.StepperRow;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RowValueAdjustAction extends Lambda<Unit> implements Function0<Unit> {
    public final int action;
    public final Object target;
    public final Object row;

    public RowValueAdjustAction(int action, Object target2, Object row2) {
        super(0);
        this.action = action;
        this.target = target2;
        this.row = row2;
    }

    @Override
    public final Unit invoke() {
        Integer num;
        int i = this.action;
        if (i != 0) {
            if (i == 1) {
                // An unreadable field value falls back to the row's minimum
                try {
                    num = Integer.valueOf(Integer.parseInt(((RowView) this.target).getValue()));
                } catch (Exception e) {
                    num = Integer.valueOf(((StepperRow) ((Row) this.row)).minValue);
                }
                // Increments apply only while the parsed value is below 9999, so a value of 9999
                // or more leaves the view and callback untouched.
                boolean belowMax = num.intValue() < 9999;
                if (!belowMax) {
                    num = null;
                }
                if (num != null) {
                    // With step 5, the text "12" becomes 17, which is written to the view and
                    // passed to valueCallback.
                    int intValue = num.intValue() + ((StepperRow) ((Row) this.row)).stepValue;
                    ((RowView) this.target).setValue(String.valueOf(intValue));
                    ((StepperRow) ((Row) this.row)).valueCallback.invoke(Integer.valueOf(intValue));
                }
                return Unit.INSTANCE;
            }
            throw null;
        }
        try {
            num = Integer.valueOf(Integer.parseInt(((RowView) this.target).getValue()));
        } catch (Exception e) {
            // Unparsable text falls back to the minimum, which the check below rejects, so
            // decrementing unreadable text changes nothing.
            num = Integer.valueOf(((StepperRow) ((Row) this.row)).minValue);
        }
        // Decrements start only from a value strictly above the minimum, so a row already at its
        // minimum is left as is.
        boolean aboveMin = num.intValue() > ((StepperRow) ((Row) this.row)).minValue;
        if (!aboveMin) {
            num = null;
        }
        if (num != null) {
            int intValue2 = num.intValue() - ((StepperRow) ((Row) this.row)).stepValue;
            int minValue = ((StepperRow) ((Row) this.row)).minValue;
            // Clamps to the minimum: with minimum 0 and step 5, the text "3" gives -2, which
            // becomes 0.
            if (intValue2 <= minValue) {
                intValue2 = minValue;
            }
            ((RowView) this.target).setValue(String.valueOf(intValue2));
            ((StepperRow) ((Row) this.row)).valueCallback.invoke(Integer.valueOf(intValue2));
        }
        return Unit.INSTANCE;
    }
}
