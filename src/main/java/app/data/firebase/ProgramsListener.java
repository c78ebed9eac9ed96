/*
 * Receives the programs list node, which checkExercisesDone attaches once every pending exercise
 * is written. For each non-null list of ProgramSummaryDto it launches a ProgramSync in
 * GlobalScope. The listener stays attached, so later changes to the node start further syncs.
 * Cancellation logs the error at debug level and prints its stack trace.
 */
package app.data.firebase;

import java.util.ArrayList;

import app.workout.dto.ProgramSummaryDto;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ProgramsListener implements ValueEventListener {
    @Override // ValueEventListener
    public void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        Timber.d("Programs: onDataChange!");
        ProgramsTypeIndicator typeIndicator = new ProgramsTypeIndicator();
        ArrayList<ProgramSummaryDto> arrayList = dataSnapshot.getValue(typeIndicator);
        // A missing node decodes to null and launches nothing.
        if (arrayList != null) {
            Timber.d("==> Update programs \ud83d\udcaa");
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgramSync(arrayList));
        }
    }

    @Override // ValueEventListener
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Timber.d("programsEventListener: onCancelled: " + error.toException());
        error.toException().printStackTrace();
    }
}
