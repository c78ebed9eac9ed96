/*
 * Rest-period video clips and a builder that fills a requested time budget with them. Each
 * constant holds an asset file prefix and a length in seconds. getVideoUri turns the prefix and a
 * context-dependent variant into an asset URI, and getDurationMs scales the length.
 * createRestPlaylistForDuration alternates runs of REST_LOOP items with one rest clip picked at
 * random from REST1 to REST3. It tags each item REST or REST_END and returns them as a single
 * ConcatenatingMediaSource, and the static method on the enum forwards to it.
 */
package app.model;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ConcatenatingMediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import app.util.context.ContextUtilsKt;
import fr.ralvonix.qoach.util.DataSourceFactoryKt;
import kotlin.random.Random;
import timber.log.Timber;

public enum RestClip {
    FINISH("finish", 300),
    REST_LOOP("rest_loop", 60),
    REST_IDLE("rest_idle", 15),
    REST1("rest1", 90),
    REST2("rest2", 90),
    REST3("rest3", 90);

    public static final Companion Companion = new Companion(null);
    public String videoId;
    public int durationSeconds;

    RestClip(String videoId, int durationSeconds) {
        this.videoId = videoId;
        this.durationSeconds = durationSeconds;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * durationMs is a budget that each added item subtracts from. Example with randomRepeats
         * false and 7000: a loop item (2000) leaves 5000, tagged REST. A rest clip (3000) leaves
         * 2000, tagged REST because 2000 - 2000 is not negative. Another loop item leaves 0,
         * tagged REST_END, and the next rest clip no longer fits, which gives three items.
         */
        public final ConcatenatingMediaSource createRestPlaylistForDuration(Context context, int durationMs, boolean randomRepeats) {
            ClipType endTag = ClipType.REST_END;
            ClipType restTag = ClipType.REST;
            RestClip loopClip = REST_LOOP;
            RestClip restClip = REST1;
            ConcatenatingMediaSource playlist = new ConcatenatingMediaSource();
            Timber.d("createRestPlaylistForDuration: " + durationMs + "ms");
            // A negative budget gives an empty playlist. Otherwise this loop ends only through the
            // break taken when a rest clip no longer fits.
            while (durationMs >= 0) {
                // nextInt(3, 6) gives 3 to 5 loop items per run; without randomRepeats each run
                // holds one.
                int repeatCount = randomRepeats ? Random.Default.nextInt(3, 6) : 1;
                while (true) {
                    if (repeatCount <= 0) {
                        break;
                    } else if (durationMs - loopClip.getDurationMs() < 0) {
                        break;
                    } else {
                        durationMs -= loopClip.getDurationMs();
                        // An item is tagged REST_END when the budget left after it cannot hold a
                        // following rest clip.
                        ClipType tag = durationMs - restClip.getDurationMs() < 0 ? endTag : restTag;
                        Uri videoUri = loopClip.getVideoUri(context);
                        ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(DataSourceFactoryKt.createDataSourceFactory(videoUri, context));
                        MediaItem.Builder itemBuilder = new MediaItem.Builder();
                        itemBuilder.setUri(videoUri);
                        itemBuilder.setTag(tag);
                        playlist.addMediaSource(sourceFactory.createMediaSource(itemBuilder.build()));
                        repeatCount--;
                    }
                }
                if (durationMs - restClip.getDurationMs() < 0) {
                    break;
                }
                durationMs -= restClip.getDurationMs();
                // The tag looks ahead to whether one more loop item fits after this rest clip.
                ClipType tag = durationMs - loopClip.getDurationMs() < 0 ? endTag : restTag;
                // Pick one of the rest clip variants at random
                Uri uri;
                // nextInt(0, 3) returns 0, 1 or 2, choosing REST1, REST2 or REST3. All three have
                // 90 seconds, so deducting REST1's duration above matches whichever clip is
                // picked.
                switch (Random.Default.nextInt(0, 3)) {
                    case 0:
                        uri = restClip.getVideoUri(context);
                        break;
                    case 1:
                        uri = REST2.getVideoUri(context);
                        break;
                    case 2:
                        uri = REST3.getVideoUri(context);
                        break;
                    default:
                        uri = restClip.getVideoUri(context);
                        break;
                }
                ProgressiveMediaSource.Factory sourceFactory = new ProgressiveMediaSource.Factory(DataSourceFactoryKt.createDataSourceFactory(uri, context));
                MediaItem.Builder itemBuilder = new MediaItem.Builder();
                itemBuilder.setUri(uri);
                itemBuilder.setTag(tag);
                playlist.addMediaSource(sourceFactory.createMediaSource(itemBuilder.build()));
            }
            StringBuilder builder = new StringBuilder("createRestPlaylistForDuration: ");
            int size;
            // Reads the size while holding the playlist's monitor, for the closing log line.
            synchronized (playlist) {
                size = playlist.getSize();
            }
            builder.append(size);
            builder.append(" videos");
            Timber.d(builder.toString());
            return playlist;
        }
    }

    /**
     * Static entry point that delegates to the companion builder.
     */
    public static ConcatenatingMediaSource createRestPlaylistForDuration(Context context, int durationMs, boolean randomRepeats) {
        return Companion.createRestPlaylistForDuration(context, durationMs, randomRepeats);
    }

    public final Uri getVideoUri(Context context) {
        String fileName = String.format("%s_%s.mp4", Arrays.copyOf(new Object[]{videoId, ContextUtilsKt.getDrawableVariant(context)}, 2));
        String path = String.format("asset:///video/%s", Arrays.copyOf(new Object[]{fileName}, 1));
        return Uri.parse(path);
    }

    /**
     * Integer arithmetic, multiplying before dividing. REST_LOOP gives 60*1000/30 = 2000, REST1 to
     * REST3 give 3000 and FINISH gives 10000.
     */
    public final int getDurationMs() {
        return (durationSeconds * 1000) / 30;
    }
}
