package app.workout.feedback;

import android.speech.tts.TextToSpeech;

import app.model2.ProgramExercise;

import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import y.l.g_2;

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
        this.activity.textToSpeechReady = i == 0;
        // This runs whatever the init status was. Only a non-null result from g_2.i is passed to
        // speak.
        ProgramExercise programExercise = g_2.i(this.activity.programExercises);
        if (programExercise != null) {
            this.activity.speak(programExercise.getNextUpSpeech(this.activity));
        }
    }
}
