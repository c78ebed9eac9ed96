package app.model;

import android.content.Context;
import android.net.Uri;

import java.util.Arrays;

import kotlin.jvm.internal.DefaultConstructorMarker;
import u.d.a.b.p0;
import u.d.a.b.w1.f0;
import u.d.a.b.w1.o;
import u.d.d.o.q_2;

/**
 * Each clip names a video asset and a duration figure, which getDurationMs scales.
 */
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
         * Alternates runs of REST_LOOP clips with single rest clips until the remaining time fits
         * neither. For example, 10000 ms without randomRepeats gives loop 2000, rest 3000, loop
         * 2000, rest 3000: four clips, the last tagged REST_END. A negative duration gives an
         * empty playlist, and any remainder shorter than a clip is left unfilled.
         */
        public final o createRestPlaylistForDuration(Context context, int durationMs, boolean randomRepeats) {
            ClipType endTag = ClipType.REST_END;
            ClipType restTag = ClipType.REST;
            RestClip loopClip = REST_LOOP;
            RestClip restClip = REST1;
            o playlist = new o();
            c0.a.a.a("createRestPlaylistForDuration: " + durationMs + "ms");
            while (durationMs >= 0) {
                // Without randomRepeats, each round adds exactly one loop clip.
                int repeatCount = randomRepeats ? y.p.c.b_3.d(3, 6) : 1;
                while (true) {
                    if (repeatCount <= 0) {
                        break;
                    } else if (durationMs - loopClip.getDurationMs() < 0) {
                        break;
                    } else {
                        durationMs -= loopClip.getDurationMs();
                        // Tagged REST_END when the time left cannot fit a rest clip.
                        ClipType tag = durationMs - restClip.getDurationMs() < 0 ? endTag : restTag;
                        Uri videoUri = loopClip.getVideoUri(context);
                        f0.b sourceFactory = new f0.b(q_2.F0(videoUri, context));
                        p0.b itemBuilder = new p0.b();
                        itemBuilder.b = videoUri;
                        itemBuilder.u_3 = tag;
                        playlist.x(sourceFactory.a(itemBuilder.a()));
                        repeatCount--;
                    }
                }
                // This is the only exit from the outer loop. Each pass either subtracts a rest
                // clip or stops here, so the loop always ends.
                if (durationMs - restClip.getDurationMs() < 0) {
                    break;
                }
                durationMs -= restClip.getDurationMs();
                ClipType tag = durationMs - loopClip.getDurationMs() < 0 ? endTag : restTag;
                // Pick one of the rest clip variants at random
                Uri uri;
                // REST1, REST2 and REST3 all have 90, so subtracting REST1's duration holds
                // whichever one is picked; differing durations would break the time accounting.
                // Any other result falls back to REST1.
                switch (y.p.c.b_3.d(0, 3)) {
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
                f0.b sourceFactory = new f0.b(q_2.F0(uri, context));
                p0.b itemBuilder = new p0.b();
                itemBuilder.b = uri;
                itemBuilder.u_3 = tag;
                playlist.x(sourceFactory.a(itemBuilder.a()));
            }
            StringBuilder builder = new StringBuilder("createRestPlaylistForDuration: ");
            int size;
            // The size is read while holding the playlist's monitor and is used only for the log
            // line.
            synchronized (playlist) {
                size = playlist.j.size();
            }
            builder.append(size);
            builder.append(" videos");
            c0.a.a.a(builder.toString());
            return playlist;
        }
    }

    public final Uri getVideoUri(Context context) {
        String fileName = String.format("%s_%s.mp4", Arrays.copyOf(new Object[]{videoId, q_2.P0(context)}, 2));
        String path = String.format("asset:///video/%s", Arrays.copyOf(new Object[]{fileName}, 1));
        return Uri.parse(path);
    }

    /**
     * Scales to milliseconds, then divides by 30: REST_LOOP 60 gives 2000, REST1 90 gives 3000 and
     * FINISH 300 gives 10000.
     */
    public final int getDurationMs() {
        return (durationSeconds * 1000) / 30;
    }
}
