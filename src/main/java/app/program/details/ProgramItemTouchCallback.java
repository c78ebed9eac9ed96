package app.program.details;

import androidx.recyclerview.widget.RecyclerView;

import app.model2.Program;

import s.t.e.r_2;

import app.data.d0;

public final class ProgramItemTouchCallback extends r_2.d {

    public final ProgramDetailsFragment fragment;

    @Override
    public int e(RecyclerView recyclerView, RecyclerView.b0_2 viewHolder) {
        c0.a.a.a("getMovementFlags");
        // Example: with 14 rows and 3 exercises, positions 11 to 13 can move and positions 0 to 10
        // return 0.
        int position = viewHolder.e();
        int itemCount = this.fragment.items.size();
        Program program = this.fragment.program;
        d0 exercises;
        int exerciseCount;
        if (program != null && (exercises = program.getExercises()) != null) {
            exerciseCount = exercises.size();
        } else {
            exerciseCount = 0;
        }
        // Only the exercise rows at the end of the list can be dragged up and down
        if (position - (itemCount - exerciseCount) < 0) {
            return 0;
        }
        return 196608;
    }

    public ProgramItemTouchCallback(ProgramDetailsFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
