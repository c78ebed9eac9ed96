package app.model2;

import android.content.Context;

import fr.ralvonix.qoach.R;

import app.model.ExerciseSide;

import u.b.b.a.a;

import app.data.h0;
import app.data.t0;
import w.d.y0.n;

import y.o.c.h;

/**
 * Links one exercise into a program with its position, side and done flag.
 */
public class ProgramExercise extends h0 implements t0 {
    public Exercise exercise;
    public boolean done;
    public String id;
    public int order;
    public Integer side;

    public ProgramExercise() {
        // Mask 31 sets all five bits: empty id, side 0, done true and order 0.
        this(null, null, null, false, 0, 31);
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
    }

    public final String getNextUpSpeech(Context context) {
        h.e(context, "context");
        Exercise exercise2 = u0();
        String str = "";
        // The constructor leaves the exercise null; the title then falls back to an empty string.
        if (exercise2 != null) {
            String displayName = exercise2.getDisplayName(context);
            if (displayName != null) {
                str = displayName;
            }
        }
        // Only LEFT or RIGHT add " - " and the side label to the title that is read out.
        if (getSideType() != ExerciseSide.NORMAL) {
            str = a.w(str, " - ").append(getSideType().getSideLabel(context)).toString();
        }
        String string = context.getString(R.string.text_to_speech_next_up, str);
        h.d(string, "context.getString(R.stri\u2026h_next_up, exerciseTitle)");
        return string;
    }

    public final ExerciseSide getSideType() {
        Integer side2 = U();
        ExerciseSide exerciseSide = ExerciseSide.NORMAL;
        // null, 0 and any value other than 1 or 2 all mean NORMAL; 1 is LEFT and 2 is RIGHT.
        if (side2 == null || side2.intValue() != 0) {
            if (side2 == null || side2.intValue() != 1) {
                if (side2 != null && side2.intValue() == 2) {
                    exerciseSide = ExerciseSide.RIGHT;
                }
            } else {
                exerciseSide = ExerciseSide.LEFT;
            }
        }
        return exerciseSide;
    }

    /**
     * Same title and side suffix as getNextUpSpeech, without the spoken wrapper.
     */
    public final String getTitleWithSide(Context context) {
        h.e(context, "context");
        Exercise exercise2 = u0();
        String str = "";
        if (exercise2 != null) {
            String displayName = exercise2.getDisplayName(context);
            if (displayName != null) {
                str = displayName;
            }
        }
        return getSideType() != ExerciseSide.NORMAL ? a.w(str, " - ").append(getSideType().getSideLabel(context)).toString() : str;
    }

    @Override
    public void G(boolean z) {
        this.done = z;
    }

    @Override
    public void b(String str) {
        this.id = str;
    }

    @Override
    public void z(int i) {
        this.order = i;
    }

    @Override
    public Exercise u0() {
        return this.exercise;
    }

    @Override
    public boolean q() {
        return this.done;
    }

    @Override
    public Integer U() {
        return this.side;
    }

    @Override
    public void B(Integer num) {
        this.side = num;
    }

    @Override
    public int i0() {
        return this.order;
    }

    @Override
    public void Y(Exercise exercise2) {
        this.exercise = exercise2;
    }

    @Override
    public String a() {
        return this.id;
    }

    // Each set bit of the mask selects the default value of one parameter.
    public ProgramExercise(String str, Exercise exercise2, Integer num, boolean z, int i, int i2) {
        String str2 = (i2 & 1) != 0 ? "" : null;
        // Side 0 is the NORMAL side; done defaults to true.
        Integer valueOf = (i2 & 4) != 0 ? Integer.valueOf(0) : null;
        if ((i2 & 8) != 0) {
            z = true;
        }
        if ((i2 & 16) != 0) {
            i = 0;
        }
        h.e(str2, "id");
        int i3 = i2 & 2;
        boolean z2 = this instanceof n;
        if (z2) {
            ((n) this).r0();
        }
        b(str2);
        Y(null);
        B(valueOf);
        G(z);
        z(i);
        if (z2) {
            ((n) this).r0();
        }
    }
}
