/*
 * Two-argument callback run when a program is picked at a list position on the program selection
 * screen, deciding what happens next. A program that needs an update reloads the activity. A
 * premium program opens its details for subscribers or when scheduled, and the subscription screen
 * otherwise. A program available soon shows a coming-soon alert, and any other program opens its
 * details. Opening details first marks the adapter position and stores the program id on the
 * activity, which the intent then reads. Details use request code 101 and subscription 100, and
 * every path returns Unit.
 */
package app.program.select;

import android.content.Intent;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.AlertActivity;
import fr.ralvonix.qoach.view.program.activity.ProgramDetailsActivity;
import fr.ralvonix.qoach.view.program.activity.SelectProgramActivity;
import fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity;

import app.model.GradientPreset;
import app.model2.Program;
import app.program.adapter.ProgramAdapter;
import app.util.context.ContextUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProgramSelectionHandler extends Lambda implements Function2 {
    public final SelectProgramActivity activity;

    public ProgramSelectionHandler(SelectProgramActivity selectProgramActivity) {
        super(2);
        this.activity = selectProgramActivity;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The first argument is the list position, boxed as a Number; the second is the program.
        int intValue = ((Number) obj).intValue();
        Program program = (Program) obj2;
        Intrinsics.checkNotNullParameter(program, "program");
        // Checks run in this order, so a program that needs an update reloads even when it is
        // premium or available soon.
        if (program.needsUpdate()) {
            this.activity.reload();
        } else if (program.getPremium()) {
            // A scheduled premium program opens without a subscription.
            if (ContextUtilsKt.isSubscribed(this.activity) || program.isScheduled()) {
                ProgramAdapter programAdapter = this.activity.adapter;
                if (programAdapter != null) {
                    programAdapter.setSelectedPosition(intValue);
                }
                // Stored before createIntent, which reads selectedProgramId from the activity.
                this.activity.selectedProgramId = program.getId();
                SelectProgramActivity selectProgramActivity = this.activity;
                selectProgramActivity.startActivityForResult(ProgramDetailsActivity.Companion.createIntent(selectProgramActivity, selectProgramActivity.selectedProgramId), 101);
            } else {
                SelectProgramActivity selectProgramActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(selectProgramActivity2, "context");
                selectProgramActivity2.startActivityForResult(new Intent(selectProgramActivity2, SubscriptionActivity.class), 100);
            }
        } else if (program.getAvailableSoon()) {
            // Shows the coming-soon text with an info icon on the blue gradient; no screen is
            // opened and the selection is unchanged.
            AlertActivity.Companion.show(this.activity, R.string.select_program_coming_soon, R.drawable.ic_info, GradientPreset.BLUE);
        } else {
            ProgramAdapter programAdapter2 = this.activity.adapter;
            if (programAdapter2 != null) {
                programAdapter2.setSelectedPosition(intValue);
            }
            this.activity.selectedProgramId = program.getId();
            SelectProgramActivity selectProgramActivity3 = this.activity;
            selectProgramActivity3.startActivityForResult(ProgramDetailsActivity.Companion.createIntent(selectProgramActivity3, selectProgramActivity3.selectedProgramId), 101);
        }
        return Unit.INSTANCE;
    }
}
