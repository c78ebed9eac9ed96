/*
 * Holds a program's translated text, difficulty level, muscles, exercise list and durations.
 * Firebase PropertyName annotations map the snake_case duration keys. updateRealmObject writes
 * name, description, durations and level onto an existing Program, such as one built by
 * ProgramSummaryDto.toRealmObject; muscles and the exercises list are not copied. Text is resolved
 * to the device language by TranslatedText.getValue.
 */
package app.workout.dto;

import java.util.ArrayList;

import com.google.firebase.database.PropertyName;
import com.google.gson.Gson;

import app.model.Difficulty;
import app.model2.Program;

public final class ProgramDto {
    public TranslatedText name = new TranslatedText();

    public TranslatedText description = new TranslatedText();

    /**
     * Defaults to the beginner difficulty's level number, the same value updateRealmObject uses
     * when level is null.
     */
    public Integer level = Difficulty.BEGINNER.getLevel();

    public String muscles = "";

    public ArrayList<String> exercises = new ArrayList<>();

    /**
     * These 0 defaults differ from updateRealmObject's null fallbacks of 30 and 10. A DTO that
     * keeps its initial values gives a Program with exercise and rest durations of 0, while
     * explicit nulls give 30 and 10.
     */
    public Integer exerciseDuration = 0;

    public Integer restDuration = 0;

    public ProgramDto() {
    }

    public final TranslatedText getName() {
        return this.name;
    }

    public final void setName(TranslatedText name) {
        this.name = name;
    }

    public final TranslatedText getDescription() {
        return this.description;
    }

    public final void setDescription(TranslatedText description) {
        this.description = description;
    }

    public final Integer getLevel() {
        return this.level;
    }

    public final void setLevel(Integer level) {
        this.level = level;
    }

    public final String getMuscles() {
        return this.muscles;
    }

    public final void setMuscles(String muscles) {
        this.muscles = muscles;
    }

    public final ArrayList<String> getExercises() {
        return this.exercises;
    }

    public final void setExercises(ArrayList<String> exercises) {
        this.exercises = exercises;
    }

    @PropertyName("exercise_duration")
    public final Integer getExerciseDuration() {
        return this.exerciseDuration;
    }

    @PropertyName("exercise_duration")
    public final void setExerciseDuration(Integer exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
    }

    @PropertyName("rest_duration")
    public final Integer getRestDuration() {
        return this.restDuration;
    }

    @PropertyName("rest_duration")
    public final void setRestDuration(Integer restDuration) {
        this.restDuration = restDuration;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Writes through the Program setters in the order name, description, exercise duration, rest
     * duration, level. A null TranslatedText and a null translation both become an empty string.
     */
    public final void updateRealmObject(Program program) {
        TranslatedText name = this.name;
        String empty = "";
        String nameValue = name != null ? name.getValue() : null;
        if (nameValue == null) {
            nameValue = empty;
        }
        program.setName(nameValue);
        TranslatedText description = this.description;
        String descriptionValue = description != null ? description.getValue() : null;
        if (descriptionValue == null) {
            descriptionValue = empty;
        }
        program.setDescription(descriptionValue);
        Integer exerciseDuration = this.exerciseDuration;
        program.setExerciseDuration(exerciseDuration != null ? exerciseDuration.intValue() : 30);
        Integer restDuration = this.restDuration;
        program.setRestDuration(restDuration != null ? restDuration.intValue() : 10);
        Integer level = this.level;
        program.setLevel(level != null ? level.intValue() : Difficulty.BEGINNER.getLevel());
    }
}
