/*
 * Holds one exercise as a Realm-stored object and turns its id and loop-clip count into display
 * text and video URIs. Both constructors pass every field through the setters, so a no-argument
 * instance and a fully specified one follow the same path. getDisplayName prefers the stored name,
 * then a string resource named after the id, then the id itself. The URI methods hand the id, a
 * LoopPhase and nbLoopVideos to VideoFileHelper's companion.
 */
package app.model2;

import android.content.Context;
import android.net.Uri;

import app.data.firebase.VideoFileHelper;
import app.model.LoopPhase;

import app.data.ExerciseRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import w.d.y0.n;

import kotlin.jvm.internal.Intrinsics;

public class Exercise extends RealmObject implements ExerciseRealmProxyInterface {
    public String advice;
    public String description;
    public int videoEndDuration;
    public String id;
    public String image;
    public boolean enabled;
    public long latestUpdate;
    public int nbLoopVideos;
    public String name;
    public int videoLoopDuration;
    public int videoStartDuration;
    public long localUpdate;
    public int videoTotalDuration;
    public RealmList<String> videos;

    public Exercise() {
        // Mask 16383 has every bit from 1 through 8192 set, so all fourteen parameters take their
        // defaults: empty strings, zero durations and timestamps, a new empty videos list and
        // enabled true.
        this(null, null, null, null, null, 0, 0, 0, 0, 0, null, false, 0, 0, 16383);
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
    }

    public static Uri getLoopUri$default(Exercise exercise, Context context, int i, int i2, Object obj) {
        // Bit 2 of the mask marks the index as omitted; for example a mask of 2 yields
        // getLoopUri(context, 0) whatever i holds, while a mask of 0 passes i on unchanged.
        return exercise.getLoopUri(context, (i2 & 2) != 0 ? 0 : i);
    }

    public final String getDisplayName(Context context) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        // A non-empty stored name wins outright; only an empty name goes on to the resource
        // lookup.
        if (getName().length() > 0) {
            return getName();
        }
        try {
            // getIdentifier returns 0 when no string resource carries the id's name, and
            // getString(0) then throws a Resources.NotFoundException, which the catch turns into
            // the raw id. For example, an empty name with id "plank" shows the plank string
            // resource if one exists, otherwise "plank".
            str = context.getString(context.getResources().getIdentifier(getId(), "string", context.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(contex\u2026g\", context.packageName))");
        } catch (Exception unused) {
            str = getId();
        }
        return str;
    }

    public final Uri getEndUrl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes the END phase together with the loop-clip count; mask 16 marks the fifth
        // argument, the trailing 0, for the helper's default instead of choosing a clip index
        // here.
        return VideoFileHelper.VideoFileHelperCompanion.getExerciseVideoUri$default(VideoFileHelper.Companion, context, getId(), LoopPhase.END, getNbLoopVideos(), 0, 16);
    }

    @Override
    public int getNbLoopVideos() {
        return this.nbLoopVideos;
    }

    // The first loop clip (index 0), as getLoopUri$default gives it to Java callers.
    public final Uri getLoopUri(Context context) {
        return getLoopUri(context, 0);
    }

    public final Uri getLoopUri(Context context, int i) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The index i selects one of the nbLoopVideos loop clips; no range check is made here, so
        // the helper receives it as given.
        return VideoFileHelper.Companion.getExerciseVideoUri(context, getId(), LoopPhase.LOOP, getNbLoopVideos(), i);
    }

    // Each set bit of the mask selects the default value of one parameter.
    public Exercise(String str, String str2, String str3, String str4, String str5, int i, int i2, int i3, int i4, int i5, RealmList<String> realmList, boolean z, long j, long j2, int i6) {
        RealmList<String> realmList2 = realmList;
        String str10 = "";
        // Bits 1 to 16 cover the five strings (id, name, description, advice, image), each
        // defaulting to the empty string so the null checks below pass.
        String str6 = (i6 & 1) != 0 ? "" : str;
        String str7 = (i6 & 2) != 0 ? "" : str2;
        String str8 = (i6 & 4) != 0 ? "" : str3;
        String str9 = (i6 & 8) != 0 ? "" : str4;
        if ((i6 & 16) == 0) {
            str10 = str5;
        }
        int i7 = 0;
        // Bit 512 defaults nbLoopVideos and bit 1024 the videos list; both are resolved before the
        // null checks because videos must be non-null there.
        if ((i6 & 512) == 0) {
            i7 = i5;
        }
        if ((i6 & 1024) != 0) {
            realmList2 = new RealmList<>();
        }
        Intrinsics.checkNotNullParameter(str6, "id");
        Intrinsics.checkNotNullParameter(str7, "name");
        Intrinsics.checkNotNullParameter(str8, "description");
        Intrinsics.checkNotNullParameter(str9, "advice");
        Intrinsics.checkNotNullParameter(str10, "image");
        Intrinsics.checkNotNullParameter(realmList2, "videos");
        // Bits 32 to 256 default the start, loop, end and total durations to 0; 2048 defaults
        // enabled to true; 4096 and 8192 zero localUpdate and latestUpdate, in that parameter
        // order.
        int i8 = (i6 & 32) != 0 ? 0 : i;
        int i9 = (i6 & 64) != 0 ? 0 : i2;
        int i10 = (i6 & 128) != 0 ? 0 : i3;
        int i11 = (i6 & 256) != 0 ? 0 : i4;
        boolean z2 = (i6 & 2048) != 0 ? true : z;
        long j3 = (i6 & 4096) != 0 ? 0L : j;
        long j4 = (i6 & 8192) != 0 ? 0L : j2;
        boolean z3 = this instanceof n;
        if (z3) {
            ((n) this).r0();
        }
        // Every value, defaulted or not, is stored through a setter, so a subclass overriding the
        // ExerciseRealmProxyInterface setters receives each one.
        setId(str6);
        setName(str7);
        setDescription(str8);
        setAdvice(str9);
        setImage(str10);
        setVideoStartDuration(i8);
        setVideoLoopDuration(i9);
        setVideoEndDuration(i10);
        setVideoTotalDuration(i11);
        setNbLoopVideos(i7);
        setVideos(realmList2);
        setEnabled(z2);
        setLocalUpdate(j3);
        setLatestUpdate(j4);
        if (z3) {
            ((n) this).r0();
        }
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public String getImage() {
        return this.image;
    }

    @Override
    public int getVideoStartDuration() {
        return this.videoStartDuration;
    }

    @Override
    public RealmList<String> getVideos() {
        return this.videos;
    }

    @Override
    public void setAdvice(String str) {
        this.advice = str;
    }

    @Override
    public void setDescription(String str) {
        this.description = str;
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public void setId(String str) {
        this.id = str;
    }

    @Override
    public void setImage(String str) {
        this.image = str;
    }

    @Override
    public void setLatestUpdate(long j) {
        this.latestUpdate = j;
    }

    @Override
    public void setLocalUpdate(long j) {
        this.localUpdate = j;
    }

    @Override
    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void setNbLoopVideos(int i) {
        this.nbLoopVideos = i;
    }

    @Override
    public void setVideoEndDuration(int i) {
        this.videoEndDuration = i;
    }

    @Override
    public void setVideoLoopDuration(int i) {
        this.videoLoopDuration = i;
    }

    @Override
    public void setVideoStartDuration(int i) {
        this.videoStartDuration = i;
    }

    @Override
    public void setVideoTotalDuration(int i) {
        this.videoTotalDuration = i;
    }

    @Override
    public void setVideos(RealmList<String> realmList) {
        this.videos = realmList;
    }

    @Override
    public String getAdvice() {
        return this.advice;
    }

    @Override
    public long getLatestUpdate() {
        return this.latestUpdate;
    }

    @Override
    public long getLocalUpdate() {
        return this.localUpdate;
    }

    @Override
    public int getVideoEndDuration() {
        return this.videoEndDuration;
    }

    @Override
    public int getVideoLoopDuration() {
        return this.videoLoopDuration;
    }

    @Override
    public int getVideoTotalDuration() {
        return this.videoTotalDuration;
    }

    @Override
    public boolean getEnabled() {
        return this.enabled;
    }
}
