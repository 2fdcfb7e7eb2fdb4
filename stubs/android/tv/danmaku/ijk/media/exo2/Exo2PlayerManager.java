/*
 * Replacement for GSYVideoPlayer's exo2 module (tv.danmaku.ijk.media.exo2), which no package registry serves:
 * written from the app's callers. This file: the playback engine, handing everything to media3 ExoPlayer.
 */
package tv.danmaku.ijk.media.exo2;

import android.content.Context;
import android.view.TextureView;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.ExoPlayer;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;

import java.io.File;

/** One ExoPlayer per prepared source; its state changes become IPlayerManager.Callback events. */
public class Exo2PlayerManager implements IPlayerManager {
    private ExoPlayer mPlayer;
    private TextureView mDisplay;
    private boolean mPrepared;

    @Override
    public void initVideoPlayer(Context context, String url, boolean looping, float speed, long startPosition,
                                boolean cache, File cachePath, Callback callback) {
        ExoPlayer.Builder builder = new ExoPlayer.Builder(context);
        // Only network streams are cached; local files and content URIs are read directly.
        if (cache && url != null && url.startsWith("http")) {
            builder.setMediaSourceFactory(CacheFactory.getCacheManager().mediaSourceFactory(context, cachePath));
        }
        ExoPlayer player = builder.build();
        mPlayer = player;
        mPrepared = false;
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY) {
                    if (!mPrepared) {
                        mPrepared = true;
                        callback.onPrepared();
                    } else {
                        callback.onBuffering(false);
                    }
                } else if (state == Player.STATE_BUFFERING) {
                    if (mPrepared) callback.onBuffering(true);
                } else if (state == Player.STATE_ENDED) {
                    callback.onAutoCompletion();
                }
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                callback.onError(error.errorCode, 0);
            }

            @Override
            public void onVideoSizeChanged(VideoSize videoSize) {
                callback.onVideoSizeChanged(videoSize.width, videoSize.height);
            }
        });
        player.setRepeatMode(looping ? Player.REPEAT_MODE_ONE : Player.REPEAT_MODE_OFF);
        player.setPlaybackSpeed(speed);
        if (mDisplay != null) player.setVideoTextureView(mDisplay);
        player.setMediaItem(MediaItem.fromUri(url == null ? "" : url), Math.max(0, startPosition));
        player.setPlayWhenReady(true);
        player.prepare();
    }

    @Override
    public void setDisplay(TextureView textureView) {
        mDisplay = textureView;
        if (mPlayer != null) {
            if (textureView != null) mPlayer.setVideoTextureView(textureView);
            else mPlayer.clearVideoSurface();
        }
    }

    @Override
    public void start() {
        if (mPlayer != null) mPlayer.play();
    }

    @Override
    public void pause() {
        if (mPlayer != null) mPlayer.pause();
    }

    @Override
    public void release() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public void seekTo(long position) {
        if (mPlayer != null) mPlayer.seekTo(Math.max(0, position));
    }

    @Override
    public long getCurrentPosition() {
        return mPlayer != null ? mPlayer.getCurrentPosition() : 0;
    }

    @Override
    public long getDuration() {
        if (mPlayer == null) return 0;
        long duration = mPlayer.getDuration();
        return duration == C.TIME_UNSET ? 0 : duration;
    }

    @Override
    public int getBufferedPercentage() {
        return mPlayer != null ? mPlayer.getBufferedPercentage() : 0;
    }

    @Override
    public void setSpeed(float speed) {
        if (mPlayer != null) mPlayer.setPlaybackSpeed(speed);
    }
}
