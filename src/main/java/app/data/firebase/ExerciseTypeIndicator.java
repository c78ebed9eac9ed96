/*
 * Captures the ExerciseDto type so that DataSnapshot.getValue can decode an exercise node.
 */
package app.data.firebase;

import com.google.firebase.database.GenericTypeIndicator;

import app.workout.dto.ExerciseDto;

public final class ExerciseTypeIndicator extends GenericTypeIndicator<ExerciseDto> {
}
