/*
 * Row model for a numeric stepper: a title, a starting value, a lower bound, a step size and a
 * callback for value changes. WorkoutRowAdapter maps it to view type 4, shows title and
 * defaultValue, and gives the row to RowValueAdjustAction for the minus and plus buttons. equals
 * compares all five fields, the callback by its own equals.
 */
package app.program.adapter;

import app.billing.Row;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StepperRow extends Row {
    /**
     * Shown as the row's value text each time it is bound.
     */
    public int defaultValue;
    public int minValue;
    public int stepValue;
    public String title;
    public Function1<? super Integer, Unit> valueCallback;

    /**
     * title and valueCallback must be non-null; the three ints are stored unchecked, so nothing
     * here keeps defaultValue at or above minValue.
     */
    public StepperRow(String title, int defaultValue, int minValue, int stepValue, Function1<? super Integer, Unit> valueCallback) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(valueCallback, "valueCallback");
        this.title = title;
        this.defaultValue = defaultValue;
        this.minValue = minValue;
        this.stepValue = stepValue;
        this.valueCallback = valueCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof StepperRow) && Intrinsics.areEqual(this.title, ((StepperRow) obj).title) && this.defaultValue == ((StepperRow) obj).defaultValue && this.minValue == ((StepperRow) obj).minValue && this.stepValue == ((StepperRow) obj).stepValue && Intrinsics.areEqual(this.valueCallback, ((StepperRow) obj).valueCallback);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.title;
        int i = 0;
        // Folds the fields in declaration order with factor 31, a null counting 0, and int
        // overflow wraps; e.g. title hash 1, default 10, min 0, step 5 and callback hash 2 give
        // (((1*31+10)*31+0)*31+5)*31+2 = 1221588.
        int hashCode = (((((((str != null ? str.hashCode() : 0) * 31) + this.defaultValue) * 31) + this.minValue) * 31) + this.stepValue) * 31;
        Function1<? super Integer, Unit> valueCallback = this.valueCallback;
        if (valueCallback != null) {
            i = valueCallback.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RowProgramDetailsStepper(title=");
        sb.append(this.title);
        sb.append(", defaultValue=");
        sb.append(this.defaultValue);
        sb.append(", minValue=");
        sb.append(this.minValue);
        sb.append(", stepValue=");
        sb.append(this.stepValue);
        sb.append(", valueCallback=");
        sb.append(this.valueCallback);
        sb.append(")");
        return sb.toString();
    }
}
