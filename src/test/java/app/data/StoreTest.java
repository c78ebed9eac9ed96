/*
 * Robolectric tests of the Realm store reached through Repositories and ItemViewModel. They cover
 * program order, lookup of workouts by day, persistence across close and reopen, deletion of a
 * program's exercise links, the detached copies ItemViewModel publishes, and migration of a
 * version-one file. start gives each test the default Realm, and stop closes whatever instance
 * realm holds at the end.
 */
package app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import app.data.repository.ProgramRepository;
import app.data.repository.Repositories;
import app.data.repository.WorkoutRepository;
import app.model2.Exercise;
import app.model2.Program;
import app.model2.ProgramExercise;
import app.model2.Workout;
import app.viewmodel.ItemViewModel;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private Application app;
    /**
     * Reassigned by tests that close and reopen the store, so stop closes the latest instance.
     */
    private Realm realm;

    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        realm = open();
    }

    @After
    public void stop() {
        // Skips a second close when a test left the instance closed.
        if (!realm.isClosed()) {
            realm.close();
        }
    }

    /** The store as the app's start configured it. */
    private Realm open() {
        return Realm.getDefaultInstance();
    }

    /**
     * Returns an unmanaged Program; id is the key that insertOrUpdate and getProgramById match on.
     */
    private static Program program(String id, int index, boolean enabled) {
        Program program = new Program();
        program.setId(id);
        program.setIndex(index);
        program.setEnabled(enabled);
        return program;
    }

    private void savePrograms() {
        // The programs are saved out of index order (2, 1, 0), so a sorted read differs from
        // insertion order; by index the ids come back as a, off, b.
        realm.executeTransaction(r -> {
            r.insertOrUpdate(program("b", 2, true));
            r.insertOrUpdate(program("off", 1, false));
            r.insertOrUpdate(program("a", 0, true));
        });
    }

    private static List<String> ids(List<Program> programs) {
        List<String> ids = new ArrayList<>();
        for (Program program : programs) {
            ids.add(program.getId());
        }
        return ids;
    }

    @Test
    public void programsComeBackSortedByIndex() {
        savePrograms();
        ProgramRepository repository = Repositories.programRepository(realm);
        // The disabled program is included, and a lookup that differs only in case finds nothing.
        assertEquals(List.of("a", "off", "b"), ids(repository.getAllPrograms()));
        assertNull(repository.getProgramById("A"));
    }

    @Test
    public void workoutIsFoundByItsDay() {
        Program program = program("p", 0, true);
        WorkoutRepository dao = Repositories.workoutDao(realm);
        dao.realmDb.beginTransaction();
        // copyToRealm needs the transaction begun just before; the program is copied in together
        // with the first workout.
        Workout first = dao.realmDb.copyToRealm(new Workout(null, program, 30, 10, 300, new Date(), "2026-12-15", 2026, 11, 15, 42, 1));
        // the stored program is linked as it is; a second unmanaged copy of it would clash on its id
        dao.realmDb.copyToRealm(new Workout(null, first.program, 30, 10, 120, new Date(), "2026-12-16", 2026, 11, 16, 7, 1));
        dao.realmDb.commitTransaction();

        // The day field is matched as an exact string, so only the first workout comes back, with
        // its duration of 300 and 42 calories.
        RealmResults<Workout> day = dao.realmDb.where(Workout.class).equalTo("workoutDay", "2026-12-15").findAll();
        assertEquals(1, day.size());
        assertEquals(300, day.get(0).getDuration());
        assertEquals(42, day.get(0).getCalories());
        assertEquals(15, day.get(0).getDayOfMonth());
        assertEquals("p", day.get(0).program.getId());
        // both workouts link the one stored program
        assertEquals(1, realm.where(Program.class).count());
    }

    @Test
    public void dataWrittenBeforeARestartIsThereAfterIt() {
        // An exercise with a video list is linked to the program through one ProgramExercise, and
        // copyToRealmOrUpdate stores the whole graph starting from the program.
        Exercise exercise = new Exercise();
        exercise.setId("squat");
        exercise.setNbLoopVideos(3);
        exercise.getVideos().add("squat_1.mp4");
        Program program = program("p", 4, true);
        ProgramExercise link = new ProgramExercise("p_squat_0", exercise, 2, true, 0, 0);
        program.getExercises().add(link);
        realm.executeTransaction(r -> r.copyToRealmOrUpdate(program));
        // Closing realm before open makes the next read come from the stored file.
        realm.close();

        realm = open();
        Program stored = Repositories.programRepository(realm).getProgramById("p");
        assertEquals(4, stored.getIndex());
        assertEquals(1, stored.getExercises().size());
        Exercise storedExercise = stored.getExercises().get(0).getExercise();
        assertEquals(3, storedExercise.getNbLoopVideos());
        assertEquals(List.of("squat_1.mp4"), storedExercise.getVideos());
        assertEquals(Integer.valueOf(2), stored.getExercises().get(0).getSide());
        // == checks that the exercise repository returns the very object reached through the
        // program's list, not merely an equal one.
        assertTrue(Repositories.exerciseRepository(realm).getExerciseById("squat") == storedExercise);
    }

    @Test
    public void deletingAProgramsExercisesEmptiesItsList() {
        Program program = program("p", 0, true);
        // A link with no exercise and no side is enough to create a ProgramExercise row.
        program.getExercises().add(new ProgramExercise("p_e_0", null, null, true, 0, 2));
        realm.executeTransaction(r -> r.insertOrUpdate(program));
        Program stored = Repositories.programRepository(realm).getProgramById("p");
        // deleteAllFromRealm removes the rows from the store as well as from the list, so the
        // table count also drops to 0.
        realm.executeTransaction(r -> stored.getExercises().deleteAllFromRealm());
        assertEquals(0, realm.where(ProgramExercise.class).count());
        assertEquals(0, stored.getExercises().size());
    }

    @Test
    public void itemViewModelPublishesDetachedProgramsAndFollowsChanges() {
        savePrograms();
        ItemViewModel viewModel = new ItemViewModel(app);
        // copyResults reads the programs before the async query has been delivered
        assertEquals(List.of("a", "b"), ids(ItemViewModel.copyResults(viewModel, false, 1)));
        // Differs from the call above only in its last argument and keeps the disabled program, so
        // the two expected lists are a, b and a, off, b.
        assertEquals(List.of("a", "off", "b"), ids(viewModel.copyResults(viewModel, false, 0)));
        // Idling the main looper delivers the async query, which fills liveItems.
        shadowOf(Looper.getMainLooper()).idle();
        List<Program> items = viewModel.liveItems.getValue();
        assertEquals(List.of("a", "off", "b"), ids(items));
        // The published programs are detached copies, not managed objects.
        assertFalse(Program.isManaged(items.get(0)));

        Exercise exercise = new Exercise();
        exercise.setId("squat");
        // Moving a from index 0 to 9 puts it after b (2), so once the change is delivered the
        // order is off, b, a.
        realm.executeTransaction(r -> {
            Program a = Repositories.programRepository(r).getProgramById("a");
            a.setIndex(9);
            a.getExercises().add(new ProgramExercise("a_squat_0", exercise, 0, true, 0, 0));
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("off", "b", "a"), ids(viewModel.liveItems.getValue()));
        Program found = viewModel.findById("a");
        assertEquals(9, found.getIndex());
        assertEquals("squat", found.getExercises().get(0).getExercise().getId());
        // Exercises nested in a published program are detached as well.
        assertFalse(Program.isManaged(found.getExercises().get(0).getExercise()));
    }

    @Test
    public void aVersionOneStoreIsMigratedWhenTheAppOpensIt() throws Exception {
        // The path is read while the instance is open, and the instance is closed before its file
        // is overwritten.
        File file = new File(realm.getPath());
        realm.close();
        // A version-one store holding a Program with an id, an exerciseDuration of 45 and an
        // exercise list, one Exercise, and one ProgramExercise that links to it.
        String v1 = "{\"schemaVersion\":1,\"tables\":{"
                + "\"Program\":{\"fields\":{\"id\":\"String\",\"exerciseDuration\":\"int\",\"exercises\":\"list:ProgramExercise\"},"
                + "\"primaryKey\":\"id\",\"rows\":[{\"id\":\"p1\",\"exerciseDuration\":45,\"exercises\":[\"x\"]}]},"
                + "\"Exercise\":{\"fields\":{\"id\":\"String\"},\"primaryKey\":\"id\",\"rows\":[{\"id\":\"e1\"}]},"
                + "\"ProgramExercise\":{\"fields\":{\"exercise\":\"link:Exercise\",\"order\":\"int\"},"
                + "\"rows\":[{\"exercise\":\"e1\",\"order\":0}]}}}";
        Files.write(file.toPath(), v1.getBytes(StandardCharsets.UTF_8));

        realm = open();
        // Opening the file migrates it to version 2. latestUpdate, which the version-one file
        // lacks, reads -1 on both the program and the exercise. exerciseDuration keeps 45, and
        // both the ProgramExercise rows and the program's list end up empty.
        assertEquals(2, realm.getVersion());
        Program program = Repositories.programRepository(realm).getProgramById("p1");
        assertEquals(-1, program.getLatestUpdate());
        assertEquals(45, program.getExerciseDuration());
        assertEquals("", program.getName());
        assertTrue(program.getExercises().isEmpty());
        assertEquals(0, realm.where(ProgramExercise.class).count());
        assertEquals(-1, Repositories.exerciseRepository(realm).getExerciseById("e1").getLatestUpdate());
    }
}
