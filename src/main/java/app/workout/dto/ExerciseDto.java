/*
 * Holds the translated text and descriptive strings of an exercise and copies the text onto an
 * existing Exercise through updateRealmObject. Each TranslatedText is resolved to the device
 * language by its getValue. A null TranslatedText or a null translation is stored as an empty
 * string. Only name, description and advice reach the Exercise; level, muscles and type stay on
 * the DTO and appear only in toString's JSON.
 */
package app.workout.dto;

import com.google.gson.Gson;

import app.model2.Exercise;

public final class ExerciseDto {
    public TranslatedText name = new TranslatedText();
    public TranslatedText description = new TranslatedText();
    public TranslatedText advice = new TranslatedText();
    public String level;
    public String muscles;
    public String type;

    public ExerciseDto() {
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

    public final TranslatedText getAdvice() {
        return this.advice;
    }

    public final void setAdvice(TranslatedText advice) {
        this.advice = advice;
    }

    public final String getType() {
        return this.type;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final String getLevel() {
        return this.level;
    }

    public final void setLevel(String level) {
        this.level = level;
    }

    public final String getMuscles() {
        return this.muscles;
    }

    public final void setMuscles(String muscles) {
        this.muscles = muscles;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    /**
     * Resolves each text in a fixed order and writes it with the matching Exercise setter,
     * treating a missing TranslatedText and a null translation alike.
     */
    public final void updateRealmObject(Exercise exercise) {
        TranslatedText name = this.name;
        String empty = "";
        String nameValue = name != null ? name.getValue() : null;
        if (nameValue == null) {
            nameValue = empty;
        }
        exercise.setName(nameValue);
        TranslatedText description = this.description;
        String descriptionValue = description != null ? description.getValue() : null;
        if (descriptionValue == null) {
            descriptionValue = empty;
        }
        exercise.setDescription(descriptionValue);
        TranslatedText advice = this.advice;
        String adviceValue = advice != null ? advice.getValue() : null;
        // The shared empty variable is overwritten only in this last step, so the advice block
        // must stay after name and description; moved earlier, a present advice text would become
        // their fallback instead of the empty string.
        if (adviceValue != null) {
            empty = adviceValue;
        }
        exercise.setAdvice(empty);
    }
}
