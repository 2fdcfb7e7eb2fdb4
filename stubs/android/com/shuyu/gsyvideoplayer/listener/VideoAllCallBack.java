/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers, playing through media3 ExoPlayer. This file: the player's event callback.
 */
package com.shuyu.gsyvideoplayer.listener;

/**
 * Player events. Every method gets the original url and the objects (title, player) of the player that fired it.
 */
public interface VideoAllCallBack {
    /** startPlayLogic was called (before preparing). */
    void onClickStartThumb(String url, Object... objects);

    /** Preparing of the source started. */
    void onStartPrepared(String url, Object... objects);

    /** The source is ready and playback has started. */
    void onPrepared(String url, Object... objects);

    /** Playback reached the end (never with looping). */
    void onAutoComplete(String url, Object... objects);

    /** The source could not be played. */
    void onPlayError(String url, Object... objects);

    /** A fullscreen copy of the player was opened. */
    void onEnterFullscreen(String url, Object... objects);

    /** The fullscreen copy was closed. */
    void onQuitFullscreen(String url, Object... objects);
}
