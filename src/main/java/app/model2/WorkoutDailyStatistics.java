/*
 * Holds one day's aggregate: its date, a duration, that day's workouts and their total calories,
 * with value equality over all four fields. The constructor stores the figures as given and does
 * not derive them from the list.
 */
package app.model2;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WorkoutDailyStatistics {
    public Date date;
    public int duration;
    public int totalCaloriesBurnt;
    public List<? extends Workout> workouts;

    public WorkoutDailyStatistics(Date date2, int i, List<? extends Workout> list, int i2) {
        Intrinsics.checkNotNullParameter(date2, "date");
        Intrinsics.checkNotNullParameter(list, "workouts");
        this.date = date2;
        this.duration = i;
        this.workouts = list;
        this.totalCaloriesBurnt = i2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WorkoutDailyStatistics) {
                WorkoutDailyStatistics workoutDailyStatistics = (WorkoutDailyStatistics) obj;
                // Equal only when date, duration, workouts and totalCaloriesBurnt all match; the
                // lists are compared with List.equals, element by element.
                if (Intrinsics.areEqual(this.date, workoutDailyStatistics.date) && this.duration == workoutDailyStatistics.duration && Intrinsics.areEqual(this.workouts, workoutDailyStatistics.workouts) && this.totalCaloriesBurnt == workoutDailyStatistics.totalCaloriesBurnt) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Date date2 = this.date;
        List<? extends Workout> list = this.workouts;
        // Standard 31-multiplier combination of the same four fields; the fields are public and
        // mutable, so changing one after putting the object in a hash-based collection changes its
        // hash.
        int hashCode = ((((date2 != null ? date2.hashCode() : 0) * 31) + this.duration) * 31) + (list != null ? list.hashCode() : 0);
        return (hashCode * 31) + this.totalCaloriesBurnt;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("WorkoutDailyStatistics(date=");
        sb.append(this.date);
        sb.append(", duration=");
        sb.append(this.duration);
        sb.append(", workouts=");
        sb.append(this.workouts);
        sb.append(", totalCaloriesBurnt=");
        return sb.append(this.totalCaloriesBurnt).append(")").toString();
    }
}
