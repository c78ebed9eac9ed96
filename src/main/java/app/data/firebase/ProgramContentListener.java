/*
 * Listens to one program's content node, which updateProgramContent opens. On each delivered
 * snapshot it launches a ProgramContentUpdateTask in GlobalScope, and that task decodes and stores
 * the content. The program id and the optional onDone callback are kept here for that task and for
 * ProgramUpdateDoneTask to read. Cancellation only logs the error and prints its stack trace.
 */
package app.data.firebase;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ProgramContentListener implements ValueEventListener {
    public final String programId;
    public final Function0 onDone;

    public ProgramContentListener(String str, Function0 aVar) {
        this.programId = str;
        this.onDone = aVar;
    }

    @Override // ValueEventListener
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Timber.e("updateProgramContent: onCancelled: " + error.getMessage());
        error.toException().printStackTrace();
    }

    @Override // ValueEventListener
    public void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // The raw snapshot is passed on unparsed, so decoding happens inside the task on the
        // default dispatcher rather than in this callback.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgramContentUpdateTask(this, dataSnapshot, null));
    }
}
