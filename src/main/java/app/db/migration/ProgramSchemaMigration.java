package app.db.migration;

import app.data.e0;
import app.data.i;
import app.data.j;
import app.data.j0;
import app.data.k;
import app.data.l0;

public final class ProgramSchemaMigration implements e0 {
  @Override
  public void a(i r, long oldVersion, long newVersion) {
    l0 schema = r.p;
    // Only an old version of 1 triggers changes; any other value leaves the schema as it is, and
    // newVersion is never read.
    if (oldVersion == 1) {
      j0 programObjectSchema = schema.b("Program");
      // A null lookup skips these field calls, but the Program row loop below still runs.
      if (programObjectSchema != null) {
        programObjectSchema.a("name", String.class).h("name", true);
        programObjectSchema.a("description", String.class).h("description", true);
        programObjectSchema.a("image", String.class).h("image", true);
        programObjectSchema.a("index", int.class);
        programObjectSchema.a("enabled", boolean.class);
        programObjectSchema.a("premium", boolean.class);
        programObjectSchema.a("availableSoon", boolean.class);
        programObjectSchema.a("freeTrial", long.class);
        programObjectSchema.a("latestUpdate", long.class);
        programObjectSchema.a("level", int.class);
      }
      // Every Program row is given -1 for "latestUpdate", whatever value it held before.
      for (j program : r.p("Program").b()) {
        program.y0("latestUpdate", -1);
      }

      j0 exerciseObjectSchema = schema.b("Exercise");
      if (exerciseObjectSchema != null) {
        exerciseObjectSchema.a("name", String.class).h("name", true);
        exerciseObjectSchema.a("description", String.class).h("description", true);
        exerciseObjectSchema.a("advice", String.class).h("advice", true);
        exerciseObjectSchema.a("image", String.class).h("image", true);
        exerciseObjectSchema.a("videoStartDuration", int.class);
        exerciseObjectSchema.a("videoLoopDuration", int.class);
        exerciseObjectSchema.a("videoEndDuration", int.class);
        exerciseObjectSchema.a("videoTotalDuration", int.class);
        exerciseObjectSchema.a("nbLoopVideos", int.class);
        exerciseObjectSchema.a("enabled", boolean.class);
        exerciseObjectSchema.a("localUpdate", long.class);
        exerciseObjectSchema.a("latestUpdate", long.class);
        exerciseObjectSchema.b("videos", String.class);
      }
      for (j exercise : r.p("Exercise").b()) {
        exercise.y0("latestUpdate", -1);
      }

      // Delete all ProgramExercise objects before its schema changes
      r.p("ProgramExercise").b().c();

      j0 programExerciseObjectSchema = schema.b("ProgramExercise");
      if (programExerciseObjectSchema != null) {
        // No ProgramExercise rows remain at this point, so no existing row needs an "id" value for
        // the PRIMARY_KEY.
        programExerciseObjectSchema.a("id", String.class, k.PRIMARY_KEY).h("id", true);
        programExerciseObjectSchema.a("orientation", int.class).h("orientation", false);
      }
    }
  }
}
