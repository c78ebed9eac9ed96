/*
 * Handles the control buttons of a WorkoutActivity by action code: 0 prepares the ready screen, 1
 * moves the session to STOPPED, 2 toggles sound, and 3 halts playback and opens the current
 * exercise's details for a result. Sound is kept on the activity and also saved under the same
 * preference key that SettingsToggleAction writes.
 */
package unnamed;

import android.os.CountDownTimer;
import android.view.View;

import fr.ralvonix.qoach.util.ui.CharacterPlayerView;
import fr.ralvonix.qoach.util.ui.WorkoutControlsView;
import fr.ralvonix.qoach.view.exercise.activity.ExerciseDetailsActivity;
import fr.ralvonix.qoach.view.workout.activity.WorkoutActivity;

import app.ResourceIds;
import app.model.SessionState;
import app.model2.Exercise;

public final class WorkoutControlClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public WorkoutControlClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        if (i == 0) {
            WorkoutActivity.prepareReadyUi((WorkoutActivity) this.target);
        } else if (i == 1) {
            WorkoutActivity.applyState((WorkoutActivity) this.target, SessionState.STOPPED);
        } else if (i == 2) {
            WorkoutActivity workoutActivity = (WorkoutActivity) this.target;
            // The flag is flipped, saved, then pushed to the audio player and the icon, so all
            // four agree after each tap.
            workoutActivity.audioEnabled = !workoutActivity.audioEnabled;
            workoutActivity.getPrefs().edit().putBoolean("sp_audio_enabled", workoutActivity.audioEnabled).apply();
            WorkoutActivity.getAudioPlayer(workoutActivity).setVolume(workoutActivity.audioEnabled);
            ((WorkoutActivity) this.target).updateAudioIcon();
        } else if (i == 3) {
            WorkoutActivity workoutActivity2 = (WorkoutActivity) this.target;
            // Flags the pending result first, then pauses the character animation, the audio and
            // any running countdown before the details screen opens.
            workoutActivity2.awaitingActivityResult = true;
            ((CharacterPlayerView) workoutActivity2.findCachedView(ResourceIds.workoutPlayerView)).pause();
            WorkoutActivity.getAudioPlayer((WorkoutActivity) this.target).player.setPlayWhenReady(false);
            CountDownTimer timer = ((WorkoutControlsView) ((WorkoutActivity) this.target).findCachedView(ResourceIds.workoutControlsView)).timer;
            // The countdown may not exist yet, hence the null check.
            if (timer != null) {
                timer.cancel();
            }
            WorkoutActivity workoutActivity3 = (WorkoutActivity) this.target;
            Exercise exercise = workoutActivity3.exercises.get(workoutActivity3.currentIndex).getExercise();
            // A missing exercise or id is sent as an empty string.
            String str = "";
            if (exercise != null) {
                String id = exercise.getId();
                if (id != null) {
                    str = id;
                }
            }
            // Request code 100 identifies this launch when the details screen returns its result.
            workoutActivity3.startActivityForResult(ExerciseDetailsActivity.createIntent(workoutActivity3, str), 100);
        } else {
            throw null;
        }
    }
}
