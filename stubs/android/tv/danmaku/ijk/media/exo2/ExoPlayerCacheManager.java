/*
 * Replacement for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), which no package registry serves:
 * written from the app's callers. This file: caching of played streams in a media3 SimpleCache.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;

import androidx.media3.database.StandaloneDatabaseProvider;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.cache.CacheDataSource;
import androidx.media3.datasource.cache.LeastRecentlyUsedCacheEvictor;
import androidx.media3.datasource.cache.SimpleCache;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.source.MediaSource;

import com.shuyu.gsyvideoplayer.cache.ICacheManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Reads sources through a SimpleCache (512 MB, least recently used evicted first) kept per directory. */
public class ExoPlayerCacheManager implements ICacheManager {
    private static final long MAX_CACHE_SIZE = 512L * 1024 * 1024;
    /** A directory may be opened by one SimpleCache only, so each one is kept for the process. */
    private static final Map<String, SimpleCache> CACHES = new HashMap<>();

    @Override
    public MediaSource.Factory mediaSourceFactory(Context context, File cachePath) {
        File dir = cachePath != null ? cachePath : new File(context.getCacheDir(), "exo");
        CacheDataSource.Factory factory = new CacheDataSource.Factory()
                .setCache(cache(context, dir))
                .setUpstreamDataSourceFactory(new DefaultDataSource.Factory(context))
                .setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);
        return new DefaultMediaSourceFactory(factory);
    }

    private static synchronized SimpleCache cache(Context context, File dir) {
        SimpleCache cache = CACHES.get(dir.getAbsolutePath());
        if (cache == null) {
            cache = new SimpleCache(dir, new LeastRecentlyUsedCacheEvictor(MAX_CACHE_SIZE),
                    new StandaloneDatabaseProvider(context.getApplicationContext()));
            CACHES.put(dir.getAbsolutePath(), cache);
        }
        return cache;
    }
}
