/*
 * Records one workout as a Realm object: id, optional Program, exercise, rest and total durations,
 * date, day label, year, month, day of month and calories. The short-named x0 methods read and
 * write those fields directly, and the public getters forward to them. getEstimatedDuration
 * derives a length from the program's exercise count.
 */
package app.model2;

import java.util.Date;
import java.util.UUID;

import io.realm.RealmObject;
import w.d.x0;
import w.d.y0.n;

import kotlin.jvm.internal.Intrinsics;

public class Workout extends RealmObject implements x0 {
    public int restDuration;
    public int caloriesBurnt;
    public int exerciseDuration;
    public Date date;
    public String id;
    public int totalDuration;
    public int year;
    public int dayOfMonth;
    public Program program;
    public int month;
    public String workoutDay;

    public Workout() {
        // Mask 2047 defaults all eleven parameters, giving a random UUID id, no program, the
        // current Date, an empty workoutDay and zeros elsewhere.
        this(null, null, 0, 0, 0, null, null, 0, 0, 0, 0, 2047);
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
    }

    public final int getEstimatedDuration() {
        Program program2 = a0();
        if (program2 != null) {
            // exerciseDuration times the number of exercises in the program, with rest time left
            // out; for example 40 with 8 exercises gives 320. Without a program the estimate is 0.
            return n() * program2.getExercises().size();
        }
        return 0;
    }

    /**
     * These getters return their fields through the x0 accessors: V for date, v for workoutDay, K
     * for year, A for month, S for dayOfMonth.
     */
    public Date getDate() {
        return V();
    }

    public String getWorkoutDay() {
        return v();
    }

    public int getYear() {
        return K();
    }

    public int getMonth() {
        return A();
    }

    public int getDayOfMonth() {
        return S();
    }

    /** The workout's total duration. */
    public int getDuration() {
        return E();
    }

    /** The calories burnt. */
    public int getCalories() {
        return I();
    }

    @Override
    public int S() {
        return this.dayOfMonth;
    }

    @Override
    public Date V() {
        return this.date;
    }

    @Override
    public String a() {
        return this.id;
    }

    @Override
    public Program a0() {
        return this.program;
    }

    @Override
    public int c() {
        return this.restDuration;
    }

    @Override
    public int E() {
        return this.totalDuration;
    }

    @Override
    public void p0(Date date2) {
        this.date = date2;
    }

    @Override
    public void w(Program program2) {
        this.program = program2;
    }

    @Override
    public void n0(String str) {
        this.workoutDay = str;
    }

    @Override
    public int I() {
        return this.caloriesBurnt;
    }

    @Override
    public void d0(int i) {
        this.caloriesBurnt = i;
    }

    @Override
    public int n() {
        return this.exerciseDuration;
    }

    @Override
    public int A() {
        return this.month;
    }

    @Override
    public void c0(int i) {
        this.dayOfMonth = i;
    }

    @Override
    public void f(int i) {
        this.exerciseDuration = i;
    }

    @Override
    public void b(String str) {
        this.id = str;
    }

    @Override
    public void e(int i) {
        this.restDuration = i;
    }

    @Override
    public void x(int i) {
        this.totalDuration = i;
    }

    @Override
    public void L(int i) {
        this.year = i;
    }

    @Override
    public String v() {
        return this.workoutDay;
    }

    @Override
    public void l0(int i) {
        this.month = i;
    }

    @Override
    public int K() {
        return this.year;
    }

    // Each set bit of the mask selects the default value of one parameter.
    public Workout(String str, Program program2, int i, int i2, int i3, Date date2, String str2, int i4, int i5, int i6, int i7, int i8) {
        // Bit 1 draws a fresh random UUID, so each defaulted workout gets its own id.
        String str3 = (i8 & 1) != 0 ? UUID.randomUUID().toString() : str;
        if ((i8 & 2) != 0) {
            program2 = null;
        }
        // Bits 4, 8 and 16 zero exerciseDuration, restDuration and totalDuration; bit 32 stamps
        // the construction time; bits 128 to 1024 zero year, month, dayOfMonth and caloriesBurnt.
        if ((i8 & 4) != 0) {
            i = 0;
        }
        if ((i8 & 8) != 0) {
            i2 = 0;
        }
        if ((i8 & 16) != 0) {
            i3 = 0;
        }
        if ((i8 & 32) != 0) {
            date2 = new Date();
        }
        if ((i8 & 64) != 0) {
            str2 = "";
        }
        if ((i8 & 128) != 0) {
            i4 = 0;
        }
        if ((i8 & 256) != 0) {
            i5 = 0;
        }
        if ((i8 & 512) != 0) {
            i6 = 0;
        }
        if ((i8 & 1024) != 0) {
            i7 = 0;
        }
        Intrinsics.checkNotNullParameter(str3, "id");
        Intrinsics.checkNotNullParameter(date2, "date");
        Intrinsics.checkNotNullParameter(str2, "workoutDay");
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
        // Stores in parameter order through the x0 setters: b id, w program, f exercise, e rest, x
        // total, p0 date, n0 workoutDay, L year, l0 month, c0 day, d0 calories.
        b(str3);
        w(program2);
        f(i);
        e(i2);
        x(i3);
        p0(date2);
        n0(str2);
        L(i4);
        l0(i5);
        c0(i6);
        d0(i7);
        if (z) {
            ((n) this).r0();
        }
    }
}
