package app.workout.feedback;

import android.speech.tts.TextToSpeech;

import app.model2.ProgramExercise;

import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import kotlin.collections.CollectionsKt;

/**
 * Announces the upcoming exercise as soon as the speech engine finishes starting, and records
 * whether it started successfully.
 */
public final class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final WorkoutActivity activity;

    public SpeechInitListener(WorkoutActivity workoutActivity) {
        this.activity = workoutActivity;
    }

    @Override // android.speech.tts.TextToSpeech.OnInitListener
    public final void onInit(int i) {
        // 0 is TextToSpeech.SUCCESS
        this.activity.setTtsInitialized(i == TextToSpeech.SUCCESS);
        // This runs whatever the init status was. Only a non-null result from firstOrNull is passed to
        // speak.
        ProgramExercise programExercise = CollectionsKt.firstOrNull(this.activity.exercises);
        if (programExercise != null) {
            this.activity.speak(programExercise.getNextUpSpeech(this.activity));
        }
    }
}
