/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: collects player settings and applies them to a player in one go.
 */
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

/** Settings not given keep the player's own defaults; build sets up the url (if one was given). */
public class GSYVideoOptionBuilder {
    private Boolean mIsTouchWiget;
    private Boolean mIsTouchWigetFull;
    private Boolean mRotateViewAuto;
    private Boolean mRotateWithSystem;
    private Boolean mShowDragProgressTextOnSeekBar;
    private Boolean mLockLand;
    private Boolean mAutoFullWithSize;
    private Boolean mShowFullAnimation;
    private Boolean mNeedLockFull;
    private Boolean mNeedOrientationUtils;
    private Boolean mSurfaceErrorPlay;
    private Boolean mLooping;
    private Integer mDismissControlTime;
    private String mPlayTag;
    private Integer mPlayPosition;
    private String mUrl;
    private String mVideoTitle;
    private boolean mCacheWithPlay;
    private VideoAllCallBack mVideoAllCallBack;
    private LockClickListener mLockClickListener;
    private GSYVideoProgressListener mGSYVideoProgressListener;

    public GSYVideoOptionBuilder setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
        return this;
    }

    public GSYVideoOptionBuilder setIsTouchWigetFull(boolean isTouchWigetFull) {
        mIsTouchWigetFull = isTouchWigetFull;
        return this;
    }

    public GSYVideoOptionBuilder setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
        return this;
    }

    public GSYVideoOptionBuilder setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
        return this;
    }

    public GSYVideoOptionBuilder setShowDragProgressTextOnSeekBar(boolean showDragProgressTextOnSeekBar) {
        mShowDragProgressTextOnSeekBar = showDragProgressTextOnSeekBar;
        return this;
    }

    public GSYVideoOptionBuilder setLockLand(boolean lockLand) {
        mLockLand = lockLand;
        return this;
    }

    public GSYVideoOptionBuilder setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
        return this;
    }

    public GSYVideoOptionBuilder setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
        return this;
    }

    public GSYVideoOptionBuilder setNeedLockFull(boolean needLockFull) {
        mNeedLockFull = needLockFull;
        return this;
    }

    public GSYVideoOptionBuilder setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
        return this;
    }

    public GSYVideoOptionBuilder setSurfaceErrorPlay(boolean surfaceErrorPlay) {
        mSurfaceErrorPlay = surfaceErrorPlay;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        mLooping = looping;
        return this;
    }

    public GSYVideoOptionBuilder setDismissControlTime(int dismissControlTime) {
        mDismissControlTime = dismissControlTime;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        mPlayTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setPlayPosition(int playPosition) {
        mPlayPosition = playPosition;
        return this;
    }

    public GSYVideoOptionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String videoTitle) {
        mVideoTitle = videoTitle;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        mCacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(VideoAllCallBack videoAllCallBack) {
        mVideoAllCallBack = videoAllCallBack;
        return this;
    }

    public GSYVideoOptionBuilder setLockClickListener(LockClickListener lockClickListener) {
        mLockClickListener = lockClickListener;
        return this;
    }

    public GSYVideoOptionBuilder setGSYVideoProgressListener(GSYVideoProgressListener videoProgressListener) {
        mGSYVideoProgressListener = videoProgressListener;
        return this;
    }

    /** Applies the settings to player. */
    public void build(GSYBaseVideoPlayer player) {
        if (mIsTouchWiget != null) player.setIsTouchWiget(mIsTouchWiget);
        if (mIsTouchWigetFull != null) player.setIsTouchWigetFull(mIsTouchWigetFull);
        if (mRotateViewAuto != null) player.setRotateViewAuto(mRotateViewAuto);
        if (mRotateWithSystem != null) player.setRotateWithSystem(mRotateWithSystem);
        if (mShowDragProgressTextOnSeekBar != null) player.setShowDragProgressTextOnSeekBar(mShowDragProgressTextOnSeekBar);
        if (mLockLand != null) player.setLockLand(mLockLand);
        if (mAutoFullWithSize != null) player.setAutoFullWithSize(mAutoFullWithSize);
        if (mShowFullAnimation != null) player.setShowFullAnimation(mShowFullAnimation);
        if (mNeedLockFull != null) player.setNeedLockFull(mNeedLockFull);
        if (mNeedOrientationUtils != null) player.setNeedOrientationUtils(mNeedOrientationUtils);
        if (mSurfaceErrorPlay != null) player.setSurfaceErrorPlay(mSurfaceErrorPlay);
        if (mLooping != null) player.setLooping(mLooping);
        if (mDismissControlTime != null) player.setDismissControlTime(mDismissControlTime);
        if (mPlayTag != null) player.setPlayTag(mPlayTag);
        if (mPlayPosition != null) player.setPlayPosition(mPlayPosition);
        if (mVideoAllCallBack != null) player.setVideoAllCallBack(mVideoAllCallBack);
        if (mLockClickListener != null) player.setLockClickListener(mLockClickListener);
        if (mGSYVideoProgressListener != null) player.setGSYVideoProgressListener(mGSYVideoProgressListener);
        if (mUrl != null) player.setUp(mUrl, mCacheWithPlay, mVideoTitle);
    }
}
