/*
 * Bundles a session media-item task, a controller task and a Bundle creator in one object. The two
 * run methods each forward straight to one static method and ignore the integer tag. The integer
 * tag fixed at construction decides only which type fromBundle restores.
 */
package androidx.media3.session;

import android.os.Bundle;

import androidx.media3.common.Bundleable;

import java.util.List;

public final class v2_2 implements MediaControllerStub.ControllerTask, MediaSessionStub.MediaItemPlayerTask, Bundleable.Creator {

    /**
     * Read only by fromBundle.
     */
    public final int c;

    public v2_2(int i) {
        this.c = i;
    }

    @Override // androidx.media3.session.MediaControllerStub.ControllerTask
    public void run(MediaControllerImplBase mediaControllerImplBase) {
        MediaControllerStub.Y(mediaControllerImplBase);
    }

    @Override // androidx.media3.session.MediaSessionStub.MediaItemPlayerTask
    public void run(PlayerWrapper playerWrapper, MediaSession.ControllerInfo controllerInfo, List list) {
        MediaSessionStub.I0(playerWrapper, controllerInfo, list);
    }

    @Override // androidx.media3.common.Bundleable.Creator
    public Bundleable fromBundle(Bundle bundle) {
        // Tags 2, 3 and 4 select SessionTokenImplLegacy, CommandButton and LibraryResult.c. Tags 0
        // and 1, and any other value including negatives, fall through to SessionCommands.a.
        switch (this.c) {
            case 0:
                return SessionCommands.a(bundle);
            case 1:
            default:
                return SessionCommands.a(bundle);
            case 2:
                return SessionTokenImplLegacy.a(bundle);
            case 3:
                return CommandButton.a(bundle);
            case 4:
                return LibraryResult.c(bundle);
        }
    }
}
