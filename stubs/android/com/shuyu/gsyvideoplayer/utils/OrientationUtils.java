/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: turning the activity between portrait and landscape for a player.
 */
package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.provider.Settings;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/**
 * Turns the activity by click (resolveByClick, backToProtVideo) and, while enabled, follows the device sensor.
 * After a click the sensor is ignored until the device is held the way the click turned the screen.
 */
public class OrientationUtils {
    private final Activity mActivity;
    private final GSYBaseVideoPlayer mVideoPlayer;
    private final OrientationEventListener mOrientationEventListener;
    private boolean mIsLand;
    private boolean mClick;

    public OrientationUtils(Activity activity, GSYBaseVideoPlayer videoPlayer) {
        mActivity = activity;
        mVideoPlayer = videoPlayer;
        mIsLand = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        mOrientationEventListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int rotation) {
                onSensorRotation(rotation);
            }
        };
        mOrientationEventListener.enable();
    }

    private void onSensorRotation(int rotation) {
        if (rotation == OrientationEventListener.ORIENTATION_UNKNOWN) return;
        // With rotateWithSystem the sensor is followed only while the system's auto-rotate is on.
        if (mVideoPlayer != null && mVideoPlayer.isRotateWithSystem()
                && Settings.System.getInt(mActivity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) != 1) {
            return;
        }
        int requested;
        if (rotation <= 30 || rotation >= 330) {
            requested = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if (rotation >= 240 && rotation <= 300) {
            requested = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (rotation >= 60 && rotation <= 120) {
            requested = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        } else {
            return;
        }
        boolean land = requested != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        if (mClick) {
            if (land == mIsLand) mClick = false;
            return;
        }
        if (land != mIsLand || (land && mActivity.getRequestedOrientation() != requested)) setOrientation(requested);
    }

    private void setOrientation(int requested) {
        mIsLand = requested != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        mActivity.setRequestedOrientation(requested);
    }

    /** Enables (or disables) following the device sensor. */
    public void setEnable(boolean enable) {
        if (enable) mOrientationEventListener.enable();
        else mOrientationEventListener.disable();
    }

    /** Turns to landscape from portrait and back. */
    public void resolveByClick() {
        mClick = true;
        setOrientation(mIsLand ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    /** Turns back to portrait if the screen is in landscape. */
    public void backToProtVideo() {
        if (mIsLand) {
            mClick = true;
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public boolean isLand() {
        return mIsLand;
    }

    /** Stops following the sensor for good (the activity is going away). */
    public void releaseListener() {
        mOrientationEventListener.disable();
    }
}
