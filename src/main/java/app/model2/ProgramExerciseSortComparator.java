/*
 * Compares ProgramExercise items by ascending order, like ProgramExerciseOrderComparator; other
 * element types fail the cast.
 */
package app.model2;

import java.util.Comparator;


public final class ProgramExerciseSortComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        return Integer.compare(((ProgramExercise) t).getOrder(), ((ProgramExercise) t2).getOrder());
    }
}
