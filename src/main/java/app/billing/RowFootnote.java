/*
 * Holds a footnote row's int title; two such rows are equal exactly when their titles match, and
 * the title itself is the hash code.
 */
package app.billing;

import app.model.ComponentType;

/**
 * Footnote row.
 *
 * @property title Text to display
 */
public final class RowFootnote extends Row {

    public int title;

    public RowFootnote(int title) {
        super(ComponentType.FOOTNOTE);
        this.title = title;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RowFootnote) {
                final RowFootnote that = (RowFootnote) other;
                if (this.title == that.title) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Using the title directly keeps the hash consistent with equals, which compares only the
        // title.
        return this.title;
    }

    @Override
    public String toString() {
        return "RowFootnote(title=" + this.title + ")";
    }
}
