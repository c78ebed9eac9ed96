/*
 * Realm transaction that rewrites a program from a ProgramDto, rebuilds its exercise list from the
 * DTO's string entries, and then saves the program with insertOrUpdate. Each entry names an
 * exercise id and an optional side, and only ids found in local Realm become ProgramExercise rows.
 * ProgramContentUpdateTask runs it through executeTransaction and clears the program from
 * pendingPrograms afterwards.
 */
package app.data.firebase;

import java.util.List;

import app.model.ExerciseSide;

import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;

import app.workout.dto.ProgramDto;

import app.data.repository.Repositories;

import io.realm.Realm;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProgramContentRealmTransaction implements Realm.Transaction {
    public final Program program;
    public final Realm realm;
    public final ProgramDto programDto;

    public ProgramContentRealmTransaction(Program program, Realm realm, ProgramDto programDto, ProgramContentUpdateTask programContentUpdateTask) {
        this.program = program;
        this.realm = realm;
        this.programDto = programDto;
    }

    @Override // Realm.Transaction
    public final void execute(Realm transactionRealm) {
        ExerciseSide exerciseSide;
        this.programDto.updateRealmObject(this.program);
        // The list is cleared before it is rebuilt, so running this again for the same program
        // replaces the entries rather than appending to them.
        this.program.getExercises().clear();
        this.program.setHasBeenModified(false);
        Iterable<String> exercises = this.programDto.getExercises();
        if (exercises != null) {
            int index = 0;
            for (String entry : exercises) {
                int nextIndex = index + 1;
                // Each entry is "exerciseId" or "exerciseId,side"
                List parts = StringsKt.split(entry, new String[]{","}, false, 0);
                if (parts.isEmpty()) {
                    return;
                }
                String exerciseId = (String) parts.get(0);
                // Any second part other than exactly "left" or "right", such as "Left", maps to
                // NORMAL, as does an entry with no comma.
                if (parts.size() > 1) {
                    String orientation = (String) parts.get(1);
                    Intrinsics.checkNotNullParameter(orientation, "orientation");
                    int hashCode = orientation.hashCode();
                    // 3317767 is "left".hashCode(), 108511772 is "right".hashCode()
                    if (hashCode != 3317767) {
                        if (hashCode == 108511772 && orientation.equals("right")) {
                            exerciseSide = ExerciseSide.RIGHT;
                        } else {
                            exerciseSide = ExerciseSide.NORMAL;
                        }
                    } else if (orientation.equals("left")) {
                        exerciseSide = ExerciseSide.LEFT;
                    } else {
                        exerciseSide = ExerciseSide.NORMAL;
                    }
                } else {
                    exerciseSide = ExerciseSide.NORMAL;
                }
                Realm realmInstance = this.realm;
                Intrinsics.checkNotNullExpressionValue(realmInstance, "realm");
                Exercise exercise = Repositories.exerciseRepository(realmInstance).getExerciseById(exerciseId);
                // For program "p1" and entry "ex12,left" at position 2, the row gets id
                // "p1_ex12_2", LEFT's ordinal as its side and order 2.
                if (exercise != null) {
                    ProgramExercise programExercise = new ProgramExercise(null, null, null, false, 0, 31);
                    programExercise.id = this.program.getId() + "_" + exercise.getId() + "_" + index;
                    programExercise.exercise = exercise;
                    programExercise.side = exerciseSide.ordinal();
                    programExercise.done = true;
                    programExercise.order = index;
                    this.program.getExercises().add(programExercise);
                }
                // The index advances even when an exercise is unknown locally, so the orders can
                // have gaps. For entries a, b, c with b missing, the orders are 0 and 2.
                index = nextIndex;
            }
        }
        transactionRealm.insertOrUpdate(this.program);
    }
}
