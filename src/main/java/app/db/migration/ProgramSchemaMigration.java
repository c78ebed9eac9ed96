/*
 * Upgrades a Realm database from schema version 1 by adding fields to the Program and Exercise
 * classes and reshaping ProgramExercise. Fields are added to a class only if it exists in the
 * schema, and existing rows are then adjusted through dynamic queries. ProgramExercise rows are
 * deleted before its primary key is added.
 */
package app.db.migration;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

public final class ProgramSchemaMigration implements RealmMigration {
  @Override
  public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
    RealmSchema schema = realm.getSchema();
    // Only a database at version 1 is changed. newVersion is not read, and any other oldVersion is
    // left untouched.
    if (oldVersion == 1) {
      RealmObjectSchema programObjectSchema = schema.get("Program");
      if (programObjectSchema != null) {
        // A String field is nullable unless setRequired is called, so name, description and image
        // become non-null. The primitive fields after them cannot be null by their type.
        programObjectSchema.addField("name", String.class).setRequired("name", true);
        programObjectSchema.addField("description", String.class).setRequired("description", true);
        programObjectSchema.addField("image", String.class).setRequired("image", true);
        programObjectSchema.addField("index", int.class);
        programObjectSchema.addField("enabled", boolean.class);
        programObjectSchema.addField("premium", boolean.class);
        programObjectSchema.addField("availableSoon", boolean.class);
        programObjectSchema.addField("freeTrial", long.class);
        programObjectSchema.addField("latestUpdate", long.class);
        programObjectSchema.addField("level", int.class);
      }
      for (DynamicRealmObject program : realm.where("Program").findAll()) {
        // This runs after the field is added, so every existing program holds latestUpdate -1
        // instead of the value a new long field starts with.
        program.setLong("latestUpdate", -1);
      }

      RealmObjectSchema exerciseObjectSchema = schema.get("Exercise");
      if (exerciseObjectSchema != null) {
        exerciseObjectSchema.addField("name", String.class).setRequired("name", true);
        exerciseObjectSchema.addField("description", String.class).setRequired("description", true);
        exerciseObjectSchema.addField("advice", String.class).setRequired("advice", true);
        exerciseObjectSchema.addField("image", String.class).setRequired("image", true);
        exerciseObjectSchema.addField("videoStartDuration", int.class);
        exerciseObjectSchema.addField("videoLoopDuration", int.class);
        exerciseObjectSchema.addField("videoEndDuration", int.class);
        exerciseObjectSchema.addField("videoTotalDuration", int.class);
        exerciseObjectSchema.addField("nbLoopVideos", int.class);
        exerciseObjectSchema.addField("enabled", boolean.class);
        exerciseObjectSchema.addField("localUpdate", long.class);
        exerciseObjectSchema.addField("latestUpdate", long.class);
        exerciseObjectSchema.addRealmListField("videos", String.class);
      }
      for (DynamicRealmObject exercise : realm.where("Exercise").findAll()) {
        // As with Program, existing exercises get latestUpdate -1.
        exercise.setLong("latestUpdate", -1);
      }

      // Delete all ProgramExercise objects before its schema changes
      realm.where("ProgramExercise").findAll().deleteAllFromRealm();

      RealmObjectSchema programExerciseObjectSchema = schema.get("ProgramExercise");
      if (programExerciseObjectSchema != null) {
        // A primary key must be unique across rows. The table was emptied above, so no existing
        // row needs an id.
        programExerciseObjectSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY).setRequired("id", true);
        // setRequired false makes the int field nullable, so orientation can hold no value.
        programExerciseObjectSchema.addField("orientation", int.class).setRequired("orientation", false);
      }
    }
  }
}
