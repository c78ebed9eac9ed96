package app.player.factory;

import android.content.Context;

import u.d.a.b.a2.l;

public final class DefaultDataSourceFactoryProvider implements l.a {
  public final Context context;
  public DefaultDataSourceFactoryProvider(Context context) { this.context = context; }
  /**
   * Each call returns a new object built from the stored context.
   */
  @Override
  public final l a() {
    return new u.d.a.b.a2.e(this.context);
  }
}
