/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: how the video picture is fitted into the player.
 */
package com.shuyu.gsyvideoplayer.utils;

/** A process-wide setting read by every player when it lays out its video. */
public final class GSYVideoType {
    /** The whole picture is shown, centred, keeping its aspect ratio. Any other type fills the player. */
    public static final int SCREEN_TYPE_DEFAULT = 0;

    private static int sShowType = SCREEN_TYPE_DEFAULT;

    private GSYVideoType() {
    }

    public static int getShowType() {
        return sShowType;
    }

    public static void setShowType(int type) {
        sShowType = type;
    }
}
