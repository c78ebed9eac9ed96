/*
 * Row model for one program exercise, carrying the exercise, a click callback and a selection
 * callback. WorkoutRowAdapter maps it to view type 5, binds its title, icon and done state, and
 * routes taps through ExerciseRowClickListener to clickCallback and through
 * SelectionToggleListener to selectionCallback. equals and hashCode use all three fields, so two
 * rows with the same exercise but different callback objects are unequal.
 */
package app.program.adapter;

import app.billing.Row;
import app.model2.ProgramExercise;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ExerciseRow extends Row {
    /**
     * Run with no arguments when the exercise's background view is tapped.
     */
    public Function0<Unit> clickCallback;
    public ProgramExercise programExercise;
    /**
     * Receives the checkbox's selected state after each toggle.
     */
    public Function1<? super Boolean, Unit> selectionCallback;

    /**
     * Each argument is null-checked and throws if missing.
     */
    public ExerciseRow(ProgramExercise programExercise, Function0<Unit> clickCallback, Function1<? super Boolean, Unit> selectionCallback) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(programExercise, "programExercise");
        Intrinsics.checkNotNullParameter(clickCallback, "clickCallback");
        Intrinsics.checkNotNullParameter(selectionCallback, "selectionCallback");
        this.programExercise = programExercise;
        this.clickCallback = clickCallback;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ExerciseRow) && Intrinsics.areEqual(this.programExercise, ((ExerciseRow) obj).programExercise) && Intrinsics.areEqual(this.clickCallback, ((ExerciseRow) obj).clickCallback) && Intrinsics.areEqual(this.selectionCallback, ((ExerciseRow) obj).selectionCallback);
        }
        return true;
    }

    @Override
    public int hashCode() {
        ProgramExercise programExercise = this.programExercise;
        int i = 0;
        // Folds the three hashes as ((p*31)+c)*31+s, a null field counting 0; e.g. hashes 1, 2 and
        // 3 give (1*31+2)*31+3 = 1026.
        int hashCode = (programExercise != null ? programExercise.hashCode() : 0) * 31;
        Function0<Unit> clickCallback = this.clickCallback;
        int hashCode2 = (hashCode + (clickCallback != null ? clickCallback.hashCode() : 0)) * 31;
        Function1<? super Boolean, Unit> selectionCallback = this.selectionCallback;
        if (selectionCallback != null) {
            i = selectionCallback.hashCode();
        }
        return hashCode2 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RowProgramDetailsExercise(programExercise=");
        sb.append(this.programExercise);
        sb.append(", clickCallback=");
        sb.append(this.clickCallback);
        sb.append(", selectionCallback=");
        sb.append(this.selectionCallback);
        sb.append(")");
        return sb.toString();
    }
}
