/*
 * Captures ArrayList<ExerciseVideoDto> so that DataSnapshot.getValue can decode the whole
 * exercises list at once.
 */
package app.data.firebase;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.ArrayList;

import app.workout.dto.ExerciseVideoDto;

public final class ExercisesTypeIndicator extends GenericTypeIndicator<ArrayList<ExerciseVideoDto>> {
}
