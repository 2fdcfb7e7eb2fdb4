/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: the default manager shared by all players.
 */
package com.shuyu.gsyvideoplayer;

/** The manager every GSYVideoPlayer uses unless it overrides getGSYVideoManager: one source plays at a time. */
public class GSYVideoManager extends GSYVideoBaseManager {
    private static GSYVideoManager sInstance;

    public static synchronized GSYVideoManager instance() {
        if (sInstance == null) sInstance = new GSYVideoManager();
        return sInstance;
    }
}
