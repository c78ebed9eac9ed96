/*
 * Four update statuses: ready, needing an update, updating, and not ready.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum UpdateState {
    READY,
    NEED_UPDATE,
    UPDATING,
    NOT_READY;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
