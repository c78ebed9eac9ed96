package app.player.factory;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.FileDataSource;

public final class WorkerFactoryProvider implements DataSource.Factory {
  public static final WorkerFactoryProvider INSTANCE = new WorkerFactoryProvider();
  /**
   * Holds no state, so INSTANCE is shared; each call still returns a new FileDataSource.
   */
  @Override public final DataSource createDataSource() {
    return new FileDataSource();
  }
}
