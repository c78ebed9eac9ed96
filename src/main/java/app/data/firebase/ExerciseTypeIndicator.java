package app.data.firebase;

import app.workout.dto.ExerciseDto;

/**
 * An empty subclass so the ExerciseDto type stays readable at runtime.
 */
public final class ExerciseTypeIndicator extends u.d.d.o.i<ExerciseDto> {
}
