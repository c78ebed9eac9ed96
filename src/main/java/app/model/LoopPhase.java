/*
 * Three phases of a looping sequence: start, the repeated loop, then the end.
 */
package app.model;

public enum LoopPhase {
    START,
    LOOP,
    END
}
