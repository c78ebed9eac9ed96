/*
 * Drag support for the program details list: only the trailing exercise rows can be picked up, and
 * a drop onto another exercise row swaps the two rows, switches to the reset layout and saves the
 * new order.
 */
package app.program.details;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Program;
import app.model2.ProgramExercise;
import app.program.adapter.ExerciseRow;

import io.realm.RealmList;

import java.util.Collections;

import timber.log.Timber;

public final class ProgramItemTouchCallback extends ItemTouchHelper.Callback {

    public final ProgramDetailsFragment fragment;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        Timber.d("getMovementFlags");
        int position = viewHolder.getAdapterPosition();
        int itemCount = this.fragment.items.size();
        Program program = this.fragment.program;
        RealmList<ProgramExercise> exercises;
        int exerciseCount;
        if (program != null && (exercises = program.getExercises()) != null) {
            exerciseCount = exercises.size();
            // Only enabled exercises get a row.
            for (ProgramExercise exercise : exercises) {
                if (exercise.getExercise() == null || !exercise.getExercise().getEnabled()) {
                    exerciseCount--;
                }
            }
        } else {
            exerciseCount = 0;
        }
        // Only the exercise rows at the end of the list can be dragged up and down
        if (position - (itemCount - exerciseCount) < 0) {
            return 0;
        }
        return 196608;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        int to = target.getAdapterPosition();
        // Exercise rows only trade places with exercise rows.
        if (!(this.fragment.items.get(to) instanceof ExerciseRow)) {
            return false;
        }
        Collections.swap(this.fragment.items, from, to);
        recyclerView.getAdapter().notifyItemMoved(from, to);
        this.fragment.applyResetLayout(true);
        // Each accepted step of a drag is saved at once, with order values taken from the updated
        // rows.
        this.fragment.saveProgram(true);
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    public ProgramItemTouchCallback(ProgramDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
