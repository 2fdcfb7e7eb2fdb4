/*
 * Packs the arguments of one of two deferred calls into a Runnable. The constructor taking a
 * legacy library stub, controller, browser result and string sets tag 0. The one taking a session,
 * controller, media-item task and list sets tag 1. run casts the untyped fields back according to
 * that tag.
 */
package androidx.media3.session;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public final class x2_2 implements Runnable {

    public final int c;

    /**
     * The two constructors fill e, f and g with different types, so each field's meaning depends
     * on c.
     */
    public final Object e;

    public final MediaSession.ControllerInfo d;

    public final Object f;

    public x2_2(MediaLibraryServiceLegacyStub mediaLibraryServiceLegacyStub, MediaSession.ControllerInfo controllerInfo, MediaBrowserServiceCompat.Result result, String str) {
        this.c = 0;
        this.e = mediaLibraryServiceLegacyStub;
        this.d = controllerInfo;
        this.f = result;
        this.g = str;
    }

    /**
     * Declared after the first constructor yet assigned by both; Java field declaration order does
     * not restrict assignment inside constructors.
     */
    public final Object g;

    public x2_2(MediaSessionImpl mediaSessionImpl, MediaSession.ControllerInfo controllerInfo, MediaSessionStub.MediaItemPlayerTask mediaItemPlayerTask, List list) {
        this.c = 1;
        this.e = mediaSessionImpl;
        this.f = mediaItemPlayerTask;
        this.d = controllerInfo;
        this.g = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.c) {
            case 0:
                MediaLibraryServiceLegacyStub.e((MediaLibraryServiceLegacyStub) this.e, this.d, (MediaBrowserServiceCompat.Result) this.f, (String) this.g);
                return;
            default:
                MediaSessionStub.o1((MediaSessionImpl) this.e, this.d, (MediaSessionStub.MediaItemPlayerTask) this.f, (List) this.g);
                return;
        }
    }
}
