package app.model2;

import android.content.Context;
import android.net.Uri;

import app.data.firebase.VideoFileHelper;
import app.model.LoopPhase;

import app.data.d0;
import app.data.h0;
import app.data.r0;
import w.d.y0.n;

import y.o.c.h;

/**
 * Stored exercise entry; every field has an overridden getter and setter, and the constructor
 * assigns only through the setters.
 */
public class Exercise extends h0 implements r0 {
    public String advice;
    public String description;
    public int duration;
    public String id;
    public String image;
    public boolean enabled;
    public long endTime;
    public int level;
    public String name;
    public int reps;
    public int sets;
    public long startTime;
    public int weight;
    public d0<String> videos;

    public Exercise() {
        // Mask 16383 has all 14 low bits set, so every parameter takes its default: empty strings,
        // zero numbers, a new video list and enabled set to true.
        this(null, null, null, null, null, 0, 0, 0, 0, 0, null, false, 0, 0, 16383);
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
    }

    /**
     * Bit 2 of the mask replaces the index with 0; for example a mask of 2 yields
     * getLoopUri(context, 0).
     */
    public static Uri getLoopUri$default(Exercise exercise, Context context, int i, int i2, Object obj) {
        return exercise.getLoopUri(context, (i2 & 2) != 0 ? 0 : i);
    }

    public final String getDisplayName(Context context) {
        String str;
        h.e(context, "context");
        // A non-empty name wins. Otherwise the id is looked up as a string resource; an unknown id
        // gives identifier 0, getString throws, and the raw id is returned instead.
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

    public final Uri getEndUri(Context context) {
        h.e(context, "context");
        // End clip at this exercise's level; unlike getLoopUri it takes no index.
        return VideoFileHelper.VideoFileHelperCompanion.getVideoUri$default(VideoFileHelper.Companion, context, a(), LoopPhase.END, C(), 0, 16);
    }

    @Override
    public int C() {
        return this.level;
    }

    public final Uri getLoopUri(Context context, int i) {
        h.e(context, "context");
        return VideoFileHelper.Companion.getVideoUri(context, a(), LoopPhase.LOOP, C(), i);
    }

    // Each set bit of the mask selects the default value of one parameter.
    public Exercise(String str, String str2, String str3, String str4, String str5, int i, int i2, int i3, int i4, int i5, d0 realmList, boolean z, long j, long j2, int i6) {
        d0 realmList2 = null;
        String str10 = "";
        // Bits 1, 2, 4, 8 and 16 give empty strings for id, name, description, advice and image.
        String str6 = (i6 & 1) != 0 ? "" : null;
        String str7 = (i6 & 2) != 0 ? "" : null;
        String str8 = (i6 & 4) != 0 ? "" : null;
        String str9 = (i6 & 8) != 0 ? "" : null;
        if ((i6 & 16) == 0) {
            str10 = null;
        }
        int i7 = 0;
        // Level keeps the passed value unless bit 512 is set.
        if ((i6 & 512) == 0) {
            i7 = i5;
        }
        if ((i6 & 1024) != 0) {
            realmList2 = new d0<>();
        }
        h.e(str6, "id");
        h.e(str7, "name");
        h.e(str8, "description");
        h.e(str9, "advice");
        h.e(str10, "image");
        h.e(realmList2, "videos");
        int i8 = (i6 & 32) != 0 ? 0 : i;
        int i9 = (i6 & 64) != 0 ? 0 : i2;
        int i10 = (i6 & 128) != 0 ? 0 : i3;
        int i11 = (i6 & 256) != 0 ? 0 : i4;
        // enabled is the one field whose default is true rather than zero or false.
        boolean z2 = (i6 & 2048) != 0 ? true : z;
        long j3 = (i6 & 4096) != 0 ? 0L : j;
        long j4 = (i6 & 8192) != 0 ? 0L : j2;
        boolean z3 = this instanceof n;
        if (z3) {
            ((n) this).r0();
        }
        // Values go through the overridable setters, so an override sees each one; keep these
        // assignments between the two r0() calls.
        b(str6);
        k(str7);
        h(str8);
        J(str9);
        p(str10);
        j0(i8);
        Z(i9);
        W(i10);
        f0(i11);
        O(i7);
        H(realmList2);
        m(z2);
        s0(j3);
        j(j4);
        if (z3) {
            ((n) this).r0();
        }
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public String o() {
        return this.name;
    }

    @Override
    public String d() {
        return this.description;
    }

    @Override
    public String g() {
        return this.image;
    }

    @Override
    public int e0() {
        return this.sets;
    }

    @Override
    public d0 F() {
        return this.videos;
    }

    @Override
    public void J(String str) {
        this.advice = str;
    }

    @Override
    public void h(String str) {
        this.description = str;
    }

    @Override
    public void m(boolean z) {
        this.enabled = z;
    }

    @Override
    public void b(String str) {
        this.id = str;
    }

    @Override
    public void p(String str) {
        this.image = str;
    }

    @Override
    public void j(long j) {
        this.endTime = j;
    }

    @Override
    public void s0(long j) {
        this.startTime = j;
    }

    @Override
    public void k(String str) {
        this.name = str;
    }

    @Override
    public void O(int i) {
        this.level = i;
    }

    @Override
    public void W(int i) {
        this.duration = i;
    }

    @Override
    public void Z(int i) {
        this.reps = i;
    }

    @Override
    public void j0(int i) {
        this.sets = i;
    }

    @Override
    public void f0(int i) {
        this.weight = i;
    }

    @Override
    public void H(d0 realmList) {
        this.videos = realmList;
    }

    @Override
    public String Q() {
        return this.advice;
    }

    @Override
    public long i() {
        return this.endTime;
    }

    @Override
    public long P() {
        return this.startTime;
    }

    @Override
    public int t0() {
        return this.duration;
    }

    @Override
    public int g0() {
        return this.reps;
    }

    @Override
    public int m0() {
        return this.weight;
    }

    @Override
    public boolean l() {
        return this.enabled;
    }
}
