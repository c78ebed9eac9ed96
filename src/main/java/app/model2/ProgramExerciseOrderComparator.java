package app.model2;

import java.util.Comparator;

import u.d.d.o.q_2;

public final class ProgramExerciseOrderComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Ascending by each item's order value; elements that are not ProgramExercise fail the
        // cast.
        return q_2.I(((ProgramExercise) t).i0(), ((ProgramExercise) t2).i0());
    }
}
