/*
 * Row model for a plain text line, mapped to view type 3 and bound by setting its text on the
 * rowText view. Unlike the other rows, text is not null-checked, so a null text is kept and hashes
 * to 0.
 */
package app.program.adapter;

import app.billing.Row;

import app.util.text.StringUtils;

import kotlin.jvm.internal.Intrinsics;

public final class TextRow extends Row {
    public String text;

    public TextRow(String text) {
        super(null, 1);
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TextRow) && Intrinsics.areEqual(this.text, ((TextRow) obj).text);
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.text;
        if (str != null) {
            return str.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        return StringUtils.appendString(StringUtils.builder("RowText(text="), this.text, ")");
    }
}
