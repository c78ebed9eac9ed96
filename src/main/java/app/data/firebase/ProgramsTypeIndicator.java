/*
 * Captures ArrayList<ProgramSummaryDto> so that DataSnapshot.getValue can decode the full programs
 * list.
 */
package app.data.firebase;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.ArrayList;

import app.workout.dto.ProgramSummaryDto;

public final class ProgramsTypeIndicator extends GenericTypeIndicator<ArrayList<ProgramSummaryDto>> {
}
