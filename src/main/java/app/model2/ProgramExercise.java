/*
 * Links one Exercise into a program with an order, a done flag and a nullable integer side, stored
 * as a Realm object. getSideType turns the side integer into an ExerciseSide. getTitleWithSide
 * builds the exercise's display name with a side label appended, and getNextUpSpeech builds the
 * same title and wraps it in the text_to_speech_next_up string.
 */
package app.model2;

import android.content.Context;

import fr.ralvonix.qoach.R;

import app.model.ExerciseSide;

import app.data.ProgramExerciseRealmProxyInterface;
import io.realm.RealmObject;
import w.d.y0.n;

import kotlin.jvm.internal.Intrinsics;

public class ProgramExercise extends RealmObject implements ProgramExerciseRealmProxyInterface {
    public Exercise exercise;
    public boolean done;
    public String id;
    public int order;
    public Integer side;

    public ProgramExercise() {
        // Mask 31 defaults all five parameters: empty id, no exercise, side 0, done true and order
        // 0.
        this(null, null, null, false, 0, 31);
        boolean z = this instanceof n;
        if (z) {
            ((n) this).r0();
        }
    }

    public final String getNextUpSpeech(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Exercise exercise2 = getExercise();
        String str = "";
        // A missing exercise, or a null display name, leaves an empty title, so the speech text is
        // still produced.
        if (exercise2 != null) {
            String displayName = exercise2.getDisplayName(context);
            if (displayName != null) {
                str = displayName;
            }
        }
        // For example display name "Plank" with side 1 becomes "Plank - " followed by the LEFT
        // label; side 0 leaves "Plank" unchanged.
        if (getSideType() != ExerciseSide.NORMAL) {
            str = new StringBuilder(str).append(" - ").append(getSideType().getSideLabel(context)).toString();
        }
        String string = context.getString(R.string.text_to_speech_next_up, str);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri\u2026h_next_up, exerciseTitle)");
        return string;
    }

    public final ExerciseSide getSideType() {
        Integer side2 = getSide();
        ExerciseSide exerciseSide = ExerciseSide.NORMAL;
        // 1 maps to LEFT and 2 to RIGHT; null, 0 and every other value stay NORMAL.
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

    public final String getTitleWithSide(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        Exercise exercise2 = getExercise();
        String str = "";
        if (exercise2 != null) {
            String displayName = exercise2.getDisplayName(context);
            if (displayName != null) {
                str = displayName;
            }
        }
        // Builds the same title as getNextUpSpeech, so a change to the side format here has to be
        // repeated there.
        return getSideType() != ExerciseSide.NORMAL ? new StringBuilder(str).append(" - ").append(getSideType().getSideLabel(context)).toString() : str;
    }

    @Override
    public void setDone(boolean z) {
        this.done = z;
    }

    @Override
    public void setId(String str) {
        this.id = str;
    }

    @Override
    public void setOrder(int i) {
        this.order = i;
    }

    @Override
    public Exercise getExercise() {
        return this.exercise;
    }

    @Override
    public boolean isDone() {
        return this.done;
    }

    @Override
    public Integer getSide() {
        return this.side;
    }

    @Override
    public void setSide(Integer num) {
        this.side = num;
    }

    @Override
    public int getOrder() {
        return this.order;
    }

    @Override
    public void setExercise(Exercise exercise2) {
        this.exercise = exercise2;
    }

    @Override
    public String getId() {
        return this.id;
    }

    // Each set bit of the mask selects the default value of one parameter.
    public ProgramExercise(String str, Exercise exercise2, Integer num, boolean z, int i, int i2) {
        String id = (i2 & 1) != 0 ? "" : str;
        // Bit 4 makes side 0 rather than null, so a defaulted row reads as NORMAL; bit 8 sets done
        // to true and bit 16 sets order to 0.
        Integer side = (i2 & 4) != 0 ? Integer.valueOf(0) : num;
        if ((i2 & 8) != 0) {
            z = true;
        }
        if ((i2 & 16) != 0) {
            i = 0;
        }
        Intrinsics.checkNotNullParameter(id, "id");
        // Bit 2 is applied only at the store below, where it replaces the given exercise with
        // null.
        int i3 = i2 & 2;
        boolean z2 = this instanceof n;
        if (z2) {
            ((n) this).r0();
        }
        setId(id);
        setExercise(i3 != 0 ? null : exercise2);
        setSide(side);
        setDone(z);
        setOrder(i);
        if (z2) {
            ((n) this).r0();
        }
    }
}
