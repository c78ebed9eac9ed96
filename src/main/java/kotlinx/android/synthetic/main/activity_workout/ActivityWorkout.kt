/*
 * Extension properties give any Activity typed access to the workout screen's views. Each getter
 * calls findViewById on every read, so nothing is cached and each read searches the view tree
 * again.
 */
package kotlinx.android.synthetic.main.activity_workout

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import fr.ralvonix.qoach.R
import fr.ralvonix.qoach.util.ui.CharacterPlayerView
import fr.ralvonix.qoach.util.ui.StatisticView
import fr.ralvonix.qoach.util.ui.WorkoutControlsView

// The views of layout activity_workout that WorkoutActivity uses, found by id.

val Activity.workoutToolbar: Toolbar get() = findViewById(R.id.workoutToolbar)
/**
 * Unlike the statistics screen's getters, these carry no !!, and the element type is inferred from
 * the declared property type.
 */
val Activity.workoutTitle: TextView get() = findViewById(R.id.workoutTitle)
val Activity.workoutSubtitle: TextView get() = findViewById(R.id.workoutSubtitle)
val Activity.workoutNextUp: TextView get() = findViewById(R.id.workoutNextUp)
val Activity.workoutNextExercise: TextView get() = findViewById(R.id.workoutNextExercise)
val Activity.workoutAudio: ImageView get() = findViewById(R.id.workoutAudio)
val Activity.workoutExerciseHelp: ImageView get() = findViewById(R.id.workoutExerciseHelp)
val Activity.workoutPlayerView: CharacterPlayerView get() = findViewById(R.id.workoutPlayerView)
val Activity.workoutControlsView: WorkoutControlsView get() = findViewById(R.id.workoutControlsView)
/**
 * workoutEndBottomView, workoutRestart and workoutDone are plain View, so only View members are
 * reachable without a cast.
 */
val Activity.workoutEndBottomView: View get() = findViewById(R.id.workoutEndBottomView)
val Activity.workoutStat1: StatisticView get() = findViewById(R.id.workoutStat1)
val Activity.workoutStat2: StatisticView get() = findViewById(R.id.workoutStat2)
val Activity.workoutRestart: View get() = findViewById(R.id.workoutRestart)
val Activity.workoutDone: View get() = findViewById(R.id.workoutDone)
