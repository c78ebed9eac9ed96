/*
 * Runs a guided, timed workout screen for one program. It keeps only the program's exercises that
 * are enabled and ticked, then steps through READY, EXERCISE, REST and DONE, driven by the control
 * timer or the Next button. Each step queues cue sounds on the audio player, waits for the running
 * video clip to end, builds a new video playlist, updates the titles and starts the next
 * countdown. The fields state, currentIndex and skipRequested are shared by these steps. At DONE a
 * Workout record is stored and a review prompt may follow. Leaving, pausing or pressing back opens
 * a stop dialog that freezes video, audio and timer.
 */
package fr.ralvonix.qoach.view.workout.activity

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.SilenceMediaSource
import com.google.android.play.core.review.ReviewManagerFactory
import fr.ralvonix.qoach.R
import fr.ralvonix.qoach.broadcast.ReminderBroadcastReceiver
import app.audio.SoundPlayer
import app.audio.PrefsProvider
import app.billing.BaseActivity
import app.billing.BottomDialogInitializer
import app.billing.CustomAlertDialog
import app.data.firebase.ReminderScheduler
import app.data.firebase.VideoFileHelper
import app.workout.feedback.ReviewFlowLauncher
import app.workout.feedback.SpeechInitListener
import app.data.repository.workoutDao
import app.model2.Program
import app.model2.ProgramExercise
import app.model2.ProgramExerciseSortComparator
import app.model2.Workout
import app.model.stats.Statistic
import app.model.ClipType
import app.model.GradientPreset
import app.model.SessionState
import app.model.LoopPhase
import app.model.Weight
import app.model.RestClip
import fr.ralvonix.qoach.util.TimeUtils
import fr.ralvonix.qoach.util.createDataSourceFactory
import fr.ralvonix.qoach.util.ui.dpToPx
import fr.ralvonix.qoach.util.ui.fadeIn
import fr.ralvonix.qoach.util.ui.fadeOut
import fr.ralvonix.qoach.util.ui.slideDown
import fr.ralvonix.qoach.util.ui.slideUp
import fr.ralvonix.qoach.util.ui.millisRemaining
import fr.ralvonix.qoach.util.ui.startTimer
import fr.ralvonix.qoach.view.exercise.activity.ExerciseDetailsActivity
import app.viewmodel.ItemViewModel
import fr.ralvonix.qoach.viewmodel.WorkoutViewModel
import kotlinx.android.synthetic.main.activity_workout.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Screen that owns the workout session; onCreate must finish building the views, durations and
 * SoundPlayer before the first setState call, because every state change uses all of them.
 */
class WorkoutActivity : BaseActivity() {

  /**
   * Static bridges let Java code outside the class call private members with an activity instance.
   */
  companion object {

    /**
     * FLAG_NO_CREATE makes PendingIntent.getBroadcast return a PendingIntent only if one already
     * exists for this request code and intent.
     */
    private const val NOTIFICATION_ID = 10
    const val INTENT_PROGRAM_ID = "INTENT_PROGRAM_ID"

    /**
     * Request code for the exercise help screen; onActivityResult resumes the workout only for
     * this code.
     */
    const val RC_SIGN_IN = 100

    @JvmStatic
    fun createIntent(context: Context, programId: String) =
      Intent(context, WorkoutActivity::class.java)
        .putExtra(INTENT_PROGRAM_ID, programId)

    /**
     * Resets the session to the first exercise in READY state.
     */
    @JvmStatic fun prepareReadyUi(activity: WorkoutActivity) = activity.restartWorkout()
    @JvmStatic fun applyState(activity: WorkoutActivity, state: SessionState) = activity.setState(state)
    @JvmStatic fun advanceState(activity: WorkoutActivity) = activity.advanceState()
    @JvmStatic fun stopWorkout(activity: WorkoutActivity) = activity.showStopDialog()
    @JvmStatic fun completeWorkout(activity: WorkoutActivity) = activity.showWorkoutComplete()
    @JvmStatic fun getAudioPlayer(activity: WorkoutActivity) = activity.workoutAudioPlayer
  }

  private val programViewModel by viewModels<ItemViewModel>()
  private val workoutViewModel by viewModels<WorkoutViewModel>()

  /**
   * Position in exercises of the current or upcoming exercise. During REST it already points to
   * the next exercise, because advanceState increments it when leaving EXERCISE.
   */
  @JvmField var currentIndex: Int = 0
  private var state = SessionState.NOT_READY

  private lateinit var textToSpeech: TextToSpeech
  private lateinit var workoutAudioPlayer: SoundPlayer
  /**
   * Mirrors the sp_audio_enabled preference. It gates both the cue sound volume and speech.
   */
  @JvmField var audioEnabled: Boolean = false
  /**
   * speak stays silent until this is true.
   */
  var ttsInitialized = false
  /**
   * One entry is picked at random as the title of each rest.
   */
  private var restPhrases: List<String> = ArrayList()

  /**
   * Set by the Next button. It ends the wait for the current clip in setState, and it makes the
   * next rest skip the end clip. It is cleared once the new video playlist is built.
   */
  @JvmField var skipRequested: Boolean = false
  /**
   * Stops onPause from opening the stop dialog while the help screen covers this one.
   */
  @JvmField var awaitingActivityResult: Boolean = false
  /**
   * Kept so a new stop dialog, or onDestroy, can dismiss the one already showing.
   */
  private var activeDialog: AlertDialog? = null
  private var program: Program? = null
  /**
   * Enabled and ticked exercises in sorted order; never empty once onCreate gets past its finish
   * check.
   */
  @JvmField var exercises: List<ProgramExercise> = ArrayList()

  /**
   * Milliseconds: 30 s and 10 s by default. They are replaced by preference values and then by the
   * program's own values.
   */
  private var exerciseDuration: Long = 30 * 1000
  private var restDuration: Long = 10 * 1000

  fun findCachedView(id: Int): View? = findViewById(id)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    setContentView(R.layout.activity_workout)

    this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

    // Cancels an already scheduled reminder alarm and reschedules it. This only happens if a
    // matching PendingIntent exists.
    val mgr = getSystemService(ALARM_SERVICE) as? AlarmManager
    val notificationIntent = Intent(this, ReminderBroadcastReceiver::class.java)
    val sender =
      PendingIntent.getBroadcast(this, NOTIFICATION_ID, notificationIntent, PendingIntent.FLAG_NO_CREATE)
    if (sender != null) {
      mgr?.cancel(sender)
      ReminderScheduler.rescheduleReminder(this)
    }

    textToSpeech = TextToSpeech(applicationContext, SpeechInitListener(this))

    // The value read is written back, so the default true is saved on first launch.
    audioEnabled = prefs.getBoolean("sp_audio_enabled", true)
    prefs.edit()
      .putBoolean("sp_audio_enabled", audioEnabled)
      .apply()

    // Preferences store seconds. A stored 45 becomes 45000 ms.
    exerciseDuration = 1000 * prefs.getInt("sp_exercise_duration", 30).toLong()
    restDuration = 1000 * prefs.getInt("sp_rest_duration", 10).toLong()

    // A program found by the intent's id overrides the preference durations, also stored in
    // seconds.
    intent.getStringExtra(INTENT_PROGRAM_ID)?.let { id ->
      programViewModel.findById(id)?.let {
        program = it
        exerciseDuration = 1000 * it.exerciseDuration.toLong()
        restDuration = 1000 * it.restDuration.toLong()
      }
    }
    // Created only after the final exercise duration is known, because SoundPlayer takes it.
    workoutAudioPlayer = SoundPlayer(this, exerciseDuration)
    workoutAudioPlayer.setVolume(audioEnabled)
    restPhrases = listOf(
      getString(R.string.workout_rest),
      getString(R.string.workout_rest_2),
      getString(R.string.workout_rest_3)
    )

    setSupportActionBar(workoutToolbar)
    supportActionBar?.setDisplayHomeAsUpEnabled(false)
    supportActionBar?.title = ""

    // Elvis binds tighter than &&, so an exercise is kept only when it exists, is enabled and
    // isDone is true.
    program?.let {
      exercises = it.exercises
        .filter { programExercise ->
          programExercise.exercise?.enabled ?: false && programExercise.isDone
        }
        .sortedWith(ProgramExerciseSortComparator())
    }
    // With no ticked exercise there is nothing to run.
    if (exercises.isEmpty()) {
      finish()
      return
    }

    // Pauses the video and sets skipRequested before advancing, so setState does not wait for the
    // current clip.
    workoutControlsView.onNextClick = {
      workoutPlayerView.pause()
      skipRequested = true
      advanceState()
    }
    workoutControlsView.onStopClick = {
      showStopDialog()
    }
    workoutRestart.setOnClickListener {
      restartWorkout()
    }
    workoutDone.setOnClickListener {
      finish()
    }
    // Shows the 1-based position, for example "1" of "5" at start.
    workoutSubtitle.text = getString(R.string.workout_exercise_out_of, (currentIndex + 1).toString(), exercises.size.toString())
    workoutPlayerView.exerciseDuration = exerciseDuration
    workoutPlayerView.restDuration = restDuration
    workoutPlayerView.exercises = exercises

    workoutAudio.setOnClickListener {
      audioEnabled = !audioEnabled
      updateAudioIcon()
      workoutAudioPlayer.setVolume(audioEnabled)
      prefs.edit().putBoolean("sp_audio_enabled", audioEnabled).apply()
    }

    // Mirrors onActivityResult, which resumes the video, audio and timer.
    workoutExerciseHelp.setOnClickListener {
      // Paused while the help screen is shown, resumed in onActivityResult
      awaitingActivityResult = true
      workoutPlayerView.pause()
      workoutAudioPlayer.player.playWhenReady = false
      workoutControlsView.timer?.cancel()
      // An exercise without an id is passed as an empty string.
      startActivityForResult(ExerciseDetailsActivity.createIntent(this, exercises.getOrNull(currentIndex)?.exercise?.id ?: ""), RC_SIGN_IN)
    }
    // Called by the player view, presumably once the finish playlist has played out.
    workoutPlayerView.onFinish = {
      showWorkoutComplete()
    }

    updateAudioIcon()
    setState(SessionState.READY)
  }

  /**
   * Restores the controls and next-up views hidden at completion, rewinds to the first exercise
   * and starts the READY countdown again.
   */
  private fun restartWorkout() {
    workoutSubtitle.setTextAppearance(R.style.AppTheme_Text_Title2_Primary_Regular)
    workoutEndBottomView.slideDown(dpToPx(128f))
    workoutStat1.fadeOut()
    workoutStat2.fadeOut()
    workoutExerciseHelp.visibility = View.VISIBLE
    workoutAudio.visibility = View.VISIBLE
    currentIndex = 0
    workoutPlayerView.exercises = exercises
    workoutNextUp.fadeIn()
    workoutNextExercise.fadeIn()
    workoutControlsView.slideUp()
    workoutPlayerView.pause()
    setState(SessionState.READY)
  }

  /**
   * Turns the screen into the summary. The time and calorie statistics are shown only when a
   * program was loaded.
   */
  private fun showWorkoutComplete() {
    workoutTitle.setText(R.string.workout_complete)
    workoutSubtitle.setText(R.string.workout_well_done)
    workoutSubtitle.setTextAppearance(R.style.AppTheme_Text_Title2_Valid_Regular)
    workoutEndBottomView.slideUp()
    workoutEndBottomView.visibility = View.VISIBLE
    workoutExerciseHelp.visibility = View.GONE
    workoutAudio.visibility = View.GONE
    program?.let {
      // Uses the program's durations, not the preference ones. For example, 5 exercises × (10 +
      // 30) gives 200.
      val totalDuration = exercises.size * (it.restDuration + it.exerciseDuration)
      workoutStat1.setStatistic(Statistic(
        getString(R.string.history_total_workout_time),
        TimeUtils.formatDuration(totalDuration, true),
        R.drawable.ic_sports_timer,
        GradientPreset.PRIMARY
      ))
      // A weight of 0 means none is stored, so calories show "-" instead of an estimate.
      val calories = if (PrefsProvider.getPreferences(this).getInt("sp_weight", 0) == 0) {
        "-"
      } else {
        Weight.estimateCalories(this, totalDuration).toString()
      }

      workoutStat2.setStatistic(Statistic(
        getString(R.string.history_calories_burnt),
        calories,
        R.drawable.ic_fire,
        GradientPreset.YELLOW
      ))
      workoutStat1.fadeIn(0f, 500L)
      workoutStat2.fadeIn(0f, 500L)
    }
  }

  /**
   * Transition rules: READY or REST goes to EXERCISE. EXERCISE goes to REST and moves to the next
   * exercise, or goes to DONE after the last one. Any other state goes to DONE. For example, with
   * 3 exercises, finishing index 2 leads to DONE.
   */
  private fun advanceState() {
    // Cancels the running countdown so it cannot fire advanceState a second time.
    workoutControlsView.cancelTimer()
    val newState = when (state) {
      SessionState.READY, SessionState.REST -> SessionState.EXERCISE
      SessionState.EXERCISE ->
        if (currentIndex + 1 < exercises.size) {
          currentIndex++
          SessionState.REST
        } else {
          SessionState.DONE
        }
      else -> SessionState.DONE
    }
    setState(newState)
  }

  /**
   * Stores the new state, queues its cue sounds right away, then hands the video and UI changes to
   * a main-thread coroutine. READY and STOPPED keep whatever audio source is loaded.
   */
  private fun setState(newState: SessionState) {
    state = newState
    workoutControlsView.cancelTimer()
    val audioPlayer = workoutAudioPlayer
    when (state) {
      SessionState.REST -> {
        audioPlayer.player.setMediaSource(audioPlayer.restSound)
        audioPlayer.player.prepare()
      }
      SessionState.EXERCISE -> {
        // Countdown sounds start 5 seconds before the end of the exercise
        val silenceDuration = audioPlayer.exerciseDuration * 1000L - 5000000L
        val playlist = ConcatenatingMediaSource(
          audioPlayer.startSound,
          SilenceMediaSource(silenceDuration),
          ConcatenatingMediaSource(
            audioPlayer.countdownSound,
            audioPlayer.countdownGap,
            audioPlayer.countdownSound,
            audioPlayer.countdownGap
          )
        )
        audioPlayer.player.setMediaSource(playlist)
        audioPlayer.player.prepare()
      }
      SessionState.DONE -> {
        audioPlayer.player.setMediaSource(audioPlayer.finishSound)
        audioPlayer.player.prepare()
      }
      else -> {}
    }
    // Set for every state, so the audio prepared above starts at once.
    audioPlayer.player.playWhenReady = true

    // Polls every 100 ms until the video stops playing, a skip is requested or the state is
    // STOPPED. This lets the current clip end before its playlist is replaced.
    GlobalScope.launch(Dispatchers.Main) {
      run {
        while (true) {
          Timber.d("isPlaying")
          if (!workoutPlayerView.player.isPlaying || newState == SessionState.STOPPED || skipRequested) {
            return@run
          }
          Timber.d("Wait for player")
          delay(100)
        }
      }

      // The code below reads the field state rather than newState, so a later setState during the
      // wait decides what is shown.
      Timber.d("updateUI: $state")
      val playerView = workoutPlayerView
      // The index and skip flag are copied once, so the whole update uses the same values.
      val i = currentIndex
      val skip = skipRequested
      when (state) {
        SessionState.READY -> {
          // Ten seconds of rest clips, matching the 10_000 ms READY countdown below.
          playerView.player.setMediaSource(RestClip.createRestPlaylistForDuration(playerView.context, 10000, false))
          playerView.player.prepare()
          playerView.player.playWhenReady = true
        }
        SessionState.REST -> {
          // Index i - 1 is the exercise just finished, since advanceState already moved
          // currentIndex forward.
          val exercise = playerView.exercises[i - 1].exercise
          // After a skip, the end clip is left out and rest clips fill the whole rest time.
          if (skip) {
            playerView.player.setMediaSource(
              RestClip.createRestPlaylistForDuration(playerView.context, playerView.restDuration.toInt(), false)
            )
            playerView.player.prepare()
          } else {
            // The end clip plays first, and rest clips fill what remains. For example, 10000 -
            // 2000 leaves 8000 ms of rest clips. Without an end clip, the player keeps its current
            // source.
            val restRemaining = playerView.restDuration.toInt() - (exercise?.videoEndDuration ?: 0)
            val endUri = exercise?.getEndUrl(playerView.context)
            if (endUri != null) {
              val endSource = ProgressiveMediaSource.Factory(createDataSourceFactory(endUri, playerView.context))
                .createMediaSource(MediaItem.Builder().setUri(endUri).setTag(ClipType.EXERCISE_END).build())
              val restPlaylist = RestClip.createRestPlaylistForDuration(playerView.context, restRemaining, false)
              playerView.player.setMediaSource(ConcatenatingMediaSource(endSource, restPlaylist))
              playerView.player.prepare()
            }
          }
          playerView.player.playWhenReady = true
        }
        SessionState.EXERCISE -> {
          val programExercise = playerView.exercises[i]
          val exercise = programExercise.exercise
          if (exercise != null) {
            val context = playerView.context
            val duration = playerView.exerciseDuration
            Timber.d("createExercisePlaylistForDuration: " + exercise.id)
            // The start clip is optional; SilenceMediaSource(0L) stands in for a missing clip so
            // the playlist shape stays the same.
            val startUri = VideoFileHelper.Companion.getExerciseVideoUri(context, exercise.id, LoopPhase.START, exercise.nbLoopVideos, 0)
            val videoCount = exercise.nbLoopVideos
            val loopUri = exercise.getLoopUri(context, 0)
            val startSource: MediaSource = if (startUri != null) {
              ProgressiveMediaSource.Factory(createDataSourceFactory(startUri, context))
                .createMediaSource(MediaItem.Builder().setUri(startUri).setTag(ClipType.EXERCISE_START).build())
            } else {
              SilenceMediaSource(0L)
            }
            val loopSource: MediaSource = if (loopUri != null) {
              ProgressiveMediaSource.Factory(createDataSourceFactory(loopUri, context))
                .createMediaSource(MediaItem.Builder().setUri(loopUri).setTag(ClipType.EXERCISE_LOOP).build())
            } else {
              SilenceMediaSource(0L)
            }
            // Loops needed after the start clip, plus one. For example, (30000 - 2000) / 4000 = 7,
            // giving 8 loops.
            var loopCount = ((duration - exercise.videoStartDuration) / exercise.videoLoopDuration).toInt() + 1
            // With a single loop video it is simply repeated. With several, a playlist of
            // alternating videos is built. A count of 0 or less still plays the loop once.
            val playlist = if (loopCount > 0) {
              if (videoCount == 1) {
                ConcatenatingMediaSource(startSource, LoopingMediaSource(loopSource, loopCount))
              } else {
                val loopPlaylist = ConcatenatingMediaSource()
                Timber.d("loopCount: $loopCount")
                val loopUris = ArrayList<Uri?>()
                for (index in 0 until videoCount) {
                  loopUris.add(exercise.getLoopUri(context, index))
                }
                // Alternates between the exercise's loop videos
                while (loopCount > 0) {
                  // Counting down, 8 loops over 2 videos use indices 0,1,0,1,… and over 3 videos
                  // use 2,1,0,2,1,0,2,1. Missing URIs are skipped, so the playlist can be shorter.
                  val index = loopCount % videoCount
                  val uri = loopUris[index]
                  if (uri != null) {
                    loopPlaylist.addMediaSource(
                      ProgressiveMediaSource.Factory(createDataSourceFactory(uri, context))
                        .createMediaSource(
                          MediaItem.Builder().setUri(loopUris[index]).setTag(ClipType.EXERCISE_LOOP).build()
                        )
                    )
                  }
                  loopCount--
                }
                ConcatenatingMediaSource(startSource, loopPlaylist)
              }
            } else {
              ConcatenatingMediaSource(startSource, loopSource)
            }
            playerView.player.setMediaSource(playlist)
            playerView.player.prepare()
            playerView.player.playWhenReady = true
          }
        }
        SessionState.DONE -> {
          // At DONE currentIndex was not advanced, so i is the last exercise.
          val exercise = playerView.exercises[i].exercise
          val endUri = exercise?.getEndUrl(playerView.context)
          if (endUri != null) {
            val endSource = ProgressiveMediaSource.Factory(createDataSourceFactory(endUri, playerView.context))
              .createMediaSource(MediaItem.Builder().setUri(endUri).setTag(ClipType.EXERCISE_END).build())
            val context = playerView.context
            val finishPlaylist = ConcatenatingMediaSource()
            val finishUri = RestClip.FINISH.getVideoUri(context)
            finishPlaylist.addMediaSource(
              ProgressiveMediaSource.Factory(createDataSourceFactory(finishUri, context))
                .createMediaSource(MediaItem.Builder().setUri(finishUri).setTag(ClipType.FINISH).build())
            )
            // The finish clip is followed by 600000 (ten minutes) of rest clips, which keeps the
            // screen moving while the summary is shown.
            finishPlaylist.addMediaSource(RestClip.createRestPlaylistForDuration(context, 600000, false))
            playerView.player.setMediaSource(ConcatenatingMediaSource(endSource, finishPlaylist))
            playerView.player.prepare()
            playerView.player.playWhenReady = true
          } else {
            // Without an end clip the FINISH clip never plays, so the totals show at once
            showWorkoutComplete()
          }
        }
        else -> {}
      }
      // Cleared only after the REST branch has read it through skip.
      skipRequested = false

      when (state) {
        SessionState.READY -> {
          workoutTitle.text = getString(R.string.workout_ready)
          workoutSubtitle.text =
            getString(R.string.workout_exercise_out_of, (i + 1).toString(), exercises.size.toString())
          workoutSubtitle.setTextAppearance(R.style.AppTheme_Text_Title2_Info_Regular)
          workoutNextExercise.text = exercises[i].getTitleWithSide(this@WorkoutActivity)
          workoutPlayerView.start()
          // Both READY and REST timers pass isRest = true. Only EXERCISE omits it.
          workoutControlsView.startTimer(10_000L, isRest = true) {
            advanceState()
          }
        }
        SessionState.REST -> {
          workoutTitle.text = restPhrases.random()
          workoutSubtitle.text =
            getString(R.string.workout_exercise_out_of, (i + 1).toString(), exercises.size.toString())
          workoutSubtitle.setTextAppearance(R.style.AppTheme_Text_Title2_Info_Regular)
          // Leaving EXERCISE only increments i while i + 1 < size, so i here is a valid index.
          if (i < exercises.size) {
            workoutNextExercise.text = exercises[i].getTitleWithSide(this@WorkoutActivity)
          } else {
            workoutNextUp.visibility = View.GONE
            workoutNextExercise.text = ""
            workoutNextExercise.visibility = View.GONE
          }
          // Speech is flushed and replaced on each call, so a quick skip cuts off the previous
          // announcement.
          speak(exercises[i].getNextUpSpeech(this@WorkoutActivity))
          workoutPlayerView.start()
          workoutControlsView.startTimer(restDuration, isRest = true) {
            advanceState()
          }
        }
        SessionState.EXERCISE -> {
          workoutTitle.text = exercises[i].getTitleWithSide(this@WorkoutActivity)
          workoutSubtitle.setTextAppearance(R.style.AppTheme_Text_Title2_Primary_Regular)
          // The last exercise shows the finish text instead of a next title.
          workoutNextExercise.text = if (i + 1 < exercises.size) {
            exercises[i + 1].getTitleWithSide(this@WorkoutActivity)
          } else {
            getString(R.string.workout_next_up_finish)
          }
          speak(exercises[i].getTitleWithSide(this@WorkoutActivity))
          workoutPlayerView.start()
          workoutControlsView.startTimer(exerciseDuration) {
            advanceState()
          }
        }
        SessionState.DONE -> {
          workoutNextUp.fadeOut()
          workoutNextExercise.fadeOut()
          workoutPlayerView.start()
          // The controls slide away because no further countdown runs after DONE.
          workoutControlsView.slideDown(dpToPx(128f))
          val calendar = Calendar.getInstance()
          val date = Date()
          program?.let {
            // The same count × (rest + exercise) formula as the summary, using the program's
            // durations.
            val duration = exercises.size * (it.restDuration + it.exerciseDuration)
            val workout = Workout(
              program = it,
              exerciseDuration = it.exerciseDuration,
              restDuration = it.restDuration,
              duration = duration,
              date = date,
              dateString = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date),
              year = calendar.get(Calendar.YEAR),
              month = calendar.get(Calendar.MONTH),
              day = calendar.get(Calendar.DAY_OF_MONTH),
              calories = Weight.estimateCalories(this@WorkoutActivity, duration)
            )
            val realm = workoutViewModel.realm
            // The record is written in one Realm transaction and skipped entirely if the Realm is
            // closed. copyToRealmOrUpdate replaces an existing object with the same primary key.
            if (!realm.isClosed) {
              val dao = realm.workoutDao()
              dao.realm.beginTransaction()
              dao.realm.copyToRealmOrUpdate(workout)
              dao.realm.commitTransaction()
            }
          }
          // Asks for a store review only once at least five workouts are stored, counting the one
          // just saved.
          if (workoutViewModel.getWorkouts().size >= 5) {
            val reviewManager = ReviewManagerFactory.create(this@WorkoutActivity)
            reviewManager.requestReviewFlow()
              .addOnCompleteListener(ReviewFlowLauncher(this@WorkoutActivity, reviewManager))
          }
        }
        // Hides the statistics and closes the screen. Both the stop dialog and back in DONE reach
        // this.
        SessionState.STOPPED -> {
          workoutStat1.visibility = View.GONE
          workoutStat2.visibility = View.GONE
          finish()
        }
        else -> {}
      }
    }
  }

  /**
   * Freezes video, cue audio and countdown before showing a non-cancellable dialog. Any previous
   * dialog is dismissed first, so only one is ever shown.
   */
  private fun showStopDialog() {
    workoutPlayerView.pause()
    workoutAudioPlayer.player.playWhenReady = false
    workoutControlsView.timer?.cancel()
    activeDialog?.dismiss()
    val dialog = CustomAlertDialog(this, R.string.workout_stop_title, R.string.workout_stop_text)
    dialog.positiveButton.visibility = View.VISIBLE
    dialog.positiveButton.setTitle(R.string.common_resume)
    // Resume restarts the countdown from the time left and keeps whether it was a rest or an
    // exercise.
    dialog.onPositiveClick = {
      workoutPlayerView.start()
      workoutAudioPlayer.player.playWhenReady = true
      workoutControlsView.startTimer(workoutControlsView.millisRemaining, true, workoutControlsView.isRest)
    }
    dialog.negativeButton.visibility = View.VISIBLE
    dialog.negativeButton.setTitle(R.string.common_stop)
    dialog.onNegativeClick = {
      setState(SessionState.STOPPED)
    }
    dialog.alertDialog.setCancelable(false)
    activeDialog = dialog.alertDialog.show().apply(BottomDialogInitializer(dialog))
  }

  /**
   * Icon and tint follow audioEnabled; called after each toggle and once in onCreate.
   */
  fun updateAudioIcon() {
    if (audioEnabled) {
      workoutAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_volume_high))
      workoutAudio.imageTintList = ColorStateList.valueOf(getColor(R.color.workoutIcon))
    } else {
      workoutAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_volume_off))
      workoutAudio.imageTintList = ColorStateList.valueOf(getColor(R.color.workoutIconDisabled))
    }
  }

  /**
   * Undoes exactly the pauses made by the help button, then clears the flag so onPause reacts
   * again.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == RC_SIGN_IN) {
      awaitingActivityResult = false
      workoutControlsView.startTimer(workoutControlsView.millisRemaining, true, workoutControlsView.isRest)
      workoutPlayerView.start()
      workoutAudioPlayer.player.playWhenReady = true
    }
  }

  /**
   * Releases the cue audio player and text-to-speech engine. The countdown is cancelled so its
   * callback cannot run on a destroyed screen.
   */
  override fun onDestroy() {
    super.onDestroy()
    activeDialog?.dismiss()
    workoutControlsView.cancelTimer()
    workoutPlayerView.stop()
    workoutAudioPlayer.player.release()
    textToSpeech.shutdown()
  }

  fun speak(text: String) {
    if (ttsInitialized && audioEnabled) {
      // QUEUE_FLUSH drops anything still queued or speaking.
      textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, "ID")
    }
  }

  override fun onBackPressed() {
    // Once finished or stopped, back goes straight to STOPPED, which finishes the activity.
    // Otherwise it asks first.
    if (state == SessionState.DONE || state == SessionState.STOPPED) {
      setState(SessionState.STOPPED)
    } else {
      showStopDialog()
    }
  }

  override fun onPause() {
    // Any pause during an active session, such as a phone call or the home button, leaves the stop
    // dialog waiting on return. The help screen is excluded.
    if (state != SessionState.DONE && state != SessionState.STOPPED && !awaitingActivityResult) {
      showStopDialog()
    }
    super.onPause()
  }
}

// The named-argument form of the stored Workout's Java constructor (a null id and mask 1 give a random id)
private fun Workout(program: Program, exerciseDuration: Int, restDuration: Int, duration: Int, date: Date, dateString: String,
                    year: Int, month: Int, day: Int, calories: Int) =
  Workout(null, program, exerciseDuration, restDuration, duration, date, dateString, year, month, day, calories, 1)
