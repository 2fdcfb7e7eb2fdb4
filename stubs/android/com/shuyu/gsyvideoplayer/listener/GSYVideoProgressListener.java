/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: the playback progress listener.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYVideoProgressListener {
    /** progress and secProgress are percent (0..100), currentPosition and duration milliseconds. */
    void onProgress(long progress, long secProgress, long currentPosition, long duration);
}
