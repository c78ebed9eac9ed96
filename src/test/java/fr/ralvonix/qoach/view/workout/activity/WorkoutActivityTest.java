/*
 * Stores a two-exercise program with id "p1" in the default Realm before each test, then runs
 * WorkoutActivity on it by letting the main looper advance until the wanted title appears. The
 * tests cover the full phase order and the saved workout, stopping mid-session without saving, the
 * fifth workout's review request with no weight set, and the end-screen layout on a 360x640dp
 * screen. `storedWorkouts` reads saved workouts back for the assertions, and
 * `assertFullyShownAndClear` checks on-screen rectangles for the layout test.
 */
package fr.ralvonix.qoach.view.workout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import app.ResourceIds;
import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.program.ProgramScreensTest;
import app.audio.PrefsProvider;
import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.model2.Workout;
import fr.ralvonix.qoach.util.ui.WorkoutControlsView;
import io.realm.Realm;
import app.data.RealmList;

/** A workout of a stored two-exercise program, run as the user runs it. */
@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    /** The rest phase's titles, one picked at random. */
    static final String[] REST_TITLES = {"Take a breath", "Rest a little", "Recover"};

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses a 6 s exercise time and a 3 s rest, which the duration assertion below relies on.
     */
    @Before
    public void storeProgram() {
        RealmList<ProgramExercise> exercises = new RealmList<>();
        exercises.add(programExercise("squat", "Squat", 0));
        exercises.add(programExercise("lunge", "Lunge", 1));
        Program program = new Program();
        program.setId("p1");
        program.setName("Legs");
        program.setExercises(exercises);
        program.setExerciseDuration(6);
        program.setRestDuration(3);
        Realm realm = Realm.getDefaultInstance();
        // copyToRealmOrUpdate replaces an existing "p1" instead of failing on the duplicate
        // primary key.
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(program));
        realm.close();
    }

    /**
     * Each exercise is enabled and has clip durations set, so the session can play its start and
     * loop clips. setDone(true) and the order value decide its place in the program.
     */
    private static ProgramExercise programExercise(String id, String name, int order) {
        Exercise exercise = new Exercise();
        exercise.setId(id);
        exercise.setName(name);
        exercise.setEnabled(true);
        exercise.setVideoStartDuration(500);
        exercise.setVideoLoopDuration(1000);
        exercise.setNbLoopVideos(1);
        ProgramExercise programExercise = new ProgramExercise();
        programExercise.setId("p1_" + id);
        programExercise.setExercise(exercise);
        programExercise.setDone(true);
        programExercise.setOrder(order);
        return programExercise;
    }

    private ActivityController<WorkoutActivity> start() {
        // setup() takes the activity through create, start and resume, so the session begins at
        // once.
        return Robolectric.buildActivity(WorkoutActivity.class, WorkoutActivity.createIntent(app, "p1")).setup();
    }

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the session until the title is one of these: each phase waits for the playing clip to end. */
    private static void runUntilTitle(WorkoutActivity activity, String... titles) {
        // Gives up after one minute of looper time if none of the titles has appeared.
        ProgramScreensTest.idleUntil(Duration.ofMinutes(1), () -> List.of(titles).contains(text(activity, ResourceIds.workoutTitle)));
    }

    private static String text(WorkoutActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * copyFromRealm detaches the results, so they can still be read after the Realm is closed.
     */
    static List<Workout> storedWorkouts() {
        Realm realm = Realm.getDefaultInstance();
        List<Workout> workouts = realm.copyFromRealm(realm.where(Workout.class).findAll());
        realm.close();
        return workouts;
    }

    @Test
    public void runsReadyExerciseRestExerciseDoneAndStoresTheWorkout() {
        PrefsProvider.getPreferences(app).edit().putInt("sp_weight", 70).apply();
        WorkoutActivity activity = start().get();
        runUntilTitle(activity, "Get ready");
        // The subtitle counts the upcoming exercise, so during "Get ready" it reads "1 out of 2"
        // and the next exercise is the first one.
        assertEquals("1 out of 2", text(activity, ResourceIds.workoutSubtitle));
        assertEquals("Squat", text(activity, ResourceIds.workoutNextExercise));

        runUntilTitle(activity, "Squat");
        assertEquals("Lunge", text(activity, ResourceIds.workoutNextExercise));

        // A rest comes before the second exercise, and the subtitle has already moved on to "2 out
        // of 2".
        runUntilTitle(activity, REST_TITLES);
        assertEquals("2 out of 2", text(activity, ResourceIds.workoutSubtitle));

        runUntilTitle(activity, "Lunge");
        // After the last exercise, the next label reads "Finish".
        assertEquals("Finish", text(activity, ResourceIds.workoutNextExercise));

        runUntilTitle(activity, "Workout complete");
        List<Workout> workouts = storedWorkouts();
        assertEquals(1, workouts.size());
        Workout workout = workouts.get(0);
        assertEquals("p1", workout.program.getId());
        assertEquals(6, workout.exerciseDuration);
        assertEquals(3, workout.restDuration);
        // one rest per exercise: 2 x (3 + 6) seconds
        assertEquals(18, workout.getDuration());
        assertNotNull(workout.getWorkoutDay());
        // Calories are positive only because a weight of 70 was stored at the start of this test.
        assertTrue(workout.getCalories() > 0);
    }

    @Test
    public void stopMidSession_asksThenEndsWithoutStoring() {
        WorkoutActivity activity = start().get();
        runUntilTitle(activity, "Squat");
        activity.findViewById(R.id.workoutStop).performClick();
        // 300 ms of looper time lets the confirmation dialog show before it is read.
        run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Stop the workout?", ((TextView) dialog.findViewById(R.id.alertDialogTitle)).getText().toString());
        assertEquals("Your progress in this session will not be saved.", ((TextView) dialog.findViewById(R.id.alertDialogMessage)).getText().toString());

        // The negative button of this dialog is the one that ends the session.
        dialog.findViewById(R.id.alertDialogNegativeButton).performClick();
        run(300);
        assertTrue(activity.isFinishing());
        // An abandoned session writes nothing to Realm.
        assertTrue(storedWorkouts().isEmpty());
    }

    @Test
    public void fifthWorkout_asksForAReview_andNoWeightShowsNoCalories() {
        // Four workouts are stored beforehand, so this run saves the fifth, and the review request
        // is checked on that fifth one.
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(r -> {
            for (int i = 0; i < 4; i++) {
                r.copyToRealm(new Workout(null, null, 6, 3, 18, new Date(), "2026-12-0" + (i + 1), 2026, 11, i + 1, 0, 1));
            }
        });
        realm.close();
        WorkoutActivity activity = start().get();
        runUntilTitle(activity, "Workout complete");
        assertEquals(5, storedWorkouts().size());
        // No weight is stored in this test, so the calories statistic shows "-".
        assertEquals("-", ((TextView) activity.findViewById(ResourceIds.workoutStat2).findViewById(ResourceIds.statisticValue)).getText().toString());
        // The review flow is requested from the store (which this machine lacks, so nothing shows).
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains("requestInAppReview")));
    }

    /** The part of the view drawn on screen, empty when it is not shown. */
    private static Rect onScreen(WorkoutActivity activity, int id) {
        View view = activity.findViewById(id);
        Rect rect = new Rect();
        // A view that is not shown, or has no visible area, gives an empty Rect. An empty Rect
        // intersects nothing, so hidden views never fail the overlap check.
        return view.isShown() && view.getGlobalVisibleRect(rect) ? rect : new Rect();
    }

    /**
     * Each view in `shown` must be visible over its whole size, and must not overlap any view in
     * `hidden`. For example, a 100x48 view clipped to 100x30 fails on "100x48" against "100x30".
     */
    private static void assertFullyShownAndClear(WorkoutActivity activity, int[] shown, int[] hidden) {
        for (int id : shown) {
            Rect rect = onScreen(activity, id);
            View view = activity.findViewById(id);
            assertEquals(view.getWidth() + "x" + view.getHeight(), rect.width() + "x" + rect.height());
            for (int other : hidden) {
                assertFalse(rect + " under " + onScreen(activity, other), Rect.intersects(rect, onScreen(activity, other)));
            }
        }
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void endScreen_showsTotalsClearOfTheControls_andRestartBringsTheControlsBack() {
        int[] controls = {R.id.workoutStop, R.id.workoutTimer, R.id.workoutNext};
        WorkoutActivity activity = start().get();
        runUntilTitle(activity, "Workout complete");
        // Lets a further second of looper time pass before the rectangles are measured.
        run(1_000);
        assertFullyShownAndClear(activity,
                new int[] {R.id.workoutStat1, R.id.workoutStat2, R.id.workoutRestart, R.id.workoutDone}, controls);

        activity.findViewById(R.id.workoutRestart).performClick();
        run(1_000);
        // After restart the roles swap: the controls must be fully shown and clear of the
        // end-screen bottom view.
        assertFullyShownAndClear(activity, controls, new int[] {R.id.workoutEndBottomView});
        assertEquals("Get ready", text(activity, ResourceIds.workoutTitle));
        // Next skips "Get ready", and within a second the first exercise is showing.
        activity.findViewById(R.id.workoutNext).performClick();
        run(1_000);
        assertEquals("Squat", text(activity, ResourceIds.workoutTitle));
    }
}
