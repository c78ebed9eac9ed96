/*
 * Tests the program list, the program details and the exercise details on a three-program catalog
 * that storeCatalog writes to the default Realm before each test. The helpers lay a RecyclerView
 * out 20000 px tall so that every row gets a view holder, then find rows by position, by the
 * selection view they contain, or by their texts. idleUntil runs the main looper in 50 ms steps
 * with short real sleeps until a condition holds, and asserts it at the end. idleUntil, row and
 * layOut are public, and HomeActivityTest uses idleUntil.
 */
package fr.ralvonix.qoach.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.data.firebase.FirebaseDataManager;
import app.data.repository.Repositories;
import app.data.RealmList;
import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.program.details.ProgramDetailsFragment;
import app.program.details.ProgramItemTouchCallback;

import fr.ralvonix.qoach.R;
import fr.ralvonix.qoach.util.ui.CharacterPlayerView;
import fr.ralvonix.qoach.util.ui.RowView;
import fr.ralvonix.qoach.util.ui.StepperView;
import fr.ralvonix.qoach.view.exercise.activity.ExerciseDetailsActivity;
import fr.ralvonix.qoach.view.program.activity.ProgramDetailsActivity;
import fr.ralvonix.qoach.view.program.activity.SelectProgramActivity;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.firebase.database.FirebaseDatabase;

import io.realm.Realm;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The program list, the program details and the exercise details, on the sample catalog. */
@RunWith(RobolectricTestRunner.class)
public class ProgramScreensTest {

    @Before
    public void storeCatalog() {
        // The sample catalog's programs, as the catalog sync leaves them in the store.
        Realm realm = Realm.getDefaultInstance();
        // Each copyToRealmOrUpdate call copies a program with the exercises it references.
        // sidePlank is listed twice in Full body and in Core, and each listing becomes its own
        // ProgramExercise.
        realm.executeTransaction(r -> {
            Exercise jumpingJacks = exercise("jumping_jacks", "Jumping jacks", "Jump while spreading arms and legs.", "Land softly.");
            Exercise squats = exercise("squats", "Squats", "Bend the knees, hips back.", "Keep your back straight.");
            // Side plank's empty description is what exerciseDetails relies on to show that an
            // empty description row drops out.
            Exercise sidePlank = exercise("side_plank", "Side plank", "", "Do not let the hips drop.");
            // The arguments are id, name, index, level, premium, available soon, exercise seconds,
            // rest seconds, then the exercises in order. Full body is free, Core is premium and
            // Cardio is marked as coming soon.
            r.copyToRealmOrUpdate(program("full_body", "Full body", 0, 1, false, false, 30, 10, jumpingJacks, squats, sidePlank, sidePlank));
            r.copyToRealmOrUpdate(program("core", "Core", 1, 2, true, false, 40, 15, sidePlank, sidePlank, squats));
            r.copyToRealmOrUpdate(program("cardio", "Cardio", 2, 3, false, true, 45, 15, jumpingJacks, squats));
        });
        realm.close();
    }

    private static Exercise exercise(String id, String name, String description, String advice) {
        Exercise exercise = new Exercise();
        exercise.setId(id);
        exercise.setName(name);
        exercise.setDescription(description);
        exercise.setAdvice(advice);
        exercise.setEnabled(true);
        exercise.setNbLoopVideos(1);
        return exercise;
    }

    private static Program program(String id, String name, int index, int level, boolean premium, boolean soon,
                                   int exerciseDuration, int restDuration, Exercise... exercises) {
        Program program = new Program();
        program.setId(id);
        program.setName(name);
        program.setDescription(name + " workout.");
        program.setIndex(index);
        program.setLevel(level);
        program.setEnabled(true);
        program.setPremium(premium);
        program.setAvailableSoon(soon);
        program.setExerciseDuration(exerciseDuration);
        program.setRestDuration(restDuration);
        RealmList<ProgramExercise> list = new RealmList<>();
        for (int i = 0; i < exercises.length; i++) {
            ProgramExercise programExercise = new ProgramExercise();
            // The id joins the program, the exercise and the position, for example
            // full_body_side_plank_3, so an exercise listed twice gets two distinct ids.
            programExercise.setId(id + "_" + exercises[i].getId() + "_" + i);
            programExercise.setExercise(exercises[i]);
            programExercise.setSide(0);
            programExercise.setDone(true);
            // The order starts as the position in the array; storedOrder sorts by this field to
            // read the sequence back.
            programExercise.setOrder(i);
            list.add(programExercise);
        }
        program.setExercises(list);
        return program;
    }

    @Test
    public void listShowsCatalogAndGatesPremiumAndComingSoon() {
        SelectProgramActivity list = Robolectric.buildActivity(SelectProgramActivity.class).setup().get();
        RecyclerView recyclerView = list.findViewById(R.id.selectProgramRecyclerView);
        // The adapter fills from the store asynchronously. Only once it holds all three programs
        // does layOut create a holder for each row.
        idleUntil(() -> recyclerView.getAdapter().getItemCount() == 3);
        layOut(recyclerView);

        List<String> fullBody = texts(row(recyclerView, 0));
        assertTrue(fullBody.toString(), fullBody.contains("Full body"));
        // (30 s + 10 s) x 4 exercises = 2 minutes
        assertTrue(fullBody.toString(), fullBody.contains("2 min"));
        // Level 1 shows as "Beginner" and level 2 as "Intermediate", going by this and the Core
        // row below.
        assertTrue(fullBody.toString(), fullBody.contains("Beginner"));
        // The premium badge is hidden on the free program and shown on Core.
        assertEquals(View.GONE, row(recyclerView, 0).findViewById(R.id.rowProgramPremium).getVisibility());
        assertEquals(View.VISIBLE, row(recyclerView, 1).findViewById(R.id.rowProgramPremium).getVisibility());
        assertTrue(texts(row(recyclerView, 1)).contains("Intermediate"));
        // The first program shows as selected, shortly after the list
        idleUntil(() -> {
            // The selection is set after the rows appear, so each check lays the list out again to
            // bind the newest state.
            layOut(recyclerView);
            return row(recyclerView, 0).findViewById(R.id.rowProgramSelection).isSelected();
        });
        assertFalse(row(recyclerView, 1).findViewById(R.id.rowProgramSelection).isSelected());

        // Premium and unpaid: the subscription screen
        row(recyclerView, 1).findViewById(R.id.rowProgramSelection).performClick();
        // No purchase is stored in this test, so choosing the premium program leads to the
        // subscription screen.
        assertEquals("fr.ralvonix.qoach.view.subscription.activity.SubscriptionActivity",
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // Available soon: the alert
        row(recyclerView, 2).findViewById(R.id.rowProgramSelection).performClick();
        // Choosing the coming-soon program opens AlertActivity with the title resource in
        // INTENT_TITLE_RES. The -1 default would make the assertion fail if the extra were
        // missing.
        Intent alert = shadowOf(list).getNextStartedActivity();
        assertEquals("fr.ralvonix.qoach.util.ui.AlertActivity", alert.getComponent().getClassName());
        assertEquals(R.string.select_program_coming_soon, alert.getIntExtra("INTENT_TITLE_RES", -1));
        // Free: its details
        row(recyclerView, 0).findViewById(R.id.rowProgramSelection).performClick();
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(ProgramDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Choosing the free program starts its details screen, with the program's id in
        // INTENT_PROGRAM_ID.
        assertEquals("full_body", details.getStringExtra("INTENT_PROGRAM_ID"));
    }

    @Test
    public void detailsKeepChangesThenResetBringsCatalogBack() {
        ActivityController<ProgramDetailsActivity> first = openDetails();
        ProgramDetailsActivity activity = first.get();
        RecyclerView recyclerView = activity.findViewById(R.id.programDetailsRecyclerView);
        assertEquals("Full body", ((TextView) activity.findViewById(R.id.programDetailsTitle)).getText().toString());
        // The reset button stays hidden while the program matches the catalog.
        assertEquals(View.GONE, activity.findViewById(R.id.programDetailsReset).getVisibility());
        RowView exerciseStepper = stepper(recyclerView, "Exercise (seconds)");
        assertEquals("30", exerciseStepper.getValue());
        assertEquals("10", stepper(recyclerView, "Rest (seconds)").getValue());
        List<View> exercises = exerciseRows(recyclerView);
        // There are four rows, because both side plank entries count.
        assertEquals(4, exercises.size());
        assertTrue(texts(exercises.get(0)).contains("Jumping jacks"));

        // Plus on the exercise duration, then untick the first exercise
        // What a press on the stepper's plus does
        ((StepperView) exerciseStepper.findViewById(R.id.rowStepper)).getOnPlusClickCallback().invoke();
        // One plus press takes the duration from 30 to 40, a step of 10 here.
        assertEquals("40", exerciseStepper.getValue());
        exercises.get(0).findViewById(R.id.rowExerciseSelection).performClick();
        // Any change, here the longer duration and the unticked exercise, brings the reset button
        // into view.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.programDetailsReset).getVisibility());
        // Destroying the first screen makes the next one read its state back from the store.
        first.pause().stop().destroy();

        // Back again: both kept, in the reset layout
        activity = openDetails().get();
        RecyclerView reopened = activity.findViewById(R.id.programDetailsRecyclerView);
        assertEquals("40", stepper(reopened, "Exercise (seconds)").getValue());
        // The first row (jumping jacks) stays unticked after reopening, while the second is still
        // ticked.
        assertFalse(exerciseRows(reopened).get(0).findViewById(R.id.rowExerciseSelection).isSelected());
        assertTrue(exerciseRows(reopened).get(1).findViewById(R.id.rowExerciseSelection).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.programDetailsReset).getVisibility());

        // Drag the second exercise onto the first: the new order is stored
        ProgramDetailsFragment fragment = (ProgramDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("program_details");
        List<View> rows = exerciseRows(reopened);
        // onMove returns true when the move is accepted. Moving the second row onto the first
        // swaps squats and jumping jacks in the stored order.
        assertTrue(new ProgramItemTouchCallback(fragment).onMove(reopened,
                reopened.getChildViewHolder(rows.get(1)), reopened.getChildViewHolder(rows.get(0))));
        assertEquals("squats", storedOrder().get(0));
        assertEquals("jumping_jacks", storedOrder().get(1));

        // Reset: the remote catalog's version and the alert
        FirebaseDataManager.rootRef = FirebaseDatabase.getInstance().getReference("v1");
        // rootRef was set to the database's v1 node just before this click. The reset shows an
        // alert, then restores 30 s and four ticked rows in the original order.
        activity.findViewById(R.id.programDetailsReset).performClick();
        // activity is reassigned earlier in the method, so the lambda needs this effectively final
        // copy.
        ProgramDetailsActivity resetActivity = activity;
        // peekNextStartedActivity leaves the intent in the queue, so the next line can still take
        // it.
        idleUntil(() -> shadowOf(resetActivity).peekNextStartedActivity() != null);
        assertEquals(R.string.program_details_workout_reset, shadowOf(activity).getNextStartedActivity().getIntExtra("INTENT_TITLE_RES", -1));
        // The rows rebuild after the reset, so this waits for all four rows and the 30 s duration.
        idleUntil(() -> exerciseRows(reopened).size() == 4 && "30".equals(stepper(reopened, "Exercise (seconds)").getValue()));
        assertEquals("jumping_jacks", storedOrder().get(0));
        assertTrue(exerciseRows(reopened).get(0).findViewById(R.id.rowExerciseSelection).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.programDetailsReset).getVisibility());
    }

    @Test
    public void exerciseOpensItsDetailsAndStartOpensTheWorkout() {
        ProgramDetailsActivity activity = openDetails().get();
        // Name, then the rows under the video: description (none when empty), advice
        assertEquals(List.of("Squats", "Bend the knees, hips back.", "Keep your back straight."), exerciseDetails(activity, 1));
        assertEquals(List.of("Jumping jacks", "Jump while spreading arms and legs.", "Land softly."), exerciseDetails(activity, 0));
        assertEquals(List.of("Side plank", "Do not let the hips drop."), exerciseDetails(activity, 2));

        // The button passes its click on after its press animation
        activity.findViewById(R.id.programDetailsSelectProgram).performClick();
        // The start button forwards its click only after its press animation, so this waits for
        // the intent.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent workout = shadowOf(activity).getNextStartedActivity();
        assertEquals("fr.ralvonix.qoach.view.workout.activity.WorkoutActivity", workout.getComponent().getClassName());
        // The details screen finishes once it starts the workout.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onlyExerciseRowsDrag_whenAnExerciseIsDisabled() {
        Realm realm = Realm.getDefaultInstance();
        // The change is saved before the screen opens. Full body then shows two exercise rows
        // instead of four, which openDetails(2) waits for.
        realm.executeTransaction(r -> Repositories.exerciseRepository(r).getExerciseById("side_plank").setEnabled(false));
        realm.close();
        ProgramDetailsActivity activity = openDetails(2).get();
        RecyclerView list = activity.findViewById(R.id.programDetailsRecyclerView);
        ProgramItemTouchCallback callback = new ProgramItemTouchCallback(
                (ProgramDetailsFragment) activity.getSupportFragmentManager().findFragmentByTag("program_details"));
        List<View> exercises = exerciseRows(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            // For every laid-out child, the drag flags are non-zero exactly when the child is an
            // exercise row. Headers, steppers and the disabled entries cannot be dragged.
            assertEquals(exercises.contains(child), callback.getMovementFlags(list, list.getChildViewHolder(child)) != 0);
        }
    }

    @Test
    public void theExerciseVideoResumesWhenTheScreenComesBack() throws Exception {
        // Copies a clip from the stubs folder under the working directory into the app's files
        // dir, under the name this test needs the screen to play. Files.copy throws if the target
        // file already exists.
        File clips = new File(RuntimeEnvironment.getApplication().getFilesDir(), "video");
        clips.mkdirs();
        Files.copy(Paths.get("stubs/catalog/storage/videos/squats_1.mp4"), new File(clips, "exercise_squats_1_light.mp4").toPath());
        ActivityController<ExerciseDetailsActivity> controller = Robolectric.buildActivity(ExerciseDetailsActivity.class,
                ExerciseDetailsActivity.createIntent(RuntimeEnvironment.getApplication(), "squats")).setup();
        RecyclerView rows = controller.get().findViewById(R.id.exerciseDetailsRecyclerView);
        layOut(rows);
        // The first row is the video row; the player is read from its public field.
        SimpleExoPlayer player = ((CharacterPlayerView) row(rows, 0).findViewById(R.id.rowVideoCharacterPlayer)).player;
        MediaItem clip = player.getCurrentMediaItem();
        assertNotNull(clip);

        // Between lifecycle steps, layOut idles the looper so that the callbacks the activity
        // posts can run.
        controller.pause();
        layOut(rows);
        assertFalse(player.getPlayWhenReady());
        controller.resume();
        layOut(rows);
        assertTrue(player.getPlayWhenReady());
        // The same clip goes on: it was not loaded again
        assertSame(clip, player.getCurrentMediaItem());
        // Its playback thread stops here, not in a later test
        player.release();
    }

    private static ActivityController<ProgramDetailsActivity> openDetails() {
        // Full body lists four exercises in the catalog.
        return openDetails(4);
    }

    /** Opens Full body's details and waits for its exercise rows. */
    private static ActivityController<ProgramDetailsActivity> openDetails(int exerciseRows) {
        Intent intent = ProgramDetailsActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "full_body");
        ActivityController<ProgramDetailsActivity> controller = Robolectric.buildActivity(ProgramDetailsActivity.class, intent).setup();
        RecyclerView recyclerView = controller.get().findViewById(R.id.programDetailsRecyclerView);
        // Inside the lambda, exerciseRows(recyclerView) is the method call and exerciseRows alone
        // is the int parameter; Java keeps method and variable names apart.
        idleUntil(() -> exerciseRows(recyclerView).size() == exerciseRows);
        return controller;
    }

    /** Opens an exercise row's details: the title and the texts of the rows under its video. */
    private static List<String> exerciseDetails(ProgramDetailsActivity activity, int index) {
        // The click on a row's background opens the exercise, unlike the selection view, which
        // ticks it.
        exerciseRows(activity.findViewById(R.id.programDetailsRecyclerView)).get(index).findViewById(R.id.rowExerciseBackground).performClick();
        Intent exerciseIntent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseDetailsActivity.class.getName(), exerciseIntent.getComponent().getClassName());
        ExerciseDetailsActivity exercise = Robolectric.buildActivity(ExerciseDetailsActivity.class, exerciseIntent).setup().get();
        RecyclerView rows = exercise.findViewById(R.id.exerciseDetailsRecyclerView);
        layOut(rows);
        // Row 0 is the video, so the texts come from the title and then rows 1 onward.
        assertNotNull(row(rows, 0).findViewById(R.id.rowVideoCharacterPlayer));
        List<String> texts = texts(exercise.findViewById(R.id.exerciseDetailsTitle));
        for (int i = 1; i < rows.getAdapter().getItemCount(); i++) {
            texts.addAll(texts(row(rows, i)));
        }
        // Removing empty texts is what makes an empty description disappear from the result.
        texts.removeIf(String::isEmpty);
        return texts;
    }

    private static List<String> storedOrder() {
        Realm realm = Realm.getDefaultInstance();
        Program program = Repositories.programRepository(realm).getProgramById("full_body");
        List<String> ids = new ArrayList<>();
        // The ids are read from a copy, sorted by order, while the Realm is still open. Managed
        // objects can no longer be read once it is closed.
        List<ProgramExercise> exercises = new ArrayList<>(program.getExercises());
        exercises.sort((a, b) -> Integer.compare(a.getOrder(), b.getOrder()));
        for (ProgramExercise exercise : exercises) {
            ids.add(exercise.getExercise().getId());
        }
        realm.close();
        return ids;
    }

    private static RowView stepper(RecyclerView recyclerView, String title) {
        layOut(recyclerView);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Returns the first RowView whose texts include the title, and throws if no laid-out
            // row matches.
            if (child instanceof RowView && texts(child).contains(title)) {
                return (RowView) child;
            }
        }
        throw new AssertionError("no stepper " + title);
    }

    private static List<View> exerciseRows(RecyclerView recyclerView) {
        layOut(recyclerView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // findViewById also matches the view itself, so a row counts if it, or any of its
            // descendants, has the selection view.
            if (recyclerView.getChildAt(i).findViewById(R.id.rowExerciseSelection) != null) {
                rows.add(recyclerView.getChildAt(i));
            }
        }
        return rows;
    }

    public static View row(RecyclerView recyclerView, int position) {
        // findViewHolderForAdapterPosition returns null for a position that has no laid-out
        // holder, and the call then throws. Call layOut first.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the list out tall enough for every row to exist. */
    public static void layOut(RecyclerView recyclerView) {
        // Idling first applies pending adapter updates. The exact 480 x 20000 px size then gives
        // every row a holder, where a real-height list would recycle the rows that are off screen.
        shadowOf(Looper.getMainLooper()).idle();
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 20000);
    }

    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Unlike LauncherRun.printTexts, this walk ignores visibility and keeps empty texts.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Runs the main looper (and lets background coroutines finish) until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        // Fifteen seconds is 300 steps of 50 ms.
        idleUntil(Duration.ofSeconds(15), condition);
    }

    /** The same, for at most the given time of the app's clock (the player's threads keep up in the real time between steps). */
    public static void idleUntil(Duration bound, BooleanSupplier condition) {
        // There are bound.toMillis() / 50 steps, for example 15000 / 50 = 300. Each step adds 50
        // ms of looper time and 5 ms of real sleep, about 1.5 s of real time at most. The
        // condition is checked before every step, and a bound under 50 ms allows no step at all,
        // only the final check.
        for (long i = 0; i < bound.toMillis() / 50 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interrupt becomes an AssertionError because this method declares no checked
                // exceptions.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }
}
