package app.data.firebase;

import app.workout.dto.ProgramDto;

/**
 * An empty subclass so the ProgramDto type stays readable at runtime.
 */
public final class ProgramTypeIndicator extends u.d.d.o.i<ProgramDto> {
}
