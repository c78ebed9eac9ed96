/*
 * Row model naming the program whose picture is shown; the adapter maps it to view type 2 and
 * loads the program's image string, or its icon resource when that string is empty. Equality and
 * hash depend on the program alone.
 */
package app.program.adapter;

import app.billing.Row;
import app.model2.Program;

import app.util.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramImageRow extends Row {
    public Program program;

    public ProgramImageRow(Program program) {
        super(null, 1);
        // A null program throws here.
        Intrinsics.checkNotNullParameter(program, "program");
        this.program = program;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ProgramImageRow) && Intrinsics.areEqual(this.program, ((ProgramImageRow) obj).program);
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
        return StringUtils.builder("RowProgramDetailsImage(program=").append(this.program).append(")").toString();
    }
}
