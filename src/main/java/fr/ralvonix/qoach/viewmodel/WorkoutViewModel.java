package fr.ralvonix.qoach.viewmodel;

import androidx.lifecycle.ViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.model2.Workout;
import app.model2.WorkoutDailyStatistics;
import app.viewmodel.AverageCaloriesCoroutine;
import app.viewmodel.BestDayCoroutine;
import app.viewmodel.DailyStatisticsCoroutine;
import app.viewmodel.LongestStreakCoroutine;

import app.data.repository.Repositories;

import io.realm.Realm;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

/**
 * The stored workouts and the statistics computed from them. Each statistic is computed off the
 * main thread from a detached copy of the workouts, and delivered to its callback on the main
 * thread.
 */
public final class WorkoutViewModel extends ViewModel {

    public final Realm realm = Realm.getDefaultInstance();

    /**
     * Every stored workout, earliest date first, detached from the realm.
     */
    public final List<Workout> getWorkouts() {
        return realm.copyFromRealm(Repositories.workoutDao(realm).getWorkoutsSortedByDate());
    }

    public final void getLongestStreak(Function1<? super Integer, Unit> callback) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new LongestStreakCoroutine(getWorkouts(), callback, null));
    }

    public final void getWorkoutsFromBestDay(Function1<? super WorkoutDailyStatistics, Unit> callback) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new BestDayCoroutine(getWorkouts(), callback, null));
    }

    public final void getAverageCaloriesPerWorkout(Function1<? super String, Unit> callback) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new AverageCaloriesCoroutine(getWorkouts(), callback, null));
    }

    /**
     * Totals of the workouts done on the given date's day.
     */
    public final void getWorkoutsDailyStatistics(Date date, Function1<? super WorkoutDailyStatistics, Unit> callback) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        List<Workout> workouts = new ArrayList<>();
        for (Workout workout : getWorkouts()) {
            if (day.equals(workout.getWorkoutDay())) {
                workouts.add(workout);
            }
        }
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new DailyStatisticsCoroutine(workouts, callback, date, null));
    }

    @Override
    protected void onCleared() {
        realm.close();
    }
}
