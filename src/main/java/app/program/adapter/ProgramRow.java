/*
 * Row model wrapping one program; StepperClickListener reads its program and passes it, with a
 * position, to the adapter's selection callback. Equality and hash follow the program alone, and
 * the constructor rejects a null program.
 */
package app.program.adapter;

import app.billing.Row;
import app.model2.Program;

import app.util.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramRow extends Row {
    public Program program;

    public ProgramRow(Program program) {
        super(null, 1);
        Intrinsics.checkNotNullParameter(program, "program");
        this.program = program;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProgramRow) && Intrinsics.areEqual(this.program, ((ProgramRow) obj).program);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Program program = this.program;
        if (program != null) {
            return program.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return StringUtils.builder("ProgramRow(program=").append(this.program).append(")").toString();
    }
}
