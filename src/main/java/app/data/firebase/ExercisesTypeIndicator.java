package app.data.firebase;

import java.util.ArrayList;

import app.workout.dto.ExerciseVideoDto;

/**
 * An empty subclass so the ArrayList<ExerciseVideoDto> type argument stays readable at runtime.
 */
public final class ExercisesTypeIndicator extends u.d.d.o.i<ArrayList<ExerciseVideoDto>> {
}
