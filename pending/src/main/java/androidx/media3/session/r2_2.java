/*
 * Int-coded object that implements five callback interfaces, so one class can be handed to several
 * kinds of call site. Only fromBundle and the start-position run switch on the code. accept always
 * passes the player to MediaSessionStub.i0. The controller task always reports the first rendered
 * frame to the controller. The media-item task always forwards to MediaSessionStub.V0.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;
import androidx.media3.common.util.Consumer;

import java.util.List;

public final class r2_2 implements MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemsWithStartPositionPlayerTask, Consumer, MediaSessionStub.MediaItemPlayerTask, Bundleable.Creator {
    public final int c;

    public r2_2(int i) {
        this.c = i;
    }

    @Override
    public final void accept(Object playerWrapper) {
        MediaSessionStub.i0((PlayerWrapper) playerWrapper);
    }

    @Override
    public final void run(MediaControllerImplBase mediaController) {
        mediaController.onRenderedFirstFrame();
    }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        // Code 5 decodes a LibraryResult and 6 decodes a PlayerInfo.BundlingExclusions. Every
        // other code, such as 4, decodes a SessionResult, so the code chosen at construction fixes
        // which result type this creator returns.
        switch (this.c) {
            case 5:
                return LibraryResult.b(bundle);
            case 6:
                return PlayerInfo.BundlingExclusions.a(bundle);
            default:
                return SessionResult.a(bundle);
        }
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controller, List mediaItems) {
        MediaSessionStub.V0(playerWrapper, controller, mediaItems);
    }

    @Override
    public final void run(PlayerWrapper playerWrapper, MediaSession.MediaItemsWithStartPosition mediaItemsWithStartPosition) {
        switch (this.c) {
            case 1:
                MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
                return;
            default:
                MediaUtils.setMediaItemsWithStartIndexAndPosition(playerWrapper, mediaItemsWithStartPosition);
                return;
        }
    }
}
