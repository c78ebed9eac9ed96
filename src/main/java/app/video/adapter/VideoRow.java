/*
 * Row holding one exercise for the video list; equality and hashing depend on that exercise alone.
 */
package app.video.adapter;

import app.billing.Row;
import app.model2.Exercise;

import kotlin.jvm.internal.Intrinsics;

public final class VideoRow extends Row {

    public Exercise exercise;

    public VideoRow(Exercise exercise) {
        super(null, 1);
        this.exercise = exercise;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Intrinsics.areEqual counts two null exercises as equal, which is consistent with
            // hashCode returning 0 for null.
            return (o instanceof VideoRow) && Intrinsics.areEqual(this.exercise, ((VideoRow) o).exercise);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Exercise exercise = this.exercise;
        return exercise != null ? exercise.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RowVideo(" + "exercise=" + this.exercise + ")";
    }
}
