/*
 * Plays exercise clips through an ExoPlayer drawn on a SurfaceView, inside a layout that stays
 * hidden until playback starts. Media is loaded paused and looping, either one exercise's clip
 * (setExercise) or several exercises joined in sequence (setProgramDetailsExercises). start then
 * sets the player playing and, after a short delay, shows the view and animates the curtain view.
 * A listener reads the ClipType tag of each newly reached clip, keeps it in currentState and calls
 * onFinish when that tag is FINISH. stop releases the player and sets a flag that makes every
 * later start return at once.
 */
package fr.ralvonix.qoach.util.ui

import android.content.Context
import android.graphics.PixelFormat
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.model.ClipType
import app.model2.Exercise
import app.model2.ProgramExercise
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ConcatenatingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import fr.ralvonix.qoach.R
import fr.ralvonix.qoach.util.createDataSourceFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

class CharacterPlayerView(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Exposed as a plain field to Java callers.
     */
    @JvmField
    val player: SimpleExoPlayer
    private val curtainView: View
    private val surfaceView: SurfaceView
    /**
     * Set only by stop and never cleared; start checks it so a released player is not restarted.
     */
    private var stopped = false

    // Tag of the clip currently being played
    var currentState: ClipType? = null

    // Invoked when the FINISH clip is reached
    var onFinish: (() -> Unit)? = null

    var exercises: List<ProgramExercise> = listOf()
    var exerciseDuration: Long = 30_000
    var restDuration: Long = 10_000

    init {
        // Hidden until start reveals it.
        visibility = View.GONE
        inflate(context, R.layout.view_character_player, this)

        player = SimpleExoPlayer.Builder(context).build()
        curtainView = findViewById(R.id.playerCurtainView)

        surfaceView = findViewById(R.id.playerSurfaceView)
        // A translucent surface kept below the window, so views in the layout such as the curtain
        // can draw over the video.
        surfaceView.holder.setFormat(PixelFormat.TRANSLUCENT)
        surfaceView.setZOrderOnTop(false)

        player.setVideoSurfaceView(surfaceView)

        player.addListener(object : Player.EventListener {
            // Runs when playback jumps to another window, including when a repeat wraps back to
            // the first clip. An empty timeline yields no tag, and a tag that is not a ClipType is
            // ignored; either way currentState keeps its previous value. onFinish is called before
            // currentState becomes FINISH.
            override fun onPositionDiscontinuity(reason: Int) {
                val timeline = player.currentTimeline
                val mediaItem = if (timeline.isEmpty) {
                    null
                } else {
                    val windowIndex = player.currentWindowIndex
                    val windowsMutable = Timeline.Window()
                    timeline.getWindow(windowIndex, windowsMutable).mediaItem
                }
                val tag = mediaItem?.playbackProperties?.tag
                if(tag is ClipType) {
                    if(tag == ClipType.FINISH) {
                        onFinish?.invoke()
                    }
                    this@CharacterPlayerView.currentState = tag
                }
            }
        })
    }

    fun stop() {
        Timber.d("stop")
        // Hides the surface before the player is released.
        findViewById<SurfaceView>(R.id.playerSurfaceView).isVisible = false
        player.stop()
        player.release()
        stopped = true
    }

    fun setExercise(exercise: Exercise) {

        val iconUri = exercise.getLoopUri(context)
        // Without a loop URI nothing is loaded, and whatever media the player already had stays in
        // place.
        if(iconUri != null) {

            val iconUriDataSourceFactory = createDataSourceFactory(iconUri, context)

            val widthClipMediaItem = MediaItem.Builder()
                    .setUri(iconUri)
                    .setTag(ClipType.EXERCISE_LOOP)
                    .build()

            // Create a media source using the media item.
            val concatMediaSource = ProgressiveMediaSource.Factory(iconUriDataSourceFactory)
                    .createMediaSource(widthClipMediaItem)

            // Prepared paused so it buffers without playing until start; REPEAT_MODE_ALL loops the
            // single clip.
            player.playWhenReady = false
            player.repeatMode = Player.REPEAT_MODE_ALL
            player.setMediaSource(concatMediaSource)
            player.prepare()
        }
    }

    fun setProgramDetailsExercises(exercises: List<Exercise>) {

        val concatenatedSource = ConcatenatingMediaSource()

        // Exercises with no loop URI are skipped, so an empty or all-missing list prepares an
        // empty sequence.
        for(exercise in exercises){
            val iconUri = exercise.getLoopUri(context)

            if(iconUri != null) {

                val iconUriDataSourceFactory = createDataSourceFactory(iconUri, context)

                val widthClipMediaItem = MediaItem.Builder()
                        .setUri(iconUri)
                        .setTag(ClipType.EXERCISE_LOOP)
                        .build()

                // Create a media source using the media item.
                val concatMediaSource = ProgressiveMediaSource.Factory(iconUriDataSourceFactory)
                        .createMediaSource(widthClipMediaItem)
                concatenatedSource.addMediaSource(concatMediaSource)
            }
        }

        player.playWhenReady = false
        // Repeat-all loops the whole sequence: after the last clip, playback goes back to the
        // first.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.setMediaSource(concatenatedSource)
        player.prepare()
    }

    fun pause() {
        Timber.d("pause")
        player.playWhenReady = false
    }

    fun start(fromRest: Boolean = false) {
        Timber.d("start")
        if(stopped) return
        // Playback begins at once; only the reveal waits, 600 ms when resuming from rest and 100
        // ms otherwise.
        val delay = if(fromRest) 600L else 100L
        player.playWhenReady = true
        // Runs on the main dispatcher because it changes view visibility and animates views.
        GlobalScope.launch(Dispatchers.Main) {
            delay(delay)
            // Stopped within the delay: the released player is not revealed.
            if (stopped) return@launch
            visibility = View.VISIBLE
            animateAlpha(curtainView, 0f, 200L, 500L)
        }
    }
}
