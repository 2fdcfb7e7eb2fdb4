/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: the choice of cache used when a player is set up with cacheWithPlay.
 */
package com.shuyu.gsyvideoplayer.cache;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public final class CacheFactory {
    private static Class<? extends ICacheManager> sCacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ICacheManager> cacheManager) {
        sCacheManager = cacheManager;
    }

    /** A cache manager of the chosen class; ExoPlayerCacheManager when none was chosen. */
    public static ICacheManager getCacheManager() {
        Class<? extends ICacheManager> type = sCacheManager != null ? sCacheManager : ExoPlayerCacheManager.class;
        try {
            return type.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create cache manager " + type.getName(), e);
        }
    }
}
