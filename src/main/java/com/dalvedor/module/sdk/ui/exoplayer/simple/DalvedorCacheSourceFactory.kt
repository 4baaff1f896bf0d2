/*
 * Supplies ExoPlayer data sources that read media through an on-disk SimpleCache in cachePath,
 * fetching from the network on a cache miss and writing what is fetched back into the cache. The
 * constructor builds the network factory and the cache once, and every createDataSource call
 * shares that one cache instance. createDataSource must not be called after release(), because
 * simpleCache is then null and the !! check throws.
 */
package com.dalvedor.module.sdk.ui.exoplayer.simple

import android.content.Context
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSink
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.exoplayer2.util.Util
import java.io.File

class DalvedorCacheSourceFactory(context: Context, maxCacheSize: Long, private val maxFileSize: Long, cachePath: String) : DataSource.Factory {
    private var defaultDataSourceFactory: DefaultDataSourceFactory? = null
    var simpleCache: SimpleCache? = null

    init {
        val bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()
        defaultDataSourceFactory = DefaultDataSourceFactory(context, bandwidthMeter, DefaultHttpDataSource.Factory().setUserAgent(Util.getUserAgent(context, "com.dalvedor.soft.android.Presentation")).setTransferListener(bandwidthMeter))
        // Once the total cached bytes exceed maxCacheSize, the least recently used spans are
        // evicted.
        val leastRecentlyUsedCacheEviction = LeastRecentlyUsedCacheEvictor(maxCacheSize)
        // The cache index is kept in an ExoDatabaseProvider database, and a cache directory can be
        // held by only one SimpleCache instance at a time.
        simpleCache = SimpleCache(File(cachePath), leastRecentlyUsedCacheEviction, ExoDatabaseProvider(context))
    }

    override fun createDataSource(): DataSource {
        // Misses go to the default upstream source, and hits are read with FileDataSource. The
        // sink splits written data into cache files of at most maxFileSize bytes. The flags make a
        // reader wait while another holds the span lock, and skip the cache for the rest of a
        // request after a cache error.
        return CacheDataSource(simpleCache!!, defaultDataSourceFactory?.createDataSource(), FileDataSource(), CacheDataSink(simpleCache!!, maxFileSize), CacheDataSource.FLAG_BLOCK_ON_CACHE or CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null)
    }

    fun release() {
        simpleCache?.release()
        simpleCache = null
    }

}
