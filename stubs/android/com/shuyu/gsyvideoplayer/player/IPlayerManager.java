/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: the playback engine a manager drives (the only engine here is Exo2PlayerManager).
 */
package com.shuyu.gsyvideoplayer.player;

import android.content.Context;
import android.view.TextureView;

import java.io.File;

public interface IPlayerManager {
    /** Engine events, delivered on the main thread. */
    interface Callback {
        void onPrepared();

        /** Playback reached the end. */
        void onAutoCompletion();

        void onBuffering(boolean buffering);

        void onError(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    /** Opens url and starts playing it from startPosition (ms) as soon as it is ready. */
    void initVideoPlayer(Context context, String url, boolean looping, float speed, long startPosition,
                         boolean cache, File cachePath, Callback callback);

    /** Where the video is drawn; null detaches the output. */
    void setDisplay(TextureView textureView);

    void start();

    void pause();

    void release();

    void seekTo(long position);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();

    void setSpeed(float speed);
}
