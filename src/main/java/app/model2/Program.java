package app.model2;

import android.content.Context;

import fr.ralvonix.qoach.R;

import app.model.Difficulty;
import app.model.UpdateState;

import app.data.d0;
import app.data.h0;
import app.data.v0;
import w.d.y0.n;

import y.o.c.h;

/**
 * Stored program with its exercise list; each field has an overridden getter and setter, and the
 * constructor assigns through the setters.
 */
public class Program extends h0 implements v0 {
    public int rounds;
    public boolean muted;
    public String description;
    public String image;
    public boolean locked;
    public String id;
    public long scheduledTime;
    public long lastUpdated;
    public String name;
    public d0<ProgramExercise> exercises;
    public int position;
    public boolean hidden;
    public int state;
    public int sequence;
    public int sets;
    public boolean pinned;

    public Program() {
        // Mask 65535 sets all 16 bits, so every parameter takes its default; locked then starts
        // true and position starts at the beginner difficulty level.
        this(null, null, null, null, 0, null, 0, 0, false, 0, false, false, false, 0, 0, 0, 65535);
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
    }

    public final boolean getNeedsUpdate() {
        UpdateState updateState;
        // States 0 to 3 map to READY, NEED_UPDATE, UPDATING and NOT_READY; any other value maps to
        // null. Only state 1 reports true.
        UpdateState updateState2 = UpdateState.NEED_UPDATE;
        int programState = v0();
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
        return updateState == updateState2;
    }

    public final boolean isScheduled() {
        // True only for a scheduled time strictly in the future, in epoch milliseconds; the
        // default of 0 always gives false.
        return D() - System.currentTimeMillis() > 0;
    }

    public final int getDrawableId(Context context) {
        h.e(context, "context");
        int identifier = context.getResources().getIdentifier(a(), "drawable", context.getPackageName());
        // getIdentifier returns 0 when no drawable carries the id's name, so the bundled
        // program_smw image is used instead.
        return identifier == 0 ? R.drawable.program_smw : identifier;
    }

    public final String getDisplayName(Context context) {
        String str;
        h.e(context, "context");
        // Non-empty name first, then a string resource named after the id, then the raw id when
        // that lookup throws.
        if (o().length() > 0) {
            return o();
        }
        try {
            str = context.getString(context.getResources().getIdentifier(a(), "string", context.getPackageName()));
            h.d(str, "context.getString(contex\u2026g\", context.packageName))");
        } catch (Exception unused) {
            str = a();
        }
        return str;
    }

    @Override
    public long D() {
        return this.scheduledTime;
    }

    @Override
    public int M() {
        return this.position;
    }

    @Override
    public d0 N() {
        return this.exercises;
    }

    @Override
    public boolean R() {
        return this.pinned;
    }

    @Override
    public void T(d0 realmList) {
        this.exercises = realmList;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public boolean b0() {
        return this.hidden;
    }

    @Override
    public int c() {
        return this.sets;
    }

    @Override
    public String d() {
        return this.description;
    }

    @Override
    public void e(int i) {
        this.sets = i;
    }

    @Override
    public void h(String str) {
        this.description = str;
    }

    @Override
    public void b(String str) {
        this.id = str;
    }

    @Override
    public long i() {
        return this.lastUpdated;
    }

    @Override
    public String g() {
        return this.image;
    }

    @Override
    public void p(String str) {
        this.image = str;
    }

    @Override
    public boolean t() {
        return this.muted;
    }

    @Override
    public void u(boolean z) {
        this.muted = z;
    }

    @Override
    public void f(int i) {
        this.rounds = i;
    }

    @Override
    public void o0(long j) {
        this.scheduledTime = j;
    }

    @Override
    public void k0(int i) {
        this.sequence = i;
    }

    @Override
    public void q0(boolean z) {
        this.hidden = z;
    }

    @Override
    public void h0(int i) {
        this.state = i;
    }

    @Override
    public int v0() {
        return this.state;
    }

    @Override
    public int n() {
        return this.rounds;
    }

    @Override
    public String o() {
        return this.name;
    }

    @Override
    public int y() {
        return this.sequence;
    }

    @Override
    public void k(String str) {
        this.name = str;
    }

    @Override
    public void s(boolean z) {
        this.pinned = z;
    }

    @Override
    public void m(boolean z) {
        this.locked = z;
    }

    @Override
    public void r(int i) {
        this.position = i;
    }

    @Override
    public void j(long j) {
        this.lastUpdated = j;
    }

    @Override
    public boolean l() {
        return this.locked;
    }

    // Each set bit of the mask selects the default value of one parameter.
    public Program(String str, String str2, String str3, String str4, int i, d0 realmList, int i2, int i3, boolean z, int i4, boolean z2, boolean z3, boolean z4, long j, long j2, int i5, int i6) {
        d0 realmList2 = null;
        String str8 = "";
        // Bits 1, 2, 4 and 8 give empty strings for id, name, description and image; bit 32 gives
        // a new exercise list.
        String str5 = (i6 & 1) != 0 ? "" : null;
        String str6 = (i6 & 2) != 0 ? "" : null;
        String str7 = (i6 & 4) != 0 ? "" : null;
        if ((i6 & 8) == 0) {
            str8 = null;
        }
        boolean z5 = false;
        if ((i6 & 32) != 0) {
            realmList2 = new d0<>();
        }
        if ((i6 & 4096) == 0) {
            z5 = z4;
        }
        // Bit 32768 sets position, assigned last through r(), to the beginner difficulty level.
        int i7 = (i6 & 32768) != 0 ? Difficulty.BEGINNER.getLevel() : i5;
        h.e(str5, "id");
        h.e(str6, "name");
        h.e(str7, "description");
        h.e(str8, "image");
        h.e(realmList2, "exercises");
        int i8 = (i6 & 16) != 0 ? 0 : i;
        int i9 = (i6 & 64) != 0 ? 0 : i2;
        int i10 = (i6 & 128) != 0 ? 0 : i3;
        boolean z6 = (i6 & 256) != 0 ? false : z;
        int i11 = (i6 & 512) != 0 ? 0 : i4;
        // locked defaults to true; pinned, hidden and muted default to false.
        boolean z7 = (i6 & 1024) != 0 ? true : z2;
        boolean z8 = (i6 & 2048) != 0 ? false : z3;
        long j3 = (i6 & 8192) != 0 ? 0L : j;
        long j4 = (i6 & 16384) != 0 ? 0L : j2;
        boolean z9 = this instanceof n;
        if (z9) {
            ((n) this).r0();
        }
        b(str5);
        k(str6);
        h(str7);
        p(str8);
        // Argument order differs from field order: the first int becomes sequence, then rounds,
        // sets and state.
        k0(i8);
        T(realmList2);
        f(i9);
        e(i10);
        s(z6);
        h0(i11);
        m(z7);
        q0(z8);
        u(z5);
        o0(j3);
        j(j4);
        r(i7);
        if (z9) {
            ((n) this).r0();
        }
    }
}
