/*
 * Runs the catalog sync and the video download worker under Robolectric against a JSON catalog and
 * a folder of clip files that the test writes into a temporary folder. Before each test, two
 * system properties point FirebaseDatabase at db.json and FirebaseStorage at a storage folder, and
 * both are cleared afterwards. writeCatalog fills db.json. sync() starts FirebaseDataManager's
 * sync and pumps the main looper until its callback fires. The tests then read the result back
 * through the Realm repositories. The download tests install a fresh WorkManager, enqueue
 * VideoDownloadWorker, and poll until every exercise's local update matches its latest update or
 * the work finishes.
 */
package app.data.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import androidx.work.Configuration;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import app.data.repository.Repositories;
import app.model.LoopPhase;
import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.workout.dto.ExerciseVideoDto;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;

import fr.ralvonix.qoach.worker.VideoDownloadWorker;

import io.realm.Realm;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The catalog sync and the video download, run as Home starts them, against a catalog the test writes. */
@RunWith(RobolectricTestRunner.class)
public class CatalogSyncTest {
    /**
     * JUnit makes a fresh folder for each test and deletes it afterwards, so each test starts with
     * no db.json and an empty storage folder.
     */
    @Rule
    public TemporaryFolder remote = new TemporaryFolder();

    /**
     * The Robolectric application, used for WorkManager, the connectivity service and the files
     * directory that playback reads.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Runs after the rule has created the folder, and before any test calls writeCatalog or sync.
     */
    @Before
    public void pointTheStandInsAtTheTestCatalog() throws Exception {
        // db.json need not exist yet: writeCatalog later writes to this same path, so the property
        // and the file always agree.
        System.setProperty(FirebaseDatabase.FILE_PROPERTY, new File(remote.getRoot(), "db.json").getPath());
        // newFolder creates the directory now; the download test reads this property back to place
        // its clips under a "videos" subfolder.
        System.setProperty(FirebaseStorage.DIR_PROPERTY, remote.newFolder("storage").getPath());
    }

    /**
     * The properties are JVM-wide, so they are cleared to keep later tests from reading a path
     * whose folder the rule has already deleted.
     */
    @After
    public void restoreTheDefaults() {
        System.clearProperty(FirebaseDatabase.FILE_PROPERTY);
        System.clearProperty(FirebaseStorage.DIR_PROPERTY);
    }

    @Test
    public void syncStoresTheCatalogAndDeletesExercisesItNoLongerLists() throws Exception {
        // An exercise that the catalog never lists, stored before the sync so the sync has
        // something to delete.
        ExerciseVideoDto dropped = new ExerciseVideoDto();
        dropped.id = "dropped";
        Realm realm = Realm.getDefaultInstance();
        // Only the id is set; insertOrUpdate writes it inside a transaction, as Realm requires for
        // any write.
        realm.executeTransaction(r -> r.insertOrUpdate(dropped.toRealmObject()));
        realm.close();

        // full_body gets latest_update 100, the same value core always has.
        writeCatalog(100, "Full body", "Core");
        sync();

        realm = Realm.getDefaultInstance();
        List<Program> programs = Repositories.programRepository(realm).getAllPrograms();
        // Programs come back in the catalog's index order (full_body 0, core 1), with the JSON ids
        // kept as they are.
        assertEquals(Arrays.asList("full_body", "core"), ids(programs));
        Program fullBody = programs.get(0);
        assertEquals("Full body", fullBody.getName());
        // 30 and 10 come from programs_content's exercise_duration and rest_duration for
        // full_body.
        assertEquals(30, fullBody.getExerciseDuration());
        assertEquals(10, fullBody.getRestDuration());
        assertFalse(fullBody.getPremium());
        // core is the catalog's only premium program.
        assertTrue(programs.get(1).getPremium());
        List<String> steps = new ArrayList<>();
        for (ProgramExercise step : fullBody.getExercises()) {
            // Each step is flattened to order:exercise:side. 'jumping_jacks' has no suffix and
            // gets side 0, 'squats,left' gets 1 and 'squats,right' gets 2, which gives the
            // expected list.
            steps.add(step.getOrder() + ":" + step.getExercise().getId() + ":" + step.getSide());
        }
        // "unknown" is not a stored exercise: skipped, but it uses up its index
        assertEquals(Arrays.asList("0:jumping_jacks:0", "1:squats:1", "3:squats:2"), steps);
        // Name "Squats" is read from exercises_content's English entry, and 2000 from
        // video_loop_duration.
        Exercise squats = Repositories.exerciseRepository(realm).getExerciseById("squats");
        assertEquals("Squats", squats.getName());
        assertEquals(2000, squats.getVideoLoopDuration());
        // Gone because the catalog's exercises array lists only jumping_jacks and squats.
        assertNull(Repositories.exerciseRepository(realm).getExerciseById("dropped"));
        realm.close();
    }

    @Test
    public void aRaisedLatestUpdateRefetchesOnlyThatProgram() throws Exception {
        // First sync stores both programs, each at latest_update 100.
        writeCatalog(100, "Full body", "Core");
        sync();
        // Only full_body's latest_update rises, to 200. Core's content changes, but its update
        // stays at 100.
        writeCatalog(200, "Full body v2", "Core v2");
        sync();

        Realm realm = Realm.getDefaultInstance();
        assertEquals("Full body v2", Repositories.programRepository(realm).getProgramById("full_body").getName());
        // Core keeps its first name, so its changed content was not fetched again; full_body's
        // was.
        assertEquals("Core", Repositories.programRepository(realm).getProgramById("core").getName());
        realm.close();
    }

    @Test
    public void theWorkerDownloadsTheListedVideosWherePlaybackFindsThem() throws Exception {
        File storage = new File(System.getProperty(FirebaseStorage.DIR_PROPERTY), "videos");
        storage.mkdirs();
        for (String clip : new String[]{"squats_0", "squats_1", "squats_2", "jumping_jacks_0", "jumping_jacks_1", "jumping_jacks_2"}) {
            // Each clip's bytes are its own name, so the test can tell which source file landed
            // under which local name.
            Files.write(new File(storage, clip + ".mp4").toPath(), clip.getBytes(StandardCharsets.UTF_8));
        }
        writeCatalog(100, "Full body", "Core");
        sync();

        startDownload();
        // Done once every stored exercise's local update equals its latest update, which is how
        // the test detects a completed download.
        await(() -> {
            Realm realm = Realm.getDefaultInstance();
            boolean done = true;
            for (Exercise exercise : Repositories.exerciseRepository(realm).getAllExercises()) {
                done &= exercise.getLocalUpdate() == exercise.getLatestUpdate();
            }
            realm.close();
            return done;
        });

        VideoFileHelper.VideoFileHelperCompanion videos = VideoFileHelper.Companion;
        File dir = new File(context.getFilesDir(), "video");
        // Clip index 0 is served for START, 1 for LOOP and 2 for END, each as
        // exercise_<id>_<n>_light.mp4 under filesDir/video.
        assertEquals(Uri.fromFile(new File(dir, "exercise_squats_0_light.mp4")), videos.getExerciseVideoUri(context, "squats", LoopPhase.START, 1, 0));
        assertEquals(Uri.fromFile(new File(dir, "exercise_squats_1_light.mp4")), videos.getExerciseVideoUri(context, "squats", LoopPhase.LOOP, 1, 0));
        assertEquals(Uri.fromFile(new File(dir, "exercise_squats_2_light.mp4")), videos.getExerciseVideoUri(context, "squats", LoopPhase.END, 1, 0));
        // The END file holds "squats_2", so it was copied from squats_2.mp4 and not from another
        // clip.
        assertEquals("squats_2", new String(Files.readAllBytes(new File(dir, "exercise_squats_2_light.mp4").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void aClipLessExerciseCountsAsDownloaded_andAFailedDownloadEndsTheRun() throws Exception {
        // Storage holds no clip, so squats' downloads fail; jumping jacks lists none.
        writeCatalog(100, "Full body", "Core");
        // Nothing is written to storage in this test, so every squats clip is missing at download
        // time.
        sync();
        Realm realm = Realm.getDefaultInstance();
        // The video list is cleared inside a transaction because a managed Realm list can only
        // change in one.
        realm.executeTransaction(r -> Repositories.exerciseRepository(r).getExerciseById("jumping_jacks").getVideos().clear());
        realm.close();

        // The id is kept so the loop can poll this request's WorkInfo.
        UUID work = startDownload();
        // The main thread, a task at a time: the work starts there and the failure comes back
        // there. Nothing is started again after it, so the thread falls quiet.
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs at most 4000 rounds. The loop stops after 20 idle rounds in a row in which the work
        // is finished; running a task, or finding the work unfinished, resets the count.
        for (int i = 0, quiet = 0; i < 4000 && quiet < 20; i++) {
            if (main.isIdle()) {
                // get() blocks on WorkManager's future for the current WorkInfo.
                quiet = WorkManager.getInstance(context).getWorkInfoById(work).get().getState().isFinished() ? quiet + 1 : 0;
                // Gives background threads time to post their results back to the main looper.
                Thread.sleep(5);
            } else {
                quiet = 0;
                main.runOneTask();
            }
        }
        // Confirms the failure left nothing queued that would restart the work.
        assertTrue(main.isIdle());
        // The finished run leaves no network callback registered with the connectivity service.
        assertTrue(shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkCallbacks().isEmpty());
        realm = Realm.getDefaultInstance();
        Exercise jumpingJacks = Repositories.exerciseRepository(realm).getExerciseById("jumping_jacks");
        // An exercise with no clips is marked up to date even though nothing was downloaded.
        assertEquals(jumpingJacks.getLatestUpdate(), jumpingJacks.getLocalUpdate());
        // Squats' local update stays at 0 because its downloads failed.
        assertEquals(0, Repositories.exerciseRepository(realm).getExerciseById("squats").getLocalUpdate());
        realm.close();
    }

    /** Starts the video download as Home does, on a fresh WorkManager: Robolectric creates no manifest providers, so its initializer doesn't run. */
    private UUID startDownload() {
        Configuration configuration = new Configuration.Builder().build();
        // setDelegate makes WorkManager.getInstance(context) return this new instance, built from
        // a default configuration.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(context, configuration, new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(VideoDownloadWorker.class).addTag("VIDEO_DOWNLOAD_WORKER_TAG").build();
        WorkManager.getInstance(context).enqueue(request);
        // The request id lets callers look up this work's state.
        return request.getId();
    }

    private void sync() {
        AtomicBoolean done = new AtomicBoolean();
        // startSync takes a Kotlin function; the flag is set when it calls back.
        FirebaseDataManager.Companion.startSync(() -> {
            done.set(true);
            // A Kotlin () -> Unit seen from Java must return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        // Pumps the main looper until the callback has run, so the tests read Realm only after the
        // sync has finished.
        await(done::get);
    }

    private static void await(BooleanSupplier condition) {
        // A 20 second deadline, checked before each round.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Runs the main-looper tasks that are due, so callbacks posted from background threads
            // can run and change the condition.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        // One more pass runs whatever the last step posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> ids(List<Program> programs) {
        List<String> ids = new ArrayList<>();
        for (Program program : programs) {
            ids.add(program.getId());
        }
        return ids;
    }

    private void writeCatalog(long fullBodyUpdate, String fullBodyName, String coreName) throws Exception {
        // Written with single quotes for readability, then all swapped for double quotes to make
        // valid JSON. Everything sits under "v1". Only full_body's latest_update and the two
        // program names vary between calls.
        String json = ("{'v1': {"
                + "'exercises': [" + exercise("jumping_jacks") + "," + exercise("squats") + "],"
                + "'exercises_content': {'jumping_jacks': {'name': {'en': 'Jumping jacks'}}, 'squats': {'name': {'en': 'Squats'}}},"
                + "'programs': ["
                + "{'id': 'full_body', 'index': 0, 'premium': false, 'available_soon': false, 'latest_update': " + fullBodyUpdate + "},"
                + "{'id': 'core', 'index': 1, 'premium': true, 'available_soon': false, 'latest_update': 100}],"
                + "'programs_content': {"
                + "'full_body': {'name': {'en': '" + fullBodyName + "'}, 'exercise_duration': 30, 'rest_duration': 10,"
                + " 'exercises': ['jumping_jacks', 'squats,left', 'unknown', 'squats,right']},"
                + "'core': {'name': {'en': '" + coreName + "'}, 'exercise_duration': 40, 'rest_duration': 15, 'exercises': ['squats']}}"
                + "}}").replace('\'', '"');
        // Overwrites the file that FILE_PROPERTY names, so a second call replaces the whole
        // catalog.
        Files.write(new File(remote.getRoot(), "db.json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static String exercise(String id) {
        // Every exercise has latest_update 100, one loop video, a 2000 ms loop and three clips
        // numbered 0 to 2.
        return "{'id': '" + id + "', 'latest_update': 100, 'nb_loop_videos': 1, 'video_loop_duration': 2000,"
                + " 'videos': ['gs://bucket/videos/" + id + "_0.mp4', 'gs://bucket/videos/" + id + "_1.mp4', 'gs://bucket/videos/" + id + "_2.mp4']}";
    }
}
