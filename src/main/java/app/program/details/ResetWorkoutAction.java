/*
 * Reloads the displayed program from a fresh copy of the stored programs and tells the user with
 * an alert.
 */
package app.program.details;

import android.content.Context;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.AlertActivity;

import app.model2.Program;

import app.viewmodel.ItemViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetWorkoutAction extends Lambda<Unit> implements Function0<Unit> {

    public final ProgramDetailsFragment fragment;

    public ResetWorkoutAction(ProgramDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke() {
        ProgramDetailsFragment detailsFragment = this.fragment;
        // Searches the view model's copied results. The loop stops at the first program whose id
        // equals the displayed one, compared null-safely, and leaves found null if none match.
        Iterator iterator = ItemViewModel.copyResults(ProgramDetailsFragment.viewModelOf(detailsFragment), false, 1).iterator();
        Object found;
        String foundId;
        Program current;
        // Look up the stored program with the same id as the displayed one
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }

            found = iterator.next();
            foundId = ((Program) found).getId();
            current = this.fragment.program;
        } while (!Intrinsics.areEqual(foundId, current != null ? current.getId() : null));

        // The layout follows the found program's modified flag. A null result shows the normal
        // layout, and rows reload when the view exists.
        detailsFragment.setProgram((Program) found);
        AlertActivity.Companion alertCompanion = AlertActivity.Companion;
        Context context = this.fragment.requireContext();
        alertCompanion.show(context, R.string.program_details_workout_reset, null, null);
        return Unit.INSTANCE;
    }

}
