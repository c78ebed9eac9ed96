/*
 * Builds one ExoPlayer and four media sources, for the rest, start, countdown and finish sounds,
 * read from raw resources, plus a silence source for spacing. The fields are public, so the caller
 * picks the sources and queues them on the player itself. This class only creates them and sets
 * the volume.
 */
package app.audio;

import android.content.Context;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.SilenceMediaSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import fr.ralvonix.qoach.R;

/**
 * The workout's sounds, played on their own player beside the videos. exerciseDuration is in ms.
 */
public final class SoundPlayer {
    public final SimpleExoPlayer player;
    public final long exerciseDuration;
    public final MediaSource restSound;
    public final MediaSource startSound;
    public final MediaSource countdownSound;
    // Two beeps and two gaps fill the last 5 seconds of an exercise
    public final MediaSource countdownGap = new SilenceMediaSource(2_300_000L);
    public final MediaSource finishSound;

    public SoundPlayer(Context context, long exerciseDuration) {
        this.exerciseDuration = exerciseDuration;
        player = new SimpleExoPlayer.Builder(context).build();
        // One factory serves all four sounds. Built with a context, DefaultDataSourceFactory can
        // open the raw-resource URIs built below.
        ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(new DefaultDataSourceFactory(context));
        // Each source is created once here and kept for reuse. buildRawResourceUri turns the
        // resource id into a URI that RawResourceDataSource opens.
        restSound = factory.createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.sound_workout_rest)));
        startSound = factory.createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.sound_workout_start)));
        countdownSound = factory.createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.sound_workout_countdown)));
        finishSound = factory.createMediaSource(MediaItem.fromUri(RawResourceDataSource.buildRawResourceUri(R.raw.sound_workout_finish)));
    }

    /**
     * Mutes instead of pausing: at volume 0 the player keeps advancing through what it has queued,
     * only silently.
     */
    public final void setVolume(boolean enabled) {
        player.setVolume(enabled ? 1f : 0f);
    }
}
