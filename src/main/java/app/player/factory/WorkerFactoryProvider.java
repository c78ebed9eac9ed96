package app.player.factory;

import u.d.a.b.a2.l;
import u.d.a.b.a2.w_2;

public final class WorkerFactoryProvider implements l.a {
  public static final WorkerFactoryProvider INSTANCE = new WorkerFactoryProvider();
  /**
   * Holds no state, so INSTANCE is shared; each call still returns a new w_2.
   */
  @Override public final l a() {
    return new w_2();
  }
}
