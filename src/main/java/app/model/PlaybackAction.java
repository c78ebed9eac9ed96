/*
 * Playback commands, play, pause or stop, as plain enum constants.
 */
package app.model;

public enum PlaybackAction {
    PLAY,
    PAUSE,
    STOP
}
