/*
 * Captures the ProgramDto type so that DataSnapshot.getValue can decode one program node.
 */
package app.data.firebase;

import com.google.firebase.database.GenericTypeIndicator;

import app.workout.dto.ProgramDto;

public final class ProgramTypeIndicator extends GenericTypeIndicator<ProgramDto> {
}
