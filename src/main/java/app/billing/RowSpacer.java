/*
 * Single shared spacer row, created once in the static initializer.
 */
package app.billing;

public final class RowSpacer extends Row {
    public static final RowSpacer INSTANCE;

    static {
        INSTANCE = new RowSpacer();
    }

    public RowSpacer() {
        super(null, 1);
    }
}
