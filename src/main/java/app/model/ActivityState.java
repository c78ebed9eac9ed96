/*
 * Three activity states, NORMAL, INACTIVE and ACTIVE, plus a companion holder that declares no
 * members.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ActivityState {
    NORMAL,
    INACTIVE,
    ACTIVE;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
