/*
 * A shared Runnable with an empty run, reached through INSTANCE.
 */
package app.player.factory;

public final class NoopTaskD implements Runnable {
  public static final NoopTaskD INSTANCE = new NoopTaskD();
  @Override public final void run() { }
}
