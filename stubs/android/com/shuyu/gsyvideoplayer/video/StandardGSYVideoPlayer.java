/*
 * Replacement for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which no package registry serves: written from the
 * app's callers, handing playback on to media3 ExoPlayer. This file: the standard player with its controls'
 * states and the seek / volume / brightness gesture dialogs.
 */
package com.shuyu.gsyvideoplayer.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.main.R;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import moe.codeest.enviews.ENDownloadView;

/**
 * The player to use or extend. Without a layout of its own (getLayoutId 0) it builds the standard controls in
 * code: video, cover (thumb), top bar (back, title), bottom bar (time, progress, duration, fullscreen), start
 * button, loading spinner and a thin progress line shown while the controls are hidden.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {
    protected Dialog mProgressDialog;
    protected Dialog mVolumeDialog;
    protected Dialog mBrightnessDialog;
    protected ProgressBar mDialogProgressBar;
    protected ProgressBar mDialogVolumeProgressBar;
    protected ProgressBar mDialogBrightnessProgressBar;
    protected TextView mDialogSeekTime;
    protected Drawable mVolumeProgressDrawable;
    protected Drawable mDialogProgressBarDrawable;
    protected int mDialogProgressHighLightColor = Color.WHITE;
    protected int mDialogProgressNormalColor = Color.WHITE;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
    }

    public StandardGSYVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** 0: the standard controls, built in code. */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected void inflateLayout(Context context) {
        if (getLayoutId() != 0) {
            super.inflateLayout(context);
        } else {
            addStandardLayout(context);
        }
    }

    private void addStandardLayout(Context context) {
        float density = getResources().getDisplayMetrics().density;
        int barHeight = (int) (40 * density);
        int match = ViewGroup.LayoutParams.MATCH_PARENT;
        int wrap = ViewGroup.LayoutParams.WRAP_CONTENT;
        setBackgroundColor(Color.BLACK);

        FrameLayout surface = new FrameLayout(context);
        surface.setId(R.id.surface_container);
        addView(surface, new LayoutParams(match, match));

        RelativeLayout thumb = new RelativeLayout(context);
        thumb.setId(R.id.thumb);
        addView(thumb, new LayoutParams(match, match));

        LinearLayout top = controlBar(context, R.id.layout_top);
        ImageView back = new ImageView(context);
        back.setId(R.id.back);
        back.setImageResource(android.R.drawable.ic_menu_revert);
        top.addView(back, new LinearLayout.LayoutParams(barHeight, barHeight));
        TextView title = new TextView(context);
        title.setId(R.id.title);
        title.setTextColor(Color.WHITE);
        title.setSingleLine();
        title.setEllipsize(TextUtils.TruncateAt.END);
        top.addView(title, new LinearLayout.LayoutParams(0, wrap, 1f));
        addView(top, new LayoutParams(match, barHeight, Gravity.TOP));

        LinearLayout bottom = controlBar(context, R.id.layout_bottom);
        bottom.setVisibility(INVISIBLE);
        bottom.addView(timeText(context, R.id.current));
        SeekBar progress = new SeekBar(context);
        progress.setId(R.id.progress);
        progress.setMax(100);
        bottom.addView(progress, new LinearLayout.LayoutParams(0, wrap, 1f));
        bottom.addView(timeText(context, R.id.total));
        ImageView fullscreen = new ImageView(context);
        fullscreen.setId(R.id.fullscreen);
        bottom.addView(fullscreen, new LinearLayout.LayoutParams(barHeight, barHeight));
        addView(bottom, new LayoutParams(match, barHeight, Gravity.BOTTOM));

        ImageView start = new ImageView(context);
        start.setId(R.id.start);
        start.setImageResource(android.R.drawable.ic_media_play);
        int startSize = (int) (56 * density);
        addView(start, new LayoutParams(startSize, startSize, Gravity.CENTER));

        ENDownloadView loading = new ENDownloadView(context);
        loading.setId(R.id.loading);
        loading.setVisibility(INVISIBLE);
        addView(loading, new LayoutParams(wrap, wrap, Gravity.CENTER));

        ProgressBar bottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgress.setId(R.id.bottom_progressbar);
        bottomProgress.setMax(100);
        bottomProgress.setVisibility(INVISIBLE);
        addView(bottomProgress, new LayoutParams(match, (int) (2 * density), Gravity.BOTTOM));
    }

    private static LinearLayout controlBar(Context context, int id) {
        LinearLayout bar = new LinearLayout(context);
        bar.setId(id);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        return bar;
    }

    private static TextView timeText(Context context, int id) {
        TextView text = new TextView(context);
        text.setId(id);
        text.setTextColor(Color.WHITE);
        text.setText("00:00");
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, 0, padding, 0);
        return text;
    }

    /** Sets the visibility of each standard widget; the spinner's state follows its visibility. */
    private void showWidgets(int top, int bottom, int start, int loading, int thumb, int bottomProgress, int lock) {
        setViewShowState(mTopContainer, top);
        setViewShowState(mBottomContainer, bottom);
        setViewShowState(mStartButton, start);
        setViewShowState(mLoadingProgressBar, loading);
        setViewShowState(mThumbImageViewLayout, thumb);
        setViewShowState(mBottomProgressBar, bottomProgress);
        setViewShowState(mLockScreen, lock);
        if (mLoadingProgressBar instanceof ENDownloadView) {
            ENDownloadView spinner = (ENDownloadView) mLoadingProgressBar;
            if (loading != VISIBLE) {
                spinner.reset();
            } else if (spinner.getCurrentState() == ENDownloadView.STATE_PRE) {
                spinner.start();
            }
        }
    }

    /** The lock button shows with the controls in fullscreen when it is offered. */
    private int lockVisibility() {
        return mIfCurrentIsFullscreen && mNeedLockFull ? VISIBLE : GONE;
    }

    @Override
    protected void changeUiToNormal() {
        showWidgets(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, lockVisibility());
    }

    @Override
    protected void changeUiToPreparingShow() {
        showWidgets(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    protected void changeUiToPrepareingClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    @Override
    protected void changeUiToPlayingShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockVisibility());
    }

    protected void changeUiToPlayingClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, GONE);
    }

    @Override
    protected void changeUiToPauseShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockVisibility());
    }

    protected void changeUiToPauseClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, GONE);
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        showWidgets(VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, GONE);
    }

    protected void changeUiToPlayingBufferingClear() {
        showWidgets(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, GONE);
    }

    @Override
    protected void changeUiToCompleteShow() {
        showWidgets(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, lockVisibility());
    }

    protected void changeUiToCompleteClear() {
        showWidgets(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, lockVisibility());
    }

    @Override
    protected void changeUiToError() {
        showWidgets(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, lockVisibility());
    }

    @Override
    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomProgressBar, VISIBLE);
    }

    /** Toggles between the show and clear UI of the current state; while locked only the lock appears. */
    @Override
    protected void onClickUiToggle(MotionEvent e) {
        if (mIfCurrentIsFullscreen && mLockCurScreen && mNeedLockFull) {
            setViewShowState(mLockScreen, VISIBLE);
            return;
        }
        boolean shown = mBottomContainer != null && mBottomContainer.getVisibility() == VISIBLE;
        switch (mCurrentState) {
            case CURRENT_STATE_PREPAREING:
                if (shown) changeUiToPrepareingClear();
                else changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                if (shown) changeUiToPlayingClear();
                else changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                if (shown) changeUiToPauseClear();
                else changeUiToPauseShow();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                if (shown) changeUiToCompleteClear();
                else changeUiToCompleteShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                if (shown) changeUiToPlayingBufferingClear();
                else changeUiToPlayingBufferingShow();
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateStartImage() {
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(mCurrentState == CURRENT_STATE_PLAYING
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }

    @Override
    protected void showProgressDialog(float deltaX, String seekTime, long seekTimePosition, String totalTime,
                                      long totalTimeDuration) {
        if (mProgressDialog == null) {
            LinearLayout box = dialogBox();
            mDialogSeekTime = new TextView(getActivityContext());
            box.addView(mDialogSeekTime);
            mDialogProgressBar = dialogProgressBar(box);
            if (mDialogProgressBarDrawable != null) mDialogProgressBar.setProgressDrawable(mDialogProgressBarDrawable);
            mProgressDialog = gestureDialog(box);
        }
        if (!mProgressDialog.isShowing()) mProgressDialog.show();
        SpannableStringBuilder text = new SpannableStringBuilder(seekTime);
        text.setSpan(new ForegroundColorSpan(mDialogProgressHighLightColor), 0, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start = text.length();
        text.append(" / ").append(totalTime);
        text.setSpan(new ForegroundColorSpan(mDialogProgressNormalColor), start, text.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mDialogSeekTime.setText(text);
        mDialogProgressBar.setProgress(totalTimeDuration > 0 ? (int) (seekTimePosition * 100 / totalTimeDuration) : 0);
    }

    @Override
    protected void dismissProgressDialog() {
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    @Override
    protected void showVolumeDialog(float deltaY, int volumePercent) {
        if (mVolumeDialog == null) {
            LinearLayout box = dialogBox();
            mDialogVolumeProgressBar = dialogProgressBar(box);
            mDialogVolumeProgressBar.setId(getVolumeProgressId());
            if (mVolumeProgressDrawable != null) mDialogVolumeProgressBar.setProgressDrawable(mVolumeProgressDrawable);
            mVolumeDialog = gestureDialog(box);
        }
        if (!mVolumeDialog.isShowing()) mVolumeDialog.show();
        if (mDialogVolumeProgressBar != null) mDialogVolumeProgressBar.setProgress(volumePercent);
    }

    @Override
    protected void dismissVolumeDialog() {
        if (mVolumeDialog != null) mVolumeDialog.dismiss();
    }

    @Override
    protected void showBrightnessDialog(float percent) {
        if (mBrightnessDialog == null) {
            LinearLayout box = dialogBox();
            mDialogBrightnessProgressBar = dialogProgressBar(box);
            mBrightnessDialog = gestureDialog(box);
        }
        if (!mBrightnessDialog.isShowing()) mBrightnessDialog.show();
        if (mDialogBrightnessProgressBar != null) mDialogBrightnessProgressBar.setProgress((int) (percent * 100));
    }

    @Override
    protected void dismissBrightnessDialog() {
        if (mBrightnessDialog != null) mBrightnessDialog.dismiss();
    }

    /** The id of the progress bar in a volume dialog layout (the app's R.id.volume_progressbar). */
    protected int getVolumeProgressId() {
        return getResources().getIdentifier("volume_progressbar", "id", getContext().getPackageName());
    }

    /** Colours of the seek dialog's text: the target time and the total time. */
    public void setDialogProgressColor(int highLightColor, int normalColor) {
        mDialogProgressHighLightColor = highLightColor;
        mDialogProgressNormalColor = normalColor;
    }

    /** Progress drawable of the volume dialog's bar. */
    public void setDialogVolumeProgressBar(Drawable drawable) {
        mVolumeProgressDrawable = drawable;
    }

    /** Progress drawable of the seek dialog's bar. */
    public void setDialogProgressBar(Drawable drawable) {
        mDialogProgressBarDrawable = drawable;
    }

    @Override
    public void release() {
        super.release();
        dismissProgressDialog();
        dismissVolumeDialog();
        dismissBrightnessDialog();
    }

    private LinearLayout dialogBox() {
        LinearLayout box = new LinearLayout(getActivityContext());
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.setBackgroundColor(0xAA000000);
        return box;
    }

    private ProgressBar dialogProgressBar(LinearLayout box) {
        ProgressBar bar = new ProgressBar(getActivityContext(), null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        float density = getResources().getDisplayMetrics().density;
        box.addView(bar, new LinearLayout.LayoutParams((int) (120 * density), (int) (4 * density)));
        return bar;
    }

    /** A dialog over the player that takes neither focus nor touches, so the gesture goes on. */
    private Dialog gestureDialog(View content) {
        Dialog dialog = new Dialog(getActivityContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                    | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            window.setGravity(Gravity.CENTER);
        }
        return dialog;
    }
}
