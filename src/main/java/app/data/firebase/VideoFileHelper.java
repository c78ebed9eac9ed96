/*
 * Maps an exercise id and a loop phase to a video file name and resolves where that file lives.
 * getExerciseVideoFile returns the download location under filesDir/video and creates the folder
 * if it is missing. getExerciseVideoUri prefers a bundled asset under video/, falls back to a file
 * already present in filesDir/video, and returns null when neither exists. The two methods pick
 * the index differently for the second phase, so their names match there only when the file index
 * equals the URI's second count plus one.
 */
package app.data.firebase;

import android.content.Context;
import android.net.Uri;

import app.model.LoopPhase;

import java.io.File;
import java.util.Arrays;

import app.util.context.ContextUtilsKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

/**
 * Builds names for exercise video files, named exercise_<id>_<index>_<ContextUtilsKt.getDrawableVariant(context)>.mp4.
 */
public final class VideoFileHelper {
    public static final VideoFileHelperCompanion Companion = new VideoFileHelperCompanion(null);

    public static final class VideoFileHelperCompanion {
        public VideoFileHelperCompanion(DefaultConstructorMarker marker) {
        }

        /**
         * Fills in defaults from the mask: bit 8 sets the fourth argument to 1, and bit 16 sets
         * the fifth to 0. With both bits set (mask 24), a second-phase call uses i2 + 1 = 1 as its
         * index.
         */
        public static Uri getExerciseVideoUri$default(VideoFileHelperCompanion companion, Context context, String str, LoopPhase loopPhase, int i, int i2, int i3) {
            if ((i3 & 8) != 0) {
                i = 1;
            }
            if ((i3 & 16) != 0) {
                i2 = 0;
            }
            return companion.getExerciseVideoUri(context, str, loopPhase, i, i2);
        }

        public final File getExerciseVideoFile(Context context, String str, LoopPhase loopPhase, int i) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "exerciseId");
            Intrinsics.checkNotNullParameter(loopPhase, "videoState");
            File filesDir = context.getFilesDir();
            Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
            File path = new File(filesDir.getAbsolutePath() + "/video");
            // Creating the folder here means the parent of the returned file exists before anyone
            // writes to it.
            if (!path.exists()) {
                path.mkdirs();
            }
            // The first constant uses index "0", the second uses i unchanged, and the third uses i
            // + 1. For id "ex7", the third phase and i = 1, the name is
            // exercise_ex7_2_<variant>.mp4.
            int ordinal = loopPhase.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        throw new NoWhenBranchMatchedException();
                    }
                    String format = String.format("exercise_%s_%s_%s.mp4", Arrays.copyOf(new Object[]{str, String.valueOf(i + 1), ContextUtilsKt.getDrawableVariant(context)}, 3));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                    return new File(path, format);
                }
                String format2 = String.format("exercise_%s_%s_%s.mp4", Arrays.copyOf(new Object[]{str, String.valueOf(i), ContextUtilsKt.getDrawableVariant(context)}, 3));
                Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                return new File(path, format2);
            }
            String format3 = String.format("exercise_%s_%s_%s.mp4", Arrays.copyOf(new Object[]{str, "0", ContextUtilsKt.getDrawableVariant(context)}, 3));
            Intrinsics.checkNotNullExpressionValue(format3, "java.lang.String.format(format, *args)");
            return new File(path, format3);
        }

        public final Uri getExerciseVideoUri(Context context, String str, LoopPhase loopPhase, int i, int i2) {
            Uri uri;
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(str, "exerciseId");
            Intrinsics.checkNotNullParameter(loopPhase, "videoState");
            try {
                String phaseIndex;
                // The index here is "0" for the first phase, i2 + 1 for the second and i + 1 for
                // the third, so with default arguments the second phase resolves to index 1.
                int ordinal = loopPhase.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw new NoWhenBranchMatchedException();
                        }
                        phaseIndex = String.valueOf(i + 1);
                    } else {
                        phaseIndex = String.valueOf(i2 + 1);
                    }
                } else {
                    phaseIndex = "0";
                }
                String format = String.format("exercise_%s_%s_%s.mp4", Arrays.copyOf(new Object[]{str, phaseIndex, ContextUtilsKt.getDrawableVariant(context)}, 3));
                Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
                Timber.d("exerciseFileName: " + format);
                // AssetManager.list can throw IOException, which is caught below and rethrown
                // unchanged. A null listing counts as no asset.
                String[] list = context.getAssets().list("video");
                boolean z2 = false;
                if (list != null) {
                    z2 = ArraysKt.contains(list, format);
                }
                Timber.d("assetFileExists: " + z2);
                if (z2) {
                    String format2 = String.format("asset:///video/%s", Arrays.copyOf(new Object[]{format}, 1));
                    Intrinsics.checkNotNullExpressionValue(format2, "java.lang.String.format(format, *args)");
                    uri = Uri.parse(format2);
                } else {
                    // Downloaded by VideoDownloadWorker into filesDir/video
                    File file = new File(context.getFilesDir(), "video/" + format);
                    // A null result means the video is neither bundled nor downloaded, and callers
                    // must handle that case.
                    uri = file.exists() ? Uri.fromFile(file) : null;
                }
                return uri;
            } catch (Throwable th) {
                // Every throwable, including NoWhenBranchMatchedException, leaves this method as
                // itself. The throw keyword only marks this path as ending.
                throw rethrowUnchecked(th);
            }
        }

        // Lets the IOException of the asset listing propagate without a throws clause
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown as is and
            // the method never returns normally.
            throw (T) thrown;
        }
    }
}
