/*
 * Holds a training program as a Realm-stored object: its text, ordered ProgramExercise list,
 * timings, level, access flags and an integer update state. needsUpdate reads that integer through
 * a fixed mapping to UpdateState, and isScheduled compares freeTrial with the wall clock.
 * getIconResource and getDisplayName resolve Android resources named after the id, each with a
 * fallback. Both constructors end in the sixteen-parameter one, which applies defaults by mask and
 * stores every value through the setters.
 */
package app.model2;

import android.content.Context;

import fr.ralvonix.qoach.R;

import app.model.Difficulty;
import app.model.UpdateState;

import app.data.ProgramRealmProxyInterface;
import app.data.RealmList;
import io.realm.RealmObject;
import w.d.y0.n;

import kotlin.jvm.internal.Intrinsics;

public class Program extends RealmObject implements ProgramRealmProxyInterface {
    public int exerciseDuration;
    public boolean availableSoon;
    public String description;
    public String image;
    public boolean enabled;
    public String id;
    public long freeTrial;
    public long latestUpdate;
    public String name;
    public RealmList<ProgramExercise> exercises;
    public int level;
    public boolean premium;
    public int programState;
    public int index;
    public int restDuration;
    public boolean hasBeenModified;

    public Program() {
        // Mask 65535 sets all sixteen bits: empty strings, an empty exercises list, zero numbers,
        // enabled true, premium, availableSoon and hasBeenModified false, and the beginner
        // difficulty level.
        this(null, null, null, null, 0, null, 0, 0, false, 0, false, false, false, 0, 0, 0, 65535);
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
    }

    public final boolean needsUpdate() {
        UpdateState updateState;
        UpdateState updateState2 = UpdateState.NEED_UPDATE;
        // Only states 0 to 3 map to an UpdateState; any other value becomes null.
        int programState = getProgramState();
        if (programState == 0) {
            updateState = UpdateState.READY;
        } else if (programState == 1) {
            updateState = UpdateState.NEED_UPDATE;
        } else if (programState == 2) {
            updateState = UpdateState.UPDATING;
        } else if (programState != 3) {
            updateState = null;
        } else {
            updateState = UpdateState.NOT_READY;
        }
        // True only for state 1; for example state 2 maps to UPDATING and state 9 to null, and
        // both return false.
        return updateState == updateState2;
    }

    public final boolean isScheduled() {
        // freeTrial is read as an epoch-millisecond instant, so this is true only while that
        // instant lies in the future; with the default 0 it returns false.
        return getFreeTrial() - System.currentTimeMillis() > 0;
    }

    public final int getIconResource(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getIdentifier gives 0 when no drawable carries the id's name, and that 0 selects the
        // program_smw drawable instead.
        int identifier = context.getResources().getIdentifier(getId(), "drawable", context.getPackageName());
        return identifier == 0 ? R.drawable.program_smw : identifier;
    }

    public final String getDisplayName(Context context) {
        String str;
        Intrinsics.checkNotNullParameter(context, "context");
        // Same lookup order as Exercise.getDisplayName: a non-empty stored name, else a string
        // resource named after the id, else the id itself when getString throws on identifier 0.
        if (getName().length() > 0) {
            return getName();
        }
        try {
            str = context.getString(context.getResources().getIdentifier(getId(), "string", context.getPackageName()));
            Intrinsics.checkNotNullExpressionValue(str, "context.getString(contex\u2026g\", context.packageName))");
        } catch (Exception unused) {
            str = getId();
        }
        return str;
    }

    @Override
    public long getFreeTrial() {
        return this.freeTrial;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public RealmList<ProgramExercise> getExercises() {
        return this.exercises;
    }

    @Override
    public boolean getHasBeenModified() {
        return this.hasBeenModified;
    }

    @Override
    public void setExercises(RealmList<ProgramExercise> realmList) {
        this.exercises = realmList;
    }

    @Override
    public String getId() {
        return this.id;
    }

    @Override
    public boolean getPremium() {
        return this.premium;
    }

    @Override
    public int getRestDuration() {
        return this.restDuration;
    }

    @Override
    public String getDescription() {
        return this.description;
    }

    @Override
    public void setRestDuration(int i) {
        this.restDuration = i;
    }

    @Override
    public void setDescription(String str) {
        this.description = str;
    }

    @Override
    public void setId(String str) {
        this.id = str;
    }

    @Override
    public long getLatestUpdate() {
        return this.latestUpdate;
    }

    @Override
    public String getImage() {
        return this.image;
    }

    @Override
    public void setImage(String str) {
        this.image = str;
    }

    @Override
    public boolean getAvailableSoon() {
        return this.availableSoon;
    }

    @Override
    public void setAvailableSoon(boolean z) {
        this.availableSoon = z;
    }

    @Override
    public void setExerciseDuration(int i) {
        this.exerciseDuration = i;
    }

    @Override
    public void setFreeTrial(long j) {
        this.freeTrial = j;
    }

    @Override
    public void setIndex(int i) {
        this.index = i;
    }

    @Override
    public void setPremium(boolean z) {
        this.premium = z;
    }

    @Override
    public void setProgramState(int i) {
        this.programState = i;
    }

    @Override
    public int getProgramState() {
        return this.programState;
    }

    @Override
    public int getExerciseDuration() {
        return this.exerciseDuration;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public int getIndex() {
        return this.index;
    }

    @Override
    public void setName(String str) {
        this.name = str;
    }

    @Override
    public void setHasBeenModified(boolean z) {
        this.hasBeenModified = z;
    }

    @Override
    public void setEnabled(boolean z) {
        this.enabled = z;
    }

    @Override
    public void setLevel(int i) {
        this.level = i;
    }

    @Override
    public void setLatestUpdate(long j) {
        this.latestUpdate = j;
    }

    @Override
    public boolean getEnabled() {
        return this.enabled;
    }

    // Each set bit of the mask selects the default value of one parameter.
    public Program(String str, String str2, String str3, String str4, int i, RealmList<ProgramExercise> realmList, int i2, int i3, boolean z, int i4, boolean z2, boolean z3, boolean z4, long j, long j2, int i5, int i6) {
        RealmList<ProgramExercise> realmList2 = realmList;
        String str8 = "";
        // Bits 1, 2, 4 and 8 default id, name, description and image to the empty string.
        String str5 = (i6 & 1) != 0 ? "" : str;
        String str6 = (i6 & 2) != 0 ? "" : str2;
        String str7 = (i6 & 4) != 0 ? "" : str3;
        if ((i6 & 8) == 0) {
            str8 = str4;
        }
        boolean z5 = false;
        // Bit 32 replaces the exercises list with a fresh empty one; bit 4096 decides
        // availableSoon, which otherwise stays false.
        if ((i6 & 32) != 0) {
            realmList2 = new RealmList<>();
        }
        if ((i6 & 4096) == 0) {
            z5 = z4;
        }
        // Bit 32768 sets position, assigned last through setLevel(), to the beginner difficulty level.
        int i7 = (i6 & 32768) != 0 ? Difficulty.BEGINNER.getLevel() : i5;
        Intrinsics.checkNotNullParameter(str5, "id");
        Intrinsics.checkNotNullParameter(str6, "name");
        Intrinsics.checkNotNullParameter(str7, "description");
        Intrinsics.checkNotNullParameter(str8, "image");
        Intrinsics.checkNotNullParameter(realmList2, "exercises");
        // Remaining bits: 16 index, 64 exerciseDuration, 128 restDuration and 512 programState all
        // become 0, 256 makes hasBeenModified false, 1024 enabled true, 2048 premium false, and
        // 8192 and 16384 zero freeTrial and latestUpdate.
        int i8 = (i6 & 16) != 0 ? 0 : i;
        int i9 = (i6 & 64) != 0 ? 0 : i2;
        int i10 = (i6 & 128) != 0 ? 0 : i3;
        boolean z6 = (i6 & 256) != 0 ? false : z;
        int i11 = (i6 & 512) != 0 ? 0 : i4;
        boolean z7 = (i6 & 1024) != 0 ? true : z2;
        boolean z8 = (i6 & 2048) != 0 ? false : z3;
        long j3 = (i6 & 8192) != 0 ? 0L : j;
        long j4 = (i6 & 16384) != 0 ? 0L : j2;
        boolean z9 = this instanceof n;
        if (z9) {
            ((n) this).r0();
        }
        // Values are stored through the setters in this order, with level set last.
        setId(str5);
        setName(str6);
        setDescription(str7);
        setImage(str8);
        setIndex(i8);
        setExercises(realmList2);
        setExerciseDuration(i9);
        setRestDuration(i10);
        setHasBeenModified(z6);
        setProgramState(i11);
        setEnabled(z7);
        setPremium(z8);
        setAvailableSoon(z5);
        setFreeTrial(j3);
        setLatestUpdate(j4);
        setLevel(i7);
        if (z9) {
            ((n) this).r0();
        }
    }
}
