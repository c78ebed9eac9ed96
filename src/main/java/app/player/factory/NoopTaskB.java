/*
 * A shared Runnable with an empty run, reached through INSTANCE.
 */
package app.player.factory;

public final class NoopTaskB implements Runnable {
  public static final NoopTaskB INSTANCE = new NoopTaskB();
  @Override public final void run() { }
}
