/*
 * Tags for playlist clips; each constant passes a lowercase name to a constructor whose body is
 * empty.
 */
package app.model;

public enum ClipType {
    NONE("none"),
    REST("rest"),
    REST_IDLE("rest_idle"),
    REST_END("rest_end"),
    EXERCISE_START("exercise_start"),
    EXERCISE_LOOP("exercise_loop"),
    EXERCISE_END("exercise_end"),
    FINISH("finish");

    ClipType(String value) {
    }
}
