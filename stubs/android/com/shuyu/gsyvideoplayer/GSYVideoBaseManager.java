/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: the manager that owns one playback engine and the view it reports to.
 */
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.TextureView;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import java.io.File;

/**
 * Holds the engine of the source being played and forwards its events to listener(), the view that shows it (a
 * fullscreen copy while one is open). Subclasses are separate managers, for players that play beside the default
 * one.
 */
public class GSYVideoBaseManager implements IPlayerManager.Callback {
    protected IPlayerManager playerManager;
    private GSYMediaPlayerListener listener;
    private TextureView display;
    private int currentVideoWidth;
    private int currentVideoHeight;

    /** Releases the current engine and starts a new one on url. */
    public void prepare(Context context, String url, boolean looping, float speed, long startPosition,
                        boolean cache, File cachePath) {
        releaseMediaPlayer();
        playerManager = PlayerFactory.getPlayManager();
        playerManager.setDisplay(display);
        playerManager.initVideoPlayer(context.getApplicationContext(), url, looping, speed, startPosition, cache,
                cachePath, this);
    }

    public void releaseMediaPlayer() {
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
        currentVideoWidth = 0;
        currentVideoHeight = 0;
    }

    public GSYMediaPlayerListener listener() {
        return listener;
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener;
    }

    /** The view the video is drawn into, kept for the next engine as well. */
    public void setDisplay(TextureView textureView) {
        display = textureView;
        if (playerManager != null) playerManager.setDisplay(textureView);
    }

    public void start() {
        if (playerManager != null) playerManager.start();
    }

    public void pause() {
        if (playerManager != null) playerManager.pause();
    }

    public void seekTo(long position) {
        if (playerManager != null) playerManager.seekTo(position);
    }

    public long getCurrentPosition() {
        return playerManager != null ? playerManager.getCurrentPosition() : 0;
    }

    public long getDuration() {
        return playerManager != null ? playerManager.getDuration() : 0;
    }

    public int getBufferedPercentage() {
        return playerManager != null ? playerManager.getBufferedPercentage() : 0;
    }

    public void setSpeed(float speed) {
        if (playerManager != null) playerManager.setSpeed(speed);
    }

    public int getCurrentVideoWidth() {
        return currentVideoWidth;
    }

    public int getCurrentVideoHeight() {
        return currentVideoHeight;
    }

    @Override
    public void onPrepared() {
        if (listener != null) listener.onPrepared();
    }

    @Override
    public void onAutoCompletion() {
        if (listener != null) listener.onAutoCompletion();
    }

    @Override
    public void onBuffering(boolean buffering) {
        if (listener != null) listener.onBuffering(buffering);
    }

    @Override
    public void onError(int what, int extra) {
        if (listener != null) listener.onError(what, extra);
    }

    @Override
    public void onVideoSizeChanged(int width, int height) {
        currentVideoWidth = width;
        currentVideoHeight = height;
        if (listener != null) listener.onVideoSizeChanged();
    }
}
