/*
 * Listens to one exercise's content node. Each time the node delivers a value, it hands the
 * decoded ExerciseDto to an ExerciseUpdateTask launched in GlobalScope, which writes it into Realm
 * and clears the id from the pending exercises. The listener keeps the exercise id so that the
 * task knows which local record to update.
 */
package app.data.firebase;

import app.workout.dto.ExerciseDto;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class ExerciseContentListener implements ValueEventListener {
    public final String exerciseId;

    public ExerciseContentListener(String str) {
        this.exerciseId = str;
    }

    @Override // ValueEventListener
    public void onCancelled(DatabaseError error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Timber.e("updateExerciseContent: onCancelled: " + error.getMessage());
        error.toException().printStackTrace();
    }

    @Override // ValueEventListener
    public void onDataChange(DataSnapshot dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        ExerciseTypeIndicator typeIndicator = new ExerciseTypeIndicator();
        ExerciseDto exerciseDto = dataSnapshot.getValue(typeIndicator);
        // A missing or null node launches no task, so this id is not removed from pendingExercises
        // along this path.
        if (exerciseDto != null) {
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExerciseUpdateTask(exerciseDto, null, this));
        }
    }
}
