/*
 * Six badge appearances as plain constants, with a companion object that holds no state or
 * behaviour.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum BadgeStyle {
    NORMAL, ROUNDED, SMALL, TINY, ALERT, CAPTION;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
