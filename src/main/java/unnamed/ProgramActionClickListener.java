/*
 * Handles two program-detail clicks chosen by the action code. Code 0 starts a workout from a
 * ProgramDetailsActivity, and code 1 asks FirebaseDataManager to update the program's content,
 * logging it as a program reset. Both read the program's id first and do nothing when the program
 * or its id is null. The update hands its outcome to a ResetWorkoutAction wrapped in a
 * CallbackWrapper.
 */
package unnamed;

import android.view.View;

import fr.ralvonix.qoach.view.program.activity.ProgramDetailsActivity;
import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import app.data.firebase.FirebaseDataManager;
import app.model2.Program;
import app.program.details.ProgramDetailsFragment;
import app.program.details.ResetWorkoutAction;
import app.viewmodel.CallbackWrapper;
import app.viewmodel.ItemViewModel;

import timber.log.Timber;

public final class ProgramActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ProgramActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            Object obj = null;
            if (i == 1) {
                // Code 1 expects a ProgramDetailsFragment target, and a null target throws
                // NullPointerException.
                ProgramDetailsFragment programDetailsFragment = (ProgramDetailsFragment) this.target;
                if (programDetailsFragment != null) {
                    Timber.d("resetProgram");
                    Program program = programDetailsFragment.program;
                    if (program != null) {
                        obj = program.getId();
                    }
                    // A program without an id ends the click silently, without starting the
                    // update.
                    String str = (String) obj;
                    if (str != null) {
                        ItemViewModel viewModel = programDetailsFragment.getViewModel();
                        ResetWorkoutAction resetWorkoutAction = new ResetWorkoutAction(programDetailsFragment);
                        if (viewModel != null) {
                            // ResetWorkoutAction, holding this fragment, is passed through
                            // CallbackWrapper as the update's callback.
                            FirebaseDataManager.Companion.updateProgramContent(str, new CallbackWrapper(resetWorkoutAction));
                            return;
                        } else {
                            throw null;
                        }
                    } else {
                        return;
                    }
                } else {
                    throw null;
                }
            } else {
                throw null;
            }
        } else {
            // Code 0 expects a ProgramDetailsActivity target; without a program id nothing happens
            // and the screen stays open.
            Program program = ((ProgramDetailsActivity) this.target).program;
            String str2 = null;
            if (program != null) {
                str2 = program.getId();
            }
            if (str2 != null) {
                ProgramDetailsActivity programDetailsActivity = (ProgramDetailsActivity) this.target;
                // The workout screen is launched with the program id. Then setResult(-1), which is
                // Activity.RESULT_OK, is called before finish so the caller that opened the
                // details screen receives it.
                programDetailsActivity.startActivity(WorkoutActivity.createIntent(programDetailsActivity, str2));
                ((ProgramDetailsActivity) this.target).setResult(-1);
                ((ProgramDetailsActivity) this.target).finish();
            }
        }
    }
}
