/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: what a player manager reports to the view that currently owns playback.
 */
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onPrepared();

    void onAutoCompletion();

    /** Playback was released (another view took over, or the videos were released): back to normal. */
    void onCompletion();

    /** Buffering started (true) or ended (false) after preparing. */
    void onBuffering(boolean buffering);

    void onError(int what, int extra);

    void onVideoSizeChanged();

    void onVideoPause();

    void onVideoResume(boolean seek);
}
