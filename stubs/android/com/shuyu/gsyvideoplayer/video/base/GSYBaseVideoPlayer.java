/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers. This file: fullscreen, a copy of the player laid over the activity's content.
 */
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.shuyu.gsyvideoplayer.GSYVideoBaseManager;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;

/**
 * startWindowFullscreen creates a second player of the same class through its (Context, Boolean) constructor,
 * adds it over the activity's content, copies the source, state and settings into it and hands it the playback.
 * Closing it (back or fullscreen button of the copy, onConfigurationChanged to portrait) copies everything back
 * through resolveNormalVideoShow.
 */
public abstract class GSYBaseVideoPlayer extends GSYVideoControlView {
    protected boolean mRotateViewAuto = true;
    protected boolean mRotateWithSystem = true;
    protected boolean mLockLand;
    protected boolean mAutoFullWithSize;
    protected boolean mShowFullAnimation = true;
    protected boolean mNeedOrientationUtils = true;

    /** On the normal player: its open fullscreen copy. */
    private GSYVideoPlayer mFullPlayer;
    /** On a fullscreen copy: the normal player it came from. */
    private GSYBaseVideoPlayer mNormalPlayer;
    /** The orientation helper of an open fullscreen copy (when it turns the screen itself). */
    private OrientationUtils mFullOrientationUtils;
    private boolean mHidStatusBar;
    private boolean mHidActionBar;

    public GSYBaseVideoPlayer(Context context) {
        super(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The fullscreen copy while one is open, else this player. */
    public GSYVideoPlayer getCurrentPlayer() {
        return mFullPlayer != null ? mFullPlayer : (GSYVideoPlayer) this;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return mFullPlayer;
    }

    /**
     * Opens the fullscreen copy and returns it. actionBar / statusBar: hide the activity's action bar / status bar
     * while it is open.
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return startWindowFullscreen(context, actionBar, statusBar, mNeedOrientationUtils);
    }

    private GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar,
                                                     boolean turnScreen) {
        Activity activity = CommonUtil.scanForActivity(context != null ? context : getContext());
        if (activity == null || mFullPlayer != null || mIfCurrentIsFullscreen) return mFullPlayer;
        GSYVideoPlayer full;
        try {
            full = (GSYVideoPlayer) getClass().getConstructor(Context.class, Boolean.class).newInstance(activity, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(getClass().getName() + " needs a (Context, Boolean) constructor", e);
        }
        mHidStatusBar = statusBar;
        mHidActionBar = actionBar;
        if (statusBar) activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (actionBar) setActionBarShown(activity, false);
        ViewGroup content = activity.findViewById(android.R.id.content);
        cloneParams(this, full);
        ((GSYBaseVideoPlayer) full).mNormalPlayer = this;
        mFullPlayer = full;
        content.addView(full, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        cancelProgressTimer();
        cancelDismissControlViewTimer();
        GSYVideoBaseManager manager = getGSYVideoManager();
        if (manager.listener() == this) {
            manager.setListener(full);
            full.addTextureView();
        }
        full.setStateAndUi(full.mCurrentState);
        if (turnScreen) {
            mFullOrientationUtils = new OrientationUtils(activity, full);
            mFullOrientationUtils.setEnable(mRotateViewAuto);
            boolean verticalVideo = mAutoFullWithSize
                    && manager.getCurrentVideoHeight() > manager.getCurrentVideoWidth();
            if (mLockLand && !verticalVideo && !mFullOrientationUtils.isLand()) mFullOrientationUtils.resolveByClick();
        }
        if (mShowFullAnimation) {
            full.setAlpha(0f);
            full.animate().alpha(1f).setDuration(300).start();
        }
        if (mVideoAllCallBack != null) mVideoAllCallBack.onEnterFullscreen(mOriginUrl, mTitle, full);
        return full;
    }

    /** Closes the fullscreen copy (called on the normal player or on the copy). */
    public void onBackFullscreen() {
        if (mNormalPlayer != null) {
            mNormalPlayer.onBackFullscreen();
            return;
        }
        GSYVideoPlayer full = mFullPlayer;
        if (full == null) return;
        mFullPlayer = null;
        ((GSYBaseVideoPlayer) full).mNormalPlayer = null;
        full.cancelProgressTimer();
        full.cancelDismissControlViewTimer();
        Activity activity = CommonUtil.scanForActivity(full.getContext());
        if (activity != null) {
            if (mHidStatusBar) activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (mHidActionBar) setActionBarShown(activity, true);
        }
        if (mFullOrientationUtils != null) {
            mFullOrientationUtils.backToProtVideo();
            mFullOrientationUtils.releaseListener();
            mFullOrientationUtils = null;
        }
        resolveNormalVideoShow(full, (ViewGroup) full.getParent(), full);
    }

    /**
     * Takes the state and playback back from the closed fullscreen copy gsyVideoPlayer and removes oldF (the
     * copy's view) from vp.
     */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (gsyVideoPlayer != null) {
            cloneParams(gsyVideoPlayer, this);
            GSYVideoBaseManager manager = getGSYVideoManager();
            if (manager.listener() == gsyVideoPlayer) {
                manager.setListener(this);
                addTextureView();
            }
            setStateAndUi(mCurrentState);
        }
        if (oldF != null && vp != null) vp.removeView(oldF);
        if (mVideoAllCallBack != null) mVideoAllCallBack.onQuitFullscreen(mOriginUrl, mTitle, this);
    }

    /**
     * For the activity's onConfigurationChanged: landscape opens the fullscreen copy, portrait closes it. When the
     * activity turns the screen itself (orientationUtils given), the copy does not turn it.
     */
    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils,
                                       boolean hideActionBar, boolean hideStatusBar) {
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (mFullPlayer == null && !mIfCurrentIsFullscreen) {
                startWindowFullscreen(activity, hideActionBar, hideStatusBar,
                        orientationUtils == null && mNeedOrientationUtils);
            }
        } else if (mFullPlayer != null) {
            onBackFullscreen();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == mFullscreenButton) {
            if (mIfCurrentIsFullscreen) onBackFullscreen();
            else startWindowFullscreen(getContext(), true, true);
        } else if (v == mBackButton && mIfCurrentIsFullscreen) {
            onBackFullscreen();
        }
    }

    @Override
    protected boolean isCurrentMediaListener() {
        return super.isCurrentMediaListener()
                || (mFullPlayer != null && getGSYVideoManager().listener() == mFullPlayer);
    }

    private static void setActionBarShown(Activity activity, boolean shown) {
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                if (shown) actionBar.show();
                else actionBar.hide();
            }
        }
    }

    /** Copies the source, playback state and settings of from into to. */
    private static void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mOriginUrl = from.mOriginUrl;
        to.mTitle = from.mTitle;
        to.mCache = from.mCache;
        to.mCachePath = from.mCachePath;
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mSeekOnStart = from.mSeekOnStart;
        to.mCurrentState = from.mCurrentState;
        to.mBackUpPlayingBufferState = from.mBackUpPlayingBufferState;
        to.mCurrentPosition = from.mCurrentPosition;
        to.mHadPrepared = from.mHadPrepared;
        to.mPauseBeforePrepared = from.mPauseBeforePrepared;
        to.mPlayTag = from.mPlayTag;
        to.mPlayPosition = from.mPlayPosition;
        to.mSurfaceErrorPlay = from.mSurfaceErrorPlay;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mGSYVideoProgressListener = from.mGSYVideoProgressListener;
        to.mLockClickListener = from.mLockClickListener;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.mIsTouchWigetFull = from.mIsTouchWigetFull;
        to.mShowDragProgressTextOnSeekBar = from.mShowDragProgressTextOnSeekBar;
        to.mNeedLockFull = from.mNeedLockFull;
        to.mDismissControlTime = from.mDismissControlTime;
        to.mRotateViewAuto = from.mRotateViewAuto;
        to.mRotateWithSystem = from.mRotateWithSystem;
        to.mLockLand = from.mLockLand;
        to.mAutoFullWithSize = from.mAutoFullWithSize;
        to.mShowFullAnimation = from.mShowFullAnimation;
        to.mNeedOrientationUtils = from.mNeedOrientationUtils;
        if (from.mTitleTextView != null && to.mTitleTextView != null) {
            to.mTitleTextView.setText(from.mTitleTextView.getText());
        }
    }

    /** In fullscreen, follow the device sensor (through the copy's orientation helper). */
    public void setRotateViewAuto(boolean rotateViewAuto) {
        mRotateViewAuto = rotateViewAuto;
    }

    /** Follow the sensor only while the system's auto-rotate setting is on. */
    public void setRotateWithSystem(boolean rotateWithSystem) {
        mRotateWithSystem = rotateWithSystem;
    }

    public boolean isRotateWithSystem() {
        return mRotateWithSystem;
    }

    /** Fullscreen turns the screen to landscape. */
    public void setLockLand(boolean lockLand) {
        mLockLand = lockLand;
    }

    /** A video taller than wide stays in portrait in fullscreen. */
    public void setAutoFullWithSize(boolean autoFullWithSize) {
        mAutoFullWithSize = autoFullWithSize;
    }

    /** Fade the fullscreen copy in. */
    public void setShowFullAnimation(boolean showFullAnimation) {
        mShowFullAnimation = showFullAnimation;
    }

    /** Whether the fullscreen copy turns the screen itself (see setLockLand, setRotateViewAuto). */
    public void setNeedOrientationUtils(boolean needOrientationUtils) {
        mNeedOrientationUtils = needOrientationUtils;
    }
}
