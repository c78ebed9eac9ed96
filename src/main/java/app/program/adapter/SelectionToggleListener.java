/*
 * Click listener for an exercise row's checkbox: it flips the checkbox's selected state, then
 * reports the new state to the row's selection callback.
 */
package app.program.adapter;

import android.view.View;

import app.billing.Row;

import fr.ralvonix.qoach.util.ui.CheckBoxView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionToggleListener implements View.OnClickListener {
    public final CheckBoxView selectionButton;
    public final Row row;

    public SelectionToggleListener(CheckBoxView checkBoxView, Row row) {
        this.selectionButton = checkBoxView;
        this.row = row;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CheckBoxView checkBoxView = this.selectionButton;
        Intrinsics.checkNotNullExpressionValue(checkBoxView, "selectionButton");
        CheckBoxView checkBoxView2 = this.selectionButton;
        Intrinsics.checkNotNullExpressionValue(checkBoxView2, "selectionButton");
        // The flip must come first because the callback below reads isSelected afterwards; e.g. a
        // checkbox showing done becomes not done and the callback receives false.
        checkBoxView.setSelected(!checkBoxView2.isSelected());
        Function1<? super Boolean, Unit> function1 = ((ExerciseRow) this.row).selectionCallback;
        CheckBoxView checkBoxView3 = this.selectionButton;
        Intrinsics.checkNotNullExpressionValue(checkBoxView3, "selectionButton");
        function1.invoke(Boolean.valueOf(checkBoxView3.isSelected()));
    }
}
