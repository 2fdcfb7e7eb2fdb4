/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: how a source is cached while it plays.
 */
package com.shuyu.gsyvideoplayer.cache;

import android.content.Context;

import androidx.media3.exoplayer.source.MediaSource;

import java.io.File;

public interface ICacheManager {
    /** A media source factory that reads through the cache in cachePath (null: the app's default cache dir). */
    MediaSource.Factory mediaSourceFactory(Context context, File cachePath);
}
