/*
 * Kinds of component, from titles and subtitles through steppers, switches and checkboxes to
 * footnotes and recommendations, with a member-free companion.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum ComponentType {
    TITLE,
    SUBTITLE,
    DEFAULT,
    STEPPER,
    SWITCH,
    CHECKBOX,
    FOOTNOTE,
    RECOMMENDATION;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
