/*
 * A shared Runnable whose run does nothing, reached through INSTANCE.
 */
package app.player.factory;

public final class NoopTaskA implements Runnable {
  public static final NoopTaskA INSTANCE = new NoopTaskA();
  @Override public final void run() { }
}
