/*
 * Orders ProgramExercise items by ascending order; any other element type throws
 * ClassCastException.
 */
package app.model2;

import java.util.Comparator;


public final class ProgramExerciseOrderComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return Integer.compare(((ProgramExercise) t).getOrder(), ((ProgramExercise) t2).getOrder());
    }
}
