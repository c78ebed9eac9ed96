package app.data.firebase;

import java.util.ArrayList;

import app.workout.dto.ProgramSummaryDto;

/**
 * An empty subclass so the ArrayList<ProgramSummaryDto> type argument stays readable at runtime.
 */
public final class ProgramsTypeIndicator extends u.d.d.o.i<ArrayList<ProgramSummaryDto>> {
}
