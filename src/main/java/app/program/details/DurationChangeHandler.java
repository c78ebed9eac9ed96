/*
 * Stepper callback that stores a new exercise or rest duration on the displayed program, switches
 * the screen to its reset layout and saves the program without rewriting its exercise list. One
 * class serves both steppers, and kind picks which duration receives the value.
 */
package app.program.details;

import app.model2.Program;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DurationChangeHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    // 0: exercise duration, 1: rest duration
    public final int kind;
    public final Object coroutine;

    @Override
    public final Unit invoke(Integer value) {
        // Any kind other than 0 or 1 throws a NullPointerException from throw null.
        switch (this.kind) {
            case 0: {
                int duration = ((Number) value).intValue();
                Program program = ((UpdateUiCoroutine) this.coroutine).fragment.program;
                // With no program loaded the value is dropped, but the layout switch and the save
                // still run; saveProgram itself stores nothing when program is null.
                if (program != null) {
                    program.setExerciseDuration(duration);
                }

                ((UpdateUiCoroutine) this.coroutine).fragment.applyResetLayout(true);
                ((UpdateUiCoroutine) this.coroutine).fragment.saveProgram(false);
                return Unit.INSTANCE;
            }
            case 1: {
                int duration = ((Number) value).intValue();
                Program program = ((UpdateUiCoroutine) this.coroutine).fragment.program;
                if (program != null) {
                    program.setRestDuration(duration);
                }

                ((UpdateUiCoroutine) this.coroutine).fragment.applyResetLayout(true);
                ((UpdateUiCoroutine) this.coroutine).fragment.saveProgram(false);
                return Unit.INSTANCE;
            }
            default:
                throw null;
        }
    }

    public DurationChangeHandler(int kind, Object coroutine) {
        super(1);
        this.kind = kind;
        this.coroutine = coroutine;
    }
}
