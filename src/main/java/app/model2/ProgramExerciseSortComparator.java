package app.model2;

import java.util.Comparator;

import u.d.d.o.q_2;

public final class ProgramExerciseSortComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        // Same ordering as ProgramExerciseOrderComparator: by order value, and elements must be
        // ProgramExercise.
        return q_2.I(((ProgramExercise) t).i0(), ((ProgramExercise) t2).i0());
    }
}
