/*
 * Runs the free "full_body" program from the sample catalog from start to finish through the real
 * screens: Home syncs and downloads clips, program details starts the workout, and WorkoutActivity
 * plays every phase. Preferences are seeded first and WorkManager is installed by hand, because
 * background work drives the sync. The test records each title change, checks the order of
 * exercises, the stored workout and the end-screen stats, then reopens Home to check that it
 * counts the workout.
 */
package fr.ralvonix.qoach.view.workout.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ResourceIds;
import app.audio.PrefsProvider;
import app.model.ClipType;
import app.model2.Workout;
import fr.ralvonix.qoach.program.ProgramScreensTest;
import fr.ralvonix.qoach.util.ui.CharacterPlayerView;
import fr.ralvonix.qoach.view.home.activity.HomeActivity;
import fr.ralvonix.qoach.view.program.activity.ProgramDetailsActivity;

/** A workout on the shipped sample catalog: its free program, synced by Home, run from its details to the completion screen. */
@RunWith(RobolectricTestRunner.class)
public class SampleCatalogWorkoutTest {

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void fullBodyRunsEveryExerciseToTheEndAndHomeCountsIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Marking the review as already asked avoids the review request at the end. The weight of
        // 70 lets calories be computed, so the second end statistic is a number.
        PrefsProvider.getPreferences(context).edit().putBoolean("sp_user_already_asked_to_review", true).putInt("sp_weight", 70).apply();
        // As the host's WorkManager initializer does (Robolectric creates no manifest providers)
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Synced, and the catalog's clips downloaded: side plank's start, loop and end clips
        File clip = new File(context.getFilesDir(), "video/exercise_side_plank_2_light.mp4");
        // The side plank clip is used as the sign that the clip download has finished, alongside
        // authReady.
        ProgramScreensTest.idleUntil(() -> home.authReady && clip.exists());

        ProgramDetailsActivity details = Robolectric.buildActivity(ProgramDetailsActivity.class,
                ProgramDetailsActivity.Companion.createIntent(home, "full_body")).setup().get();
        details.findViewById(ResourceIds.programDetailsSelectProgram).performClick();
        // The click starts the workout asynchronously, so the test waits for a started intent and
        // then builds WorkoutActivity from that same intent.
        ProgramScreensTest.idleUntil(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent start = shadowOf(details).getNextStartedActivity();
        WorkoutActivity workout = Robolectric.buildActivity(WorkoutActivity.class, start).setup().get();

        View screen = workout.getWindow().getDecorView();
        List<String> titles = new ArrayList<>();
        // Each phase waits for the playing clip to end; the completion screen comes with the finish clip
        ProgramScreensTest.idleUntil(Duration.ofMinutes(4), () -> {
            String title = text(screen, ResourceIds.workoutTitle);
            if (titles.isEmpty() || !titles.get(titles.size() - 1).equals(title)) {
                titles.add(title);
            }
            return title.equals("Workout complete");
        });
        // Rest titles are dropped before comparing, because each rest shows one of several titles
        // at random.
        assertEquals(List.of("Get ready", "Jumping jacks", "Squats", "Side plank - Left side", "Side plank - Right side", "Workout complete"),
                titles.stream().filter(title -> !List.of(WorkoutActivityTest.REST_TITLES).contains(title)).collect(Collectors.toList()));
        List<Workout> workouts = WorkoutActivityTest.storedWorkouts();
        assertEquals(1, workouts.size());
        // 4 x (30 s exercise + 10 s rest)
        assertEquals(160, workouts.get(0).getDuration());
        assertEquals(ClipType.FINISH, ((CharacterPlayerView) screen.findViewById(ResourceIds.workoutPlayerView)).getCurrentState());
        assertEquals("Well done!", text(screen, ResourceIds.workoutSubtitle));
        // 160 s formats as "2 min 40 s".
        assertEquals("2 min 40 s", text(screen.findViewById(ResourceIds.workoutStat1), ResourceIds.statisticValue));
        // Calories must be a positive integer with no leading zero.
        assertTrue(text(screen.findViewById(ResourceIds.workoutStat2), ResourceIds.statisticValue).matches("[1-9][0-9]*"));
        assertTrue(screen.findViewById(ResourceIds.workoutRestart).isShown());
        screen.findViewById(ResourceIds.workoutDone).performClick();
        assertTrue(workout.isFinishing());

        // A fresh Home fills its statistics asynchronously, so the test waits for a non-empty
        // value before asserting the count of one workout.
        HomeActivity back = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ProgramScreensTest.idleUntil(() -> !text(back.findViewById(ResourceIds.homeStatistic1), ResourceIds.statisticValue).isEmpty());
        assertEquals("1", text(back.findViewById(ResourceIds.homeStatistic1), ResourceIds.statisticValue));
    }
}
