package fr.ralvonix.qoach.util

import android.content.Context
import android.net.Uri
import app.player.factory.DefaultDataSourceFactoryProvider
import app.player.factory.WorkerFactoryProvider
import com.google.android.exoplayer2.upstream.DataSource

/**
 * Bundled clips ("asset:///video/...") are read from the assets, downloaded ones ("file://...")
 * from filesDir/video.
 */
fun createDataSourceFactory(uri: Uri, context: Context): DataSource.Factory =
        if (uri.scheme == "asset") DefaultDataSourceFactoryProvider(context) else WorkerFactoryProvider.INSTANCE
