/*
 * Session lifecycle stages, from not ready through rest and exercise to done or stopped.
 */
package app.model;

public enum SessionState {
    NOT_READY, READY, REST, EXERCISE, DONE, STOPPED
}
