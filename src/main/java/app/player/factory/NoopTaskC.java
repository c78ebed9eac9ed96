/*
 * A shared Runnable whose run does nothing, reached through INSTANCE.
 */
package app.player.factory;

public final class NoopTaskC implements Runnable {
  public static final NoopTaskC INSTANCE = new NoopTaskC();
  @Override public final void run() { }
}
