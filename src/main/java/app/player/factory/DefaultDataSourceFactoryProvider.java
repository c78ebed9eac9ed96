/*
 * Gives ExoPlayer a data source that reads from the app's assets, building a new AssetDataSource
 * on the held Context for each request.
 */
package app.player.factory;

import android.content.Context;

import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDataSourceFactoryProvider implements DataSource.Factory {
  public final Context context;
  public DefaultDataSourceFactoryProvider(Context context) { this.context = context; }
  @Override
  public final DataSource createDataSource() {
    return new AssetDataSource(this.context);
  }
}
